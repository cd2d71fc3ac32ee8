/*
 * Fetches one GlideUrl over OkHttp. loadData copies the URL and its headers into a request, stores
 * Glide's callback and enqueues the call. OkHttp then calls onResponse or onFailure, which report
 * to that callback. The body and the wrapped stream stay in fields until Glide calls cleanup,
 * while cancel only stops the call in flight.
 */
package com.quanoto.medikaynak.common.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream

import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * [DataFetcher] that streams the data of a [GlideUrl] into the Glide pipeline
 * using an OkHttp [Call.Factory].
 */
class OkHttpStreamFetcher(private val factory: Call.Factory, private val url: GlideUrl) :
    DataFetcher<InputStream>,
    Callback {

    /**
     * Volatile because cancel can run on a different thread from the one that set the call.
     */
    @Volatile
    private var call: Call? = null
    private var stream: InputStream? = null
    private var body: ResponseBody? = null
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun cleanup() {
        this.stream?.close()
        this.stream = null
        this.body?.close()
        this.body = null
        this.call?.cancel()
        this.call = null
        this.callback = null
    }

    /**
     * REMOTE tells Glide the bytes came from the network, which its disk cache strategies use when
     * deciding what to store.
     */
    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun cancel() {
        this.call?.cancel()
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        val request = Request.Builder().url(url.toStringUrl())

        url.headers.forEach {
            request.addHeader(it.key, it.value)
        }

        this.callback = callback
        this.call = factory.newCall(request.build())
        this.call?.enqueue(this)
    }

    override fun onFailure(call: Call, e: IOException) {
        this.callback?.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Stored before the status check so that cleanup closes the body whether or not the
        // response succeeded.
        this.body = response.body()
        if (response.isSuccessful) {
            try {
                val contentLength = body?.contentLength() ?: return
                val stream = ContentLengthInputStream.obtain(body?.byteStream() ?: return, contentLength)
                this.stream = stream
                if (stream != null) {
                    this.callback?.onDataReady(stream)
                }
            } catch (t: Throwable) {
                // Any error while opening the body is wrapped in an IOException and reported
                // through onLoadFailed.
                onFailure(call, IOException(t))
            }
        } else {
            // A non-2xx status fails with the HTTP status message as the exception text.
            onFailure(call, IOException(response.message()))
        }
    }
}
