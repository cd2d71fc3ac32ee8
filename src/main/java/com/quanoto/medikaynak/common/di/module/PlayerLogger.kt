package com.quanoto.medikaynak.common.di.module

import okhttp3.logging.HttpLoggingInterceptor

// Logger for the player's HTTP client; discards all messages
class PlayerLogger(module: ExoPlayerModule) : HttpLoggingInterceptor.Logger {
    /**
     * An HttpLoggingInterceptor given this logger prints nothing at any level.
     */
    override fun log(message: String) {
    }

}
