// A plain stand-in for ExoPlayer 2's PlayerView (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * A FrameLayout holding a player. Nothing is rendered. As in the library, the controller is the
 * app's layout named by the app:controller_layout_id attribute, or else its layout
 * "exo_player_control_view", inflated into this view unless app:use_controller is false; its
 * exo_play and exo_pause views start and pause the player, one shown at a time.
 */
public class PlayerView extends FrameLayout {

    private static final String DEFAULT_CONTROLLER_LAYOUT = "exo_player_control_view";

    private final View playButton;
    private final View pauseButton;
    private final Player.EventListener controllerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlayPauseButton();
        }
    };
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int controllerLayoutId = getResources().getIdentifier(DEFAULT_CONTROLLER_LAYOUT, "layout", context.getPackageName());
        controllerLayoutId = readAppAttr(attrs, defStyleAttr, "controller_layout_id", a -> a.getResourceId(0, 0), controllerLayoutId);
        boolean useController = readAppAttr(attrs, defStyleAttr, "use_controller", a -> a.getBoolean(0, true), true);
        if (useController && controllerLayoutId != 0) {
            LayoutInflater.from(context).inflate(controllerLayoutId, this, true);
        }
        playButton = findViewById(appId("exo_play"));
        pauseButton = findViewById(appId("exo_pause"));
        if (playButton != null) {
            playButton.setOnClickListener(v -> {
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(v -> {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            });
        }
        updatePlayPauseButton();
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Holds the given player (null for none), leaving the previous one.
     */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(controllerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(controllerListener);
        }
        updatePlayPauseButton();
    }

    private void updatePlayPauseButton() {
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED;
        if (playButton != null) {
            playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    private interface AttrReader<T> {
        T read(TypedArray array);
    }

    /**
     * The value of the app's attribute of that name set on this view, or fallback where the app
     * declares no such attribute or the view does not set it.
     */
    private <T> T readAppAttr(AttributeSet attrs, int defStyleAttr, String name, AttrReader<T> reader, T fallback) {
        int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || attr == 0) {
            return fallback;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{attr}, defStyleAttr, 0);
        try {
            return array.hasValue(0) ? reader.read(array) : fallback;
        } finally {
            array.recycle();
        }
    }

    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.NO_ID;
    }
}
