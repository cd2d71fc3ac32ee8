// A plain stand-in for ExoPlayer 2's OkHttp extension factory (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

/**
 * Makes network sources that would load http(s) uris with the given OkHttp call factory, sending
 * userAgent as the User-Agent header.
 */
public final class OkHttpDataSourceFactory implements DataSource.Factory {

    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource(callFactory, userAgent, listener);
    }

    public static final class OkHttpDataSource implements DataSource {

        private final Call.Factory callFactory;
        private final String userAgent;
        private final TransferListener listener;

        OkHttpDataSource(Call.Factory callFactory, String userAgent, TransferListener listener) {
            this.callFactory = callFactory;
            this.userAgent = userAgent;
            this.listener = listener;
        }

        public String getUserAgent() {
            return userAgent;
        }
    }
}
