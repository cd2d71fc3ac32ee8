// A plain stand-in for ExoPlayer 2's CacheDataSource (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Reads cached bytes through cacheReadDataSource and the rest through upstream, writing those into
 * the cache through cacheWriteDataSink.
 */
public final class CacheDataSource implements DataSource {

    /** A read waits while another reader holds the cache lock of the same content. */
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    /** After a cache error the rest of the read bypasses the cache. */
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;
    /** Reads of unknown length bypass the cache. */
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 1 << 2;

    /**
     * Told of reads served from the cache and of reads that bypassed it.
     */
    public interface EventListener {

        void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead);

        void onCacheIgnored(int reason);
    }

    private final Cache cache;
    private final DataSource upstream;
    private final DataSource cacheReadDataSource;
    private final DataSink cacheWriteDataSink;
    private final int flags;
    private final EventListener eventListener;

    public CacheDataSource(Cache cache, DataSource upstream, DataSource cacheReadDataSource,
                           DataSink cacheWriteDataSink, int flags, EventListener eventListener) {
        this.cache = cache;
        this.upstream = upstream;
        this.cacheReadDataSource = cacheReadDataSource;
        this.cacheWriteDataSink = cacheWriteDataSink;
        this.flags = flags;
        this.eventListener = eventListener;
    }

    public Cache getCache() {
        return cache;
    }

    public DataSource getUpstream() {
        return upstream;
    }

    public boolean isBlockOnCache() {
        return (flags & FLAG_BLOCK_ON_CACHE) != 0;
    }

    public boolean isIgnoreCacheOnError() {
        return (flags & FLAG_IGNORE_CACHE_ON_ERROR) != 0;
    }
}
