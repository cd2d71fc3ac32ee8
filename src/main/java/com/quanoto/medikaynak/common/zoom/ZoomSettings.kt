package com.quanoto.medikaynak.common.zoom

import android.content.Context
import com.quanoto.medikaynak.R
import org.fs.architecture.mvi.util.EMPTY

/**
 * Where the Zoom REST API lives and the key pair that signs the tokens, read from settings
 * (string resources) once the application starts. Until then every value is empty.
 */
object ZoomSettings {

    @Volatile
    var apiUrl: String = String.EMPTY
        private set

    @Volatile
    var key: String = String.EMPTY
        private set

    @Volatile
    var secret: String = String.EMPTY
        private set

    @JvmStatic
    fun load(context: Context) {
        apiUrl = context.getString(R.string.zoom_api_url)
        key = context.getString(R.string.zoom_key)
        secret = context.getString(R.string.zoom_secret)
    }
}
