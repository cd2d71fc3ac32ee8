// A plain stand-in for ExoPlayer 2's media session extension connector (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Joins a media session to a player: the session's transport controls go to the playback
 * controller and the queue navigator, and the player's state is published as the session's
 * playback state.
 */
public final class MediaSessionConnector {

    /**
     * Handles custom commands sent to the session.
     */
    public interface CommandReceiver {

        String[] getCommands();

        void onCommand(Player player, String command, Bundle extras, ResultReceiver cb);
    }

    /**
     * Handles the session's playback controls.
     */
    public interface PlaybackController extends CommandReceiver {

        /**
         * The PlaybackStateCompat.ACTION_* bits this controller handles.
         */
        long getSupportedPlaybackActions(Player player);

        void onPlay(Player player);

        void onPause(Player player);

        void onSeekTo(Player player, long position);

        void onFastForward(Player player);

        void onRewind(Player player);

        void onStop(Player player);

        void onSetShuffleMode(Player player, int shuffleMode);

        void onSetRepeatMode(Player player, int repeatMode);
    }

    /**
     * Handles the session's queue navigation.
     */
    public interface QueueNavigator extends CommandReceiver {

        /**
         * The PlaybackStateCompat.ACTION_SKIP_* bits this navigator handles.
         */
        long getSupportedQueueNavigatorActions(Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(Player player);

        void onSkipToPrevious(Player player);

        void onSkipToQueueItem(Player player, long id);

        void onSkipToNext(Player player);
    }

    /**
     * Prepares media when the session asks for it.
     */
    public interface PlaybackPreparer {

        void onPrepare();
    }

    public final MediaSessionCompat mediaSession;

    private final PlaybackController playbackController;
    private final MediaSessionCallback sessionCallback = new MediaSessionCallback();
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The stub's Player reports no timeline changes, so entering BUFFERING stands in for
            // one; the library's connector calls onTimelineChanged from the player's own timeline
            // event instead.
            if (playbackState == Player.STATE_BUFFERING && queueNavigator != null && player != null) {
                // A new source is being prepared, so the queue's timeline changed.
                queueNavigator.onTimelineChanged(player);
            }
            invalidateMediaSessionPlaybackState();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            playerError = error;
            invalidateMediaSessionPlaybackState();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (player != null && player.getCurrentWindowIndex() != currentWindowIndex) {
                currentWindowIndex = player.getCurrentWindowIndex();
                if (queueNavigator != null) {
                    queueNavigator.onCurrentWindowIndexChanged(player);
                }
            }
            invalidateMediaSessionPlaybackState();
        }
    };

    private Player player;
    private PlaybackPreparer playbackPreparer;
    private QueueNavigator queueNavigator;
    private ExoPlaybackException playerError;
    private int currentWindowIndex;

    public MediaSessionConnector(MediaSessionCompat mediaSession, PlaybackController playbackController) {
        this.mediaSession = mediaSession;
        this.playbackController = playbackController;
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    public void setQueueNavigator(QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
    }

    /**
     * Connects the session to the player (null disconnects it); playbackPreparer may be null.
     */
    public void setPlayer(Player player, PlaybackPreparer playbackPreparer) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
            mediaSession.setCallback(null);
        }
        this.player = player;
        this.playbackPreparer = playbackPreparer;
        this.playerError = null;
        if (player != null) {
            currentWindowIndex = player.getCurrentWindowIndex();
            mediaSession.setCallback(sessionCallback);
            player.addListener(playerListener);
        }
        // Only the playback state is published; the library's connector by default also keeps the
        // session's metadata, such as the duration, up to date.
        invalidateMediaSessionPlaybackState();
    }

    private long enabledActions() {
        if (player == null) {
            return 0;
        }
        long actions = playbackController.getSupportedPlaybackActions(player);
        if (queueNavigator != null) {
            actions |= queueNavigator.getSupportedQueueNavigatorActions(player);
        }
        if (playbackPreparer != null) {
            actions |= PlaybackStateCompat.ACTION_PREPARE;
        }
        return actions;
    }

    private boolean canDispatch(long action) {
        return player != null && (enabledActions() & action) != 0;
    }

    private void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0);
        } else {
            int state = sessionState(player.getPlaybackState(), player.getPlayWhenReady());
            if (playerError != null && player.getPlaybackState() == Player.STATE_IDLE) {
                state = PlaybackStateCompat.STATE_ERROR;
                builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, String.valueOf(playerError.getMessage()));
            }
            // The library reports the speed from the player's playback parameters, along with a
            // buffered position; this stub reports 1 while playing and 0 otherwise.
            float speed = state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f;
            builder.setActions(enabledActions()).setState(state, player.getCurrentPosition(), speed);
            if (queueNavigator != null) {
                builder.setActiveQueueItemId(queueNavigator.getActiveQueueItemId(player));
            }
        }
        mediaSession.setPlaybackState(builder.build());
    }

    private static int sessionState(int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case Player.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private boolean dispatchCommand(CommandReceiver receiver, String command, Bundle extras, ResultReceiver cb) {
        if (receiver == null || player == null) {
            return false;
        }
        String[] commands = receiver.getCommands();
        if (commands == null) {
            return false;
        }
        for (String candidate : commands) {
            if (candidate != null && candidate.equals(command)) {
                receiver.onCommand(player, command, extras, cb);
                return true;
            }
        }
        return false;
    }

    private final class MediaSessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPlay() {
            if (canDispatch(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE)) {
                playbackController.onPlay(player);
            }
        }

        @Override
        public void onPause() {
            if (canDispatch(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE)) {
                playbackController.onPause(player);
            }
        }

        @Override
        public void onSeekTo(long position) {
            if (canDispatch(PlaybackStateCompat.ACTION_SEEK_TO)) {
                playbackController.onSeekTo(player, position);
            }
        }

        @Override
        public void onFastForward() {
            if (canDispatch(PlaybackStateCompat.ACTION_FAST_FORWARD)) {
                playbackController.onFastForward(player);
            }
        }

        @Override
        public void onRewind() {
            if (canDispatch(PlaybackStateCompat.ACTION_REWIND)) {
                playbackController.onRewind(player);
            }
        }

        @Override
        public void onStop() {
            if (canDispatch(PlaybackStateCompat.ACTION_STOP)) {
                playbackController.onStop(player);
            }
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            if (canDispatch(PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE)) {
                playbackController.onSetShuffleMode(player, shuffleMode);
            }
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            if (canDispatch(PlaybackStateCompat.ACTION_SET_REPEAT_MODE)) {
                playbackController.onSetRepeatMode(player, repeatMode);
            }
        }

        @Override
        public void onSkipToNext() {
            if (queueNavigator != null && canDispatch(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)) {
                queueNavigator.onSkipToNext(player);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (queueNavigator != null && canDispatch(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)) {
                queueNavigator.onSkipToPrevious(player);
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            if (queueNavigator != null && canDispatch(PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM)) {
                queueNavigator.onSkipToQueueItem(player, id);
            }
        }

        @Override
        public void onPrepare() {
            if (playbackPreparer != null && player != null) {
                playbackPreparer.onPrepare();
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (!dispatchCommand(playbackController, command, extras, cb)) {
                dispatchCommand(queueNavigator, command, extras, cb);
            }
        }
    }
}
