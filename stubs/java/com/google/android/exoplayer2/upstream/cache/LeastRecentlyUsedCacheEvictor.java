// A plain stand-in for ExoPlayer 2's LeastRecentlyUsedCacheEvictor (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream.cache;

/**
 * Drops the least recently used content once the cache holds more than maxBytes.
 */
public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {

    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public long getMaxBytes() {
        return maxBytes;
    }
}
