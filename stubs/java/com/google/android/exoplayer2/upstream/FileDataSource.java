// A plain stand-in for ExoPlayer 2's FileDataSource (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream;

/**
 * Reads local files (here: the cached media files).
 */
public final class FileDataSource implements DataSource {

    public FileDataSource() {
    }
}
