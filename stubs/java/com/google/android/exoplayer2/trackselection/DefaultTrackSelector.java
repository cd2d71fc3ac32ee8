// A plain stand-in for ExoPlayer 2's DefaultTrackSelector (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector() {
    }
}
