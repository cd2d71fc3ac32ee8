// A plain stand-in for ExoPlayer 2's DefaultBandwidthMeter (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream;

/**
 * Would estimate the bitrate from the transfers it is told of; with no transfers it has no estimate.
 */
public class DefaultBandwidthMeter implements TransferListener {

    public DefaultBandwidthMeter() {
    }
}
