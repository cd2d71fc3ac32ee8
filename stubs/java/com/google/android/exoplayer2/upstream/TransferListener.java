// A plain stand-in for ExoPlayer 2's TransferListener (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream;

/**
 * Told of data source transfers. The stand-in sources transfer nothing.
 */
public interface TransferListener {
}
