// A plain stand-in for ExoPlayer 2's Cache (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream.cache;

/**
 * A store of media bytes on disk.
 */
public interface Cache {

    /**
     * Frees the cache's folder for another instance. The cache must not be used afterwards.
     */
    void release();
}
