@file:JvmName("ZoomJwt")

package com.quanoto.medikaynak.common.zoom

import android.net.Uri
import android.util.Base64
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val HMAC_SHA256 = "HmacSHA256"
private const val CHARSET_UTF_8 = "UTF-8"
private const val BASE64_FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

// Tokens live two hours, long enough for one meeting.
private val TOKEN_LIFETIME_SECONDS = TimeUnit.HOURS.toSeconds(2)

/**
 * The JWT the meeting SDK initializes with: HS256 over the SDK key, issued now and valid for two
 * hours, signed with the secret from ZoomSettings.
 */
fun initJwt(): String {
    val issuedAt = nowSeconds()
    val expiresAt = issuedAt + TOKEN_LIFETIME_SECONDS
    return signJwt(
        JSONObject()
            .put("appKey", ZoomSettings.key)
            .put("sdkKey", ZoomSettings.key)
            .put("iat", issuedAt)
            .put("exp", expiresAt)
            .put("tokenExp", expiresAt)
    )
}

/**
 * The REST url that answers a user's token of the given type ("zak" or "token") in a JSON "token"
 * field, authorized by a short-lived JWT in the query, e.g.
 * <apiUrl>/users/host%40company.example/token?type=zak&access_token=<jwt>.
 */
fun jwtUserZoomUrl(email: String, type: String): URL {
    val jwt = signJwt(
        JSONObject()
            .put("iss", ZoomSettings.key)
            .put("exp", nowSeconds() + TOKEN_LIFETIME_SECONDS)
    )
    val url = Uri.parse(ZoomSettings.apiUrl)
        .buildUpon()
        .appendPath("users")
        .appendPath(email)
        .appendPath("token")
        .appendQueryParameter("type", type)
        .appendQueryParameter("access_token", jwt)
        .build()
    return URL(url.toString())
}

private fun nowSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

private fun signJwt(payload: JSONObject): String {
    // Signing needs the settings; App loads them at start (ZoomSettings.load).
    check(ZoomSettings.secret.isNotEmpty()) { "Zoom settings are not loaded" }
    val header = JSONObject()
        .put("alg", "HS256")
        .put("typ", "JWT")
    val content = "${encode(header.toString().toByteArray(charset(CHARSET_UTF_8)))}." +
            encode(payload.toString().toByteArray(charset(CHARSET_UTF_8)))
    val mac = Mac.getInstance(HMAC_SHA256)
        .apply { init(SecretKeySpec(ZoomSettings.secret.toByteArray(charset(CHARSET_UTF_8)), HMAC_SHA256)) }
    val signature = mac.doFinal(content.toByteArray(charset(CHARSET_UTF_8)))
    return "$content.${encode(signature)}"
}

private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, BASE64_FLAGS)
