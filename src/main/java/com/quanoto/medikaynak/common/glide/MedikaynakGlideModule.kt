/*
 * Configures Glide for the app. applyOptions sizes the memory cache, the bitmap pool and a 128 MB
 * disk cache in the photo cache directory. registerComponents sends every GlideUrl load through
 * OkHttpUrlLoader, backed by one lazily built OkHttpClient.
 */
package com.quanoto.medikaynak.common.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@GlideModule
class MedikaynakGlideModule : AppGlideModule() {

    /**
     * Returning false stops Glide from also looking up modules declared in the manifest.
     */
    override fun isManifestParsingEnabled() = false

    private val logger by lazy {
        val logger = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {})
        logger.level = HttpLoggingInterceptor.Level.HEADERS
        logger
    }

    /**
     * Built once on first use and shared by every loader the registered factory creates, so all
     * image requests reuse one client.
     */
    private val factory by lazy {
        val client = OkHttpClient.Builder()
        client.build()
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator.Builder(context)
            .setBitmapPoolScreens(3f) // Set the memory reserved for bitmap pool
            .build()
        // Memory for the resource cache
        val memoryCacheSize = Math.round(calculator.memoryCacheSize * 0.6f).toLong()

        builder.setMemoryCache(LruResourceCache(memoryCacheSize))
        builder.setBitmapPool(LruBitmapPool(calculator.bitmapPoolSize.toLong()))

        // 128 mb cache
        val diskSize = 128 * 1024 * 1024

        val cacheDir = Glide.getPhotoCacheDir(context)

        builder.setDiskCache(DiskLruCacheFactory(cacheDir?.absolutePath, diskSize.toLong()))
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // replace removes Glide's default GlideUrl-to-InputStream loaders rather than adding
        // beside them, so OkHttp serves every URL load.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(factory)
        )
    }
}
