package com.quanoto.medikaynak.common.repo

interface PreferenceRepository {

    var fontScale: Float

    var token: String

    /**
     * Read-only, but reading it may also reset requestCount.
     */
    val queryAllowed: Boolean

    var firstRequestMillis: Long

    var requestCount: Int

    var pushToken: String

    /**
     * Resets the stored values to their defaults.
     */
    fun clear()
}
