// A plain stand-in for ExoPlayer 2's DefaultDataSourceFactory (ExoPlayer's old API is not served here).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Makes sources that read file, asset and content uris locally and hand other uris to the sources
 * of the base (network) factory.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final TransferListener listener;
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource(context, listener, baseDataSourceFactory.createDataSource());
    }

    /**
     * The local sources and the network source of one read.
     */
    public static final class DefaultDataSource implements DataSource {

        private final Context context;
        private final TransferListener listener;
        private final DataSource networkDataSource;

        DefaultDataSource(Context context, TransferListener listener, DataSource networkDataSource) {
            this.context = context;
            this.listener = listener;
            this.networkDataSource = networkDataSource;
        }

        public DataSource getNetworkDataSource() {
            return networkDataSource;
        }
    }
}
