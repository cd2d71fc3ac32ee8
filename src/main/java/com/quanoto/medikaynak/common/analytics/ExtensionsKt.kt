@file:JvmName("ExtensionsKt")

package com.quanoto.medikaynak.common.analytics

import android.os.Bundle
import com.quanoto.medikaynak.common.analytics.model.AnalyticEvent
import org.json.JSONObject

private const val KEY_DURATION = "duration"

/**
 * The event's key and value as JSON; a null value leaves the key out. duration, when given, is the
 * time in milliseconds since the previous tracked event.
 */
fun AnalyticEvent.toJson(duration: Long? = null): JSONObject = JSONObject()
    .apply {
        put(key(), value())
        duration?.let { put(KEY_DURATION, it) }
    }

/**
 * The event's key and value as event parameters.
 */
fun AnalyticEvent.toBundle(): Bundle = Bundle()
    .apply { putString(key(), value()) }
