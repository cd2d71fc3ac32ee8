// A plain stand-in for ExoPlayer 2's CacheEvictor (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream.cache;

/**
 * Decides which cached content is dropped when the cache grows.
 */
public interface CacheEvictor {
}
