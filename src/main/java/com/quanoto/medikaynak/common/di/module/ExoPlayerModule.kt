/*
 * Dagger module that builds the media player's network, cache and notification objects as
 * singletons. Requests go out through an OkHttp client that carries the app's user agent and a
 * shared bandwidth meter. DefaultDataSourceFactory wraps that client, and a disk cache under the
 * app cache directory is capped by least-recently-used eviction. ExtractorMediaSource.Factory
 * reads through the injected CacheDataSourceFactory. A cookie manager and a notification manager
 * are also provided.
 */
package com.quanoto.medikaynak.common.di.module

import android.content.Context

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.player.CacheDataSourceFactory

import dagger.Module
import dagger.Provides

import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class ExoPlayerModule {

    companion object {
        private const val CHANNEL_ID = "8489f5e6_7f5d_11eb_9439_0242ac130002"
        private const val NOTIFICATION_ID = 45881

        private const val CACHE_DIR = "media"

        /**
         * 1024 * 1024 * 256 = 268,435,456 bytes; once cached content passes this, the evictor
         * removes the least recently used spans.
         */
        private const val MAX_CACHE_SIZE: Long = 1024 * 1024 * 256 // 256MB
        /**
         * CacheDataSink starts a new cache file once the current one reaches 1024 * 1024 * 8 =
         * 8,388,608 bytes.
         */
        const val MAX_CACHE_FILE_SIZE: Long = 1024 * 1024 * 8 // 8MB
    }

    /**
     * Bound as an unqualified String, which the OkHttp data source factory receives as its user
     * agent.
     */
    @Provides
    @Singleton
    fun provideUserAgent(context: Context) = Util.getUserAgent(context, context.getString(R.string.app_name))

    @Provides
    @Singleton
    fun provideCacheDirectory(context: Context) = File(context.cacheDir, CACHE_DIR).apply {
        if (!exists())
            this.mkdirs()
    }

    @Provides
    @Singleton
    fun provideCacheEvict() = LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE)

    @Provides
    @Singleton
    fun provideSimpleCache(cacheDirectory: File, cacheEvict: LeastRecentlyUsedCacheEvictor) =
            SimpleCache(cacheDirectory, cacheEvict)

    @Provides
    @Singleton
    fun provideBandwidthMeter() = DefaultBandwidthMeter()

    /**
     * The name keeps this client apart from other OkHttpClient bindings; it is built with OkHttp
     * defaults and no interceptors.
     */
    @Provides
    @Named("player-call-factory")
    @Singleton
    fun providePlayerCallFactory() = OkHttpClient.Builder()
            .build()

    @Provides
    @Singleton
    fun provideOkHttpDataSourceFactory(
            @Named("player-call-factory") factory: OkHttpClient,
            userAgent: String,
            bandwidthMeter: DefaultBandwidthMeter
    ) = OkHttpDataSourceFactory(factory, userAgent, bandwidthMeter)

    /**
     * Handles file, asset and content URIs itself and passes http and https URIs to the OkHttp
     * factory.
     */
    @Provides
    @Singleton
    fun provideDefaultDataSourceFactory(context: Context, bandwidthMeter: DefaultBandwidthMeter, okHttpDataSourceFactory: OkHttpDataSourceFactory) =
            DefaultDataSourceFactory(context, bandwidthMeter, okHttpDataSourceFactory)

    @Provides
    @Singleton
    fun provideCacheDataSink(cache: SimpleCache) = CacheDataSink(cache, MAX_CACHE_FILE_SIZE)

    @Provides
    @Singleton
    fun provideFileDataSource() = FileDataSource()

    @Provides
    @Singleton
    fun provideDefaultTrackSelector() = DefaultTrackSelector()

    @Provides
    @Singleton
    fun provideExtractorMediaSource(factory: CacheDataSourceFactory) =
            ExtractorMediaSource.Factory(factory)

    @Provides
    @Singleton
    fun provideCookieManager() = CookieManager().apply {
        // ACCEPT_ORIGINAL_SERVER accepts only cookies whose domain matches the server that sent
        // them.
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }

    @Provides
    @Singleton
    fun providePlayerNotificationManager(context: Context, mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter): PlayerNotificationManager {
        // Creates the notification channel, using the title string as its name, before building
        // the manager; the adapter supplies the title, text and artwork for each item.
        return PlayerNotificationManager.createWithNotificationChannel(context, CHANNEL_ID, R.string.str_medipod_title, NOTIFICATION_ID, mediaDescriptionAdapter).apply {
            setSmallIcon(R.drawable.ic_medikaynak_logo_icon)
            setUseNavigationActions(true)
            setUsePlayPauseActions(true)
            // An increment of 0 leaves the rewind and fast-forward buttons out of the
            // notification, so only navigation and play/pause remain.
            setRewindIncrementMs(0)
            setFastForwardIncrementMs(0)
        }
    }

}
