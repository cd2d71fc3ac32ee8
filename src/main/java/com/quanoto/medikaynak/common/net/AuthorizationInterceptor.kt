/*
 * Adds fixed app-version, OS and language headers to every outgoing OkHttp request. It also adds
 * the stored push token on config calls and the stored auth token whenever one is set, then passes
 * the rebuilt request down the chain.
 */
package com.quanoto.medikaynak.common.net

import android.text.TextUtils
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import org.fs.architecture.mvi.util.EMPTY

@Singleton
class AuthorizationInterceptor @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) : Interceptor {

    /**
     * Resolved once, on the first request, so a later change of the default locale is not
     * reflected in X-Language for this singleton.
     */
    private val locale: Locale by lazy {
        Locale.getDefault()
    }

    private val lang: String by lazy {
        locale.language
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .addHeader("X-APP-Version", "v3.9.1")
            .addHeader("X-OS-Type", "Android")
            .addHeader("X-Language", lang)

        val pushToken = preferenceRepository.pushToken
        val url = request.url().toString()
        // Matched against the full URL string including any query, so a /config call with query
        // parameters gets no push token; an empty token is never sent.
        if (url.endsWith("/config", ignoreCase = true) &&
            !TextUtils.equals(pushToken, String.EMPTY)
        ) {
            builder.addHeader("X-App-Token", pushToken)
        }

        val token = preferenceRepository.token
        // The token is sent as the whole Authorization value; no scheme prefix is added here.
        return if (!TextUtils.equals(token, String.EMPTY)) {
            chain.proceed(builder.addHeader("Authorization", token).build())
        } else {
            chain.proceed(builder.build())
        }
    }
}
