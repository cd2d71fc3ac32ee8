// A plain stand-in for ExoPlayer 2's Player interface (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2;

/**
 * The player's state as its users see it: a prepared media source, whether it plays when ready,
 * the playback state, the position in the current window and the listeners told of changes.
 */
public interface Player {

    /** Nothing is prepared, or the player was stopped. */
    int STATE_IDLE = 1;
    /** A media source is prepared but cannot play from the current position yet. */
    int STATE_BUFFERING = 2;
    /** The player can play from the current position at once. */
    int STATE_READY = 3;
    /** The player played to the end of its media. */
    int STATE_ENDED = 4;

    /** The position jumped because the current window ended and the next one began. */
    int DISCONTINUITY_REASON_PERIOD_TRANSITION = 0;
    /** The position jumped because of a seek. */
    int DISCONTINUITY_REASON_SEEK = 1;

    /**
     * Told of player changes. Every method does nothing unless overridden.
     */
    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onSeekProcessed() {
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    boolean hasPrevious();

    void previous();

    boolean hasNext();

    void next();

    void stop();

    void stop(boolean reset);

    void release();

    int getCurrentWindowIndex();

    int getNextWindowIndex();

    int getPreviousWindowIndex();

    long getDuration();

    long getCurrentPosition();
}
