// A plain stand-in for ExoPlayer 2's ExoPlaybackException (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * A failure of playback, reported to {@link Player.EventListener#onPlayerError}.
 */
public final class ExoPlaybackException extends Exception {

    /** The error came from the media source (the uri could not be loaded). */
    public static final int TYPE_SOURCE = 0;
    /** The error came from a renderer. */
    public static final int TYPE_RENDERER = 1;
    /** The error was not expected. */
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause);
    }

    public IOException getSourceException() {
        if (type != TYPE_SOURCE) {
            throw new IllegalStateException("not a source error: " + type);
        }
        return (IOException) getCause();
    }
}
