// A plain stand-in for ExoPlayer 2's PlayerNotificationManager (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts a media notification for a player while it has media (its state is not IDLE), updates it
 * on every player change and cancels it when the player goes idle or is taken away. Its actions
 * (previous, rewind, play/pause, fast forward, next) are broadcasts back to this manager, which
 * applies them to the player.
 */
public class PlayerNotificationManager {

    /**
     * Supplies what the notification shows about the current media.
     */
    public interface MediaDescriptionAdapter {

        String getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        String getCurrentContentText(Player player);

        /**
         * A bitmap at once, or null and later a bitmap through the callback.
         */
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    /**
     * Told when the notification is first posted and when it is cancelled.
     */
    public interface NotificationListener {

        void onNotificationStarted(int notificationId, Notification notification);

        void onNotificationCancelled(int notificationId);
    }

    /**
     * Takes a large icon that arrives after the notification was built. An icon for a notification
     * that has since been rebuilt or cancelled is dropped.
     */
    public final class BitmapCallback {

        private final int notificationTag;

        private BitmapCallback(int notificationTag) {
            this.notificationTag = notificationTag;
        }

        public void onBitmap(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            mainHandler.post(() -> {
                if (player != null && notificationTag == currentNotificationTag && isNotificationStarted) {
                    startOrUpdateNotification(bitmap);
                }
            });
        }
    }

    public static final String ACTION_PLAY = "com.google.android.exoplayer.play";
    public static final String ACTION_PAUSE = "com.google.android.exoplayer.pause";
    public static final String ACTION_PREVIOUS = "com.google.android.exoplayer.prev";
    public static final String ACTION_NEXT = "com.google.android.exoplayer.next";
    public static final String ACTION_FAST_FORWARD = "com.google.android.exoplayer.ffwd";
    public static final String ACTION_REWIND = "com.google.android.exoplayer.rewind";

    private static final String[] ALL_ACTIONS =
            {ACTION_PLAY, ACTION_PAUSE, ACTION_PREVIOUS, ACTION_NEXT, ACTION_FAST_FORWARD, ACTION_REWIND};
    private static final List<String> ALL_ACTIONS_LIST = java.util.Arrays.asList(ALL_ACTIONS);
    private static final String EXTRA_INSTANCE_ID = "INSTANCE_ID";
    private static int instanceCounter;

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter mediaDescriptionAdapter;
    private final NotificationManagerCompat notificationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int instanceId;
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (player == null || !isNotificationStarted
                    || intent.getIntExtra(EXTRA_INSTANCE_ID, instanceId) != instanceId) {
                return;
            }
            applyAction(intent.getAction());
        }
    };
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateForPlayer();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateForPlayer();
        }
    };

    private Player player;
    private NotificationListener notificationListener;
    private MediaSessionCompat.Token mediaSessionToken;
    private boolean isNotificationStarted;
    private int currentNotificationTag;
    /**
     * Unlike the library, which defaults the small icon to its own notification drawable, this
     * stub defaults it to the platform's play drawable.
     */
    private int smallIconResourceId = android.R.drawable.ic_media_play;
    private boolean useNavigationActions = true;
    private boolean usePlayPauseActions = true;
    private long rewindMs = 5000;
    private long fastForwardMs = 15000;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
                                     MediaDescriptionAdapter mediaDescriptionAdapter) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.notificationManager = NotificationManagerCompat.from(this.context);
        synchronized (PlayerNotificationManager.class) {
            this.instanceId = instanceCounter++;
        }
    }

    /**
     * Creates the notification channel (low importance, as media notifications are) and a manager
     * posting to it.
     */
    public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId,
                                                                          int channelName, int notificationId,
                                                                          MediaDescriptionAdapter mediaDescriptionAdapter) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(channelName),
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new PlayerNotificationManager(context, channelId, notificationId, mediaDescriptionAdapter);
    }

    /**
     * The player whose media is shown, or null to stop showing any (the notification is
     * cancelled).
     */
    public final void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
            if (player == null) {
                stopNotification();
            }
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            updateForPlayer();
        }
    }

    public final void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public final void setMediaSessionToken(MediaSessionCompat.Token token) {
        if (mediaSessionToken != token) {
            mediaSessionToken = token;
            invalidate();
        }
    }

    public final void setSmallIcon(int smallIconResourceId) {
        if (this.smallIconResourceId != smallIconResourceId) {
            this.smallIconResourceId = smallIconResourceId;
            invalidate();
        }
    }

    public final void setUseNavigationActions(boolean useNavigationActions) {
        if (this.useNavigationActions != useNavigationActions) {
            this.useNavigationActions = useNavigationActions;
            invalidate();
        }
    }

    public final void setUsePlayPauseActions(boolean usePlayPauseActions) {
        if (this.usePlayPauseActions != usePlayPauseActions) {
            this.usePlayPauseActions = usePlayPauseActions;
            invalidate();
        }
    }

    /**
     * 0 leaves the rewind action out.
     */
    public final void setRewindIncrementMs(long rewindMs) {
        if (this.rewindMs != rewindMs) {
            this.rewindMs = rewindMs;
            invalidate();
        }
    }

    /**
     * 0 leaves the fast-forward action out.
     */
    public final void setFastForwardIncrementMs(long fastForwardMs) {
        if (this.fastForwardMs != fastForwardMs) {
            this.fastForwardMs = fastForwardMs;
            invalidate();
        }
    }

    /**
     * Rebuilds a notification that is showing.
     */
    public void invalidate() {
        if (isNotificationStarted && player != null) {
            startOrUpdateNotification(null);
        }
    }

    private void updateForPlayer() {
        if (player != null && player.getPlaybackState() != Player.STATE_IDLE) {
            startOrUpdateNotification(null);
        } else {
            stopNotification();
        }
    }

    private void startOrUpdateNotification(Bitmap largeIcon) {
        Notification notification = createNotification(player, largeIcon);
        notificationManager.notify(notificationId, notification);
        if (!isNotificationStarted) {
            isNotificationStarted = true;
            registerActionReceiver();
            if (notificationListener != null) {
                notificationListener.onNotificationStarted(notificationId, notification);
            }
        }
    }

    private void stopNotification() {
        if (!isNotificationStarted) {
            return;
        }
        isNotificationStarted = false;
        currentNotificationTag++;
        notificationManager.cancel(notificationId);
        context.unregisterReceiver(actionReceiver);
        if (notificationListener != null) {
            notificationListener.onNotificationCancelled(notificationId);
        }
    }

    private Notification createNotification(Player player, Bitmap largeIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResourceId)
                .setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(player))
                .setContentText(mediaDescriptionAdapter.getCurrentContentText(player))
                .setContentIntent(mediaDescriptionAdapter.createCurrentContentIntent(player))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(player.getPlayWhenReady())
                .setShowWhen(false);
        if (largeIcon == null) {
            // A new build invalidates the callbacks handed out for earlier builds.
            largeIcon = mediaDescriptionAdapter.getCurrentLargeIcon(player, new BitmapCallback(++currentNotificationTag));
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        List<String> actions = actionNames(player);
        List<Integer> compactIndices = new ArrayList<>();
        for (int i = 0; i < actions.size(); i++) {
            String action = actions.get(i);
            // The title of each action is the text after the last dot of its action string, such
            // as "ffwd" for ACTION_FAST_FORWARD or "prev" for ACTION_PREVIOUS. The library instead
            // uses localized labels from its resources.
            builder.addAction(actionIcon(action), action.substring(action.lastIndexOf('.') + 1), broadcast(action));
            if (ACTION_PLAY.equals(action) || ACTION_PAUSE.equals(action)) {
                compactIndices.add(i);
            }
        }
        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
        if (mediaSessionToken != null) {
            style.setMediaSession(mediaSessionToken);
        }
        int[] compact = new int[compactIndices.size()];
        for (int i = 0; i < compact.length; i++) {
            compact[i] = compactIndices.get(i);
        }
        style.setShowActionsInCompactView(compact);
        builder.setStyle(style);
        return builder.build();
    }

    private List<String> actionNames(Player player) {
        List<String> actions = new ArrayList<>();
        if (useNavigationActions && player.hasPrevious()) {
            actions.add(ACTION_PREVIOUS);
        }
        if (rewindMs > 0) {
            actions.add(ACTION_REWIND);
        }
        if (usePlayPauseActions) {
            actions.add(player.getPlayWhenReady() ? ACTION_PAUSE : ACTION_PLAY);
        }
        if (fastForwardMs > 0) {
            actions.add(ACTION_FAST_FORWARD);
        }
        if (useNavigationActions && player.hasNext()) {
            actions.add(ACTION_NEXT);
        }
        return actions;
    }

    private void applyAction(String action) {
        if (ACTION_PLAY.equals(action)) {
            player.setPlayWhenReady(true);
        } else if (ACTION_PAUSE.equals(action)) {
            player.setPlayWhenReady(false);
        } else if (ACTION_PREVIOUS.equals(action)) {
            player.previous();
        } else if (ACTION_NEXT.equals(action)) {
            player.next();
        } else if (ACTION_REWIND.equals(action)) {
            player.seekTo(Math.max(player.getCurrentPosition() - rewindMs, 0));
        } else if (ACTION_FAST_FORWARD.equals(action)) {
            long target = player.getCurrentPosition() + fastForwardMs;
            long duration = player.getDuration();
            player.seekTo(duration != C.TIME_UNSET ? Math.min(target, duration) : target);
        }
    }

    /**
     * This stub draws the actions with the platform's media drawables, and any action not matched
     * in the switch gets the play icon. The library uses its own notification drawables.
     */
    private static int actionIcon(String action) {
        switch (action) {
            case ACTION_PAUSE:
                return android.R.drawable.ic_media_pause;
            case ACTION_PREVIOUS:
                return android.R.drawable.ic_media_previous;
            case ACTION_NEXT:
                return android.R.drawable.ic_media_next;
            case ACTION_REWIND:
                return android.R.drawable.ic_media_rew;
            case ACTION_FAST_FORWARD:
                return android.R.drawable.ic_media_ff;
            default:
                return android.R.drawable.ic_media_play;
        }
    }

    private PendingIntent broadcast(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_INSTANCE_ID, instanceId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getBroadcast(context, instanceId * ALL_ACTIONS.length + ALL_ACTIONS_LIST.indexOf(action), intent, flags);
    }

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        for (String action : ALL_ACTIONS) {
            filter.addAction(action);
        }
        // The actions come back from the app's own pending intents, so the receiver is not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(actionReceiver, filter);
        }
    }
}
