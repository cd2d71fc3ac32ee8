package com.quanoto.medikaynak.common.player

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.quanoto.medikaynak.common.di.module.ExoPlayerModule
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheDataSourceFactory @Inject constructor(
    private val cache: SimpleCache,
    private val cacheDataSink: CacheDataSink,
    private val fileDataSource: FileDataSource,
    private val defaultDataSourceFactory: DefaultDataSourceFactory
) : DataSource.Factory {
    override fun createDataSource(): DataSource {
        // Network reads come from a new default source per call and cached bytes are read through
        // a new file source and written through a new cache sink per call. Reads block while
        // another reader holds the cache lock for the same content, and cache read errors fall
        // back to the network.
        return CacheDataSource(
            cache,
            defaultDataSourceFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(cache, ExoPlayerModule.MAX_CACHE_FILE_SIZE),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }
}
