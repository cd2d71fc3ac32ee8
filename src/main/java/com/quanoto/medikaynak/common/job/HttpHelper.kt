/*
 * Static helpers for HTTP downloads that parse URLs, open connections backed by one shared
 * OkHttpClient, and read the status code and Content-Length without throwing.
 */
package com.quanoto.medikaynak.common.job

import java.net.HttpURLConnection
import java.net.URL

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.internal.huc.OkHttpsURLConnection

abstract class HttpHelper private constructor() {

    companion object {

        @JvmStatic
        private val client = OkHttpClient.Builder().build()

        @JvmStatic
        fun toUrl(url: String): URL = URL(url)

        @JvmStatic
        fun openConnection(url: String): HttpURLConnection {
            val url = toUrl(url)
            return openConnection(url)
        }

        @JvmStatic
        fun openConnection(url: URL): HttpURLConnection {
            return OkHttpsURLConnection(url, client)
        }

        @JvmStatic
        fun isResponseOk(responseCode: Int): Boolean {
            // Integer division keeps only the hundreds digit, so 200 and 299 pass while 199 and
            // 304 fail.
            return responseCode / 100 == 2
        }

        @JvmStatic
        fun contentSize(urlConnection: HttpURLConnection): Long {
            // A missing or non-numeric header gives -1.
            return urlConnection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1
        }
    }
}
