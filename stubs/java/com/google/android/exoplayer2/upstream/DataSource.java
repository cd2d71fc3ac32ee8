// A plain stand-in for ExoPlayer 2's DataSource (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream;

/**
 * Where media bytes come from. The stand-in player reads none, so a source only keeps what it was
 * built from.
 */
public interface DataSource {

    interface Factory {

        DataSource createDataSource();
    }
}
