// A plain stand-in for ExoPlayer 2's CacheDataSink (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;

/**
 * Writes read bytes into the cache, in files of at most maxCacheFileSize bytes.
 */
public final class CacheDataSink implements DataSink {

    private final Cache cache;
    private final long maxCacheFileSize;

    public CacheDataSink(Cache cache, long maxCacheFileSize) {
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }

    public Cache getCache() {
        return cache;
    }

    public long getMaxCacheFileSize() {
        return maxCacheFileSize;
    }
}
