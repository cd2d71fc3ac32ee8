// A plain stand-in for ExoPlayer 2's TrackSelector (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.trackselection;

/**
 * Chooses the tracks a player renders. The stand-in player renders none, so nothing is chosen.
 */
public abstract class TrackSelector {
}
