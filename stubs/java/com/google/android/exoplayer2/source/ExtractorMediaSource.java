// A plain stand-in for ExoPlayer 2's ExtractorMediaSource (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

/**
 * One uri, to be read through a data source of the factory. Nothing is extracted or decoded.
 */
public final class ExtractorMediaSource implements MediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return uri;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    /**
     * A uri without a scheme or a path (such as Uri.EMPTY) names no media that can be loaded.
     */
    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) && TextUtils.isEmpty(uri.getPath())) {
            throw new IOException("No media at uri: " + uri);
        }
    }
}
