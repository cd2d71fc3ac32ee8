/*
 * Adapts an OkHttp Call.Factory to Glide's model loaders. The nested Factory hands its
 * Call.Factory to each OkHttpUrlLoader it builds, and each loader creates a new
 * OkHttpStreamFetcher for every request.
 */
package com.quanoto.medikaynak.common.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

import okhttp3.Call

/**
 * [ModelLoader] that loads every [GlideUrl] as an [InputStream] through [OkHttpStreamFetcher].
 */
class OkHttpUrlLoader(
    private val factory: Call.Factory
) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        // The GlideUrl itself is the cache key; width, height and options do not affect the fetch.
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(this.factory, model))
    }

    override fun handles(model: GlideUrl): Boolean {
        return true
    }

    class Factory(private val factory: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            OkHttpUrlLoader(this.factory)

        /**
         * The shared Call.Factory is not closed here.
         */
        override fun teardown() {}
    }
}
