// A plain stand-in for ExoPlayer 2's MediaSource (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * Media a player can be prepared with.
 */
public interface MediaSource {

    /**
     * Throws the error that keeps this source from being played, if there is one.
     */
    void maybeThrowSourceInfoRefreshError() throws IOException;
}
