// A plain stand-in for ExoPlayer 2's SimpleExoPlayer (ExoPlayer's old API is not served here).
// It keeps the player's state for real and tells its listeners, but reads and decodes no media.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * prepare moves IDLE to BUFFERING at once and to READY on the next turn of the looper (or reports
 * the source's error and returns to IDLE). While READY with playWhenReady the position advances
 * with the clock. The media is a single window whose duration is unknown, as nothing is decoded.
 */
public class SimpleExoPlayer implements Player {

    private final TrackSelector trackSelector;
    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    private long positionMs;
    private long positionRealtimeMs;
    private boolean pendingSeek;
    private boolean released;
    // Raised by every prepare and stop, so a late READY of an earlier prepare is dropped.
    private int preparation;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public TrackSelector getTrackSelector() {
        return trackSelector;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        rebase();
        this.mediaSource = mediaSource;
        windowIndex = 0;
        // A seek made while idle is where playback of the new source begins; otherwise it starts at 0.
        if (!pendingSeek) {
            positionMs = 0;
        }
        pendingSeek = false;
        final int token = ++preparation;
        setPlaybackState(STATE_BUFFERING);
        handler.post(() -> {
            if (token != preparation || released) {
                return;
            }
            try {
                mediaSource.maybeThrowSourceInfoRefreshError();
                setPlaybackState(STATE_READY);
            } catch (IOException e) {
                preparation++;
                rebase();
                ExoPlaybackException error = ExoPlaybackException.createForSource(e);
                for (EventListener listener : listeners) {
                    listener.onPlayerError(error);
                }
                setPlaybackState(STATE_IDLE);
            }
        });
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        rebase();
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (released || windowIndex < 0 || (mediaSource != null && windowIndex >= getWindowCount())) {
            return;
        }
        rebase();
        this.windowIndex = windowIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        pendingSeek = playbackState == STATE_IDLE;
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public boolean hasPrevious() {
        return getPreviousWindowIndex() != C.INDEX_UNSET;
    }

    @Override
    public void previous() {
        int previous = getPreviousWindowIndex();
        if (previous != C.INDEX_UNSET) {
            seekTo(previous, 0);
        }
    }

    @Override
    public boolean hasNext() {
        return getNextWindowIndex() != C.INDEX_UNSET;
    }

    @Override
    public void next() {
        int next = getNextWindowIndex();
        if (next != C.INDEX_UNSET) {
            seekTo(next, 0);
        }
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        if (released) {
            return;
        }
        rebase();
        preparation++;
        pendingSeek = false;
        if (reset) {
            mediaSource = null;
            windowIndex = 0;
            positionMs = 0;
        }
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        // As in the library, releasing tells the listeners nothing.
        listeners.clear();
        stop(false);
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public int getNextWindowIndex() {
        return windowIndex + 1 < getWindowCount() ? windowIndex + 1 : C.INDEX_UNSET;
    }

    @Override
    public int getPreviousWindowIndex() {
        return windowIndex - 1 >= 0 && windowIndex - 1 < getWindowCount() ? windowIndex - 1 : C.INDEX_UNSET;
    }

    /**
     * Nothing is decoded, so the length of the media is never learnt.
     */
    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        if (isAdvancing()) {
            return positionMs + (SystemClock.elapsedRealtime() - positionRealtimeMs);
        }
        return positionMs;
    }

    /**
     * A prepared source is one window (an extractor source plays one uri).
     */
    private int getWindowCount() {
        return mediaSource != null ? 1 : 0;
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    /**
     * Freezes the clock-driven position before anything that starts or stops its advance.
     */
    private void rebase() {
        positionMs = getCurrentPosition();
        positionRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState == playbackState) {
            return;
        }
        rebase();
        this.playbackState = playbackState;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
