// A plain stand-in for ExoPlayer 2's DataSink (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream;

/**
 * Where read media bytes are written to (a cache).
 */
public interface DataSink {
}
