/*
 * Keeps app settings in one private SharedPreferences file, opened lazily on first use: font
 * scale, auth token, push token and a request quota made of a window start time plus a remaining
 * count. getQueryAllowed reads both quota values to decide whether another query may run.
 */
package com.quanoto.medikaynak.common.repo

import android.content.Context

import com.quanoto.medikaynak.util.edit
import com.quanoto.medikaynak.util.editImmediately
import org.fs.architecture.mvi.util.EMPTY

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceRepositoryImp @Inject constructor(context: Context) : PreferenceRepository {

    /**
     * A new Calendar on every read, so every read sees the current time.
     */
    private val calendar: Calendar
        get() = Calendar.getInstance(TimeZone.getDefault())

    private val preferences by lazy {
        context.getSharedPreferences("medikaynak.app.preference", Context.MODE_PRIVATE)
    }

    override fun getFontScale(): Float = preferences.getFloat("pref.key.font.scale", 1f)

    override fun setFontScale(value: Float) {
            preferences.edit { putFloat("pref.key.font.scale", value) }
        }

    override fun getToken(): String = preferences.getString("pref.key.token", String.EMPTY) ?: String.EMPTY

    override fun setToken(value: String) {
            preferences.edit { putString("pref.key.token", value) }
        }

    /**
     * Elapsed time is cut to whole minutes; at 60 or more the count is refilled to 30 and the
     * query is allowed, else only a positive count allows it. Example: a start 90 minutes ago
     * refills and returns true; a start 20 minutes ago with count 0 returns false.
     */
    override fun getQueryAllowed(): Boolean {
            val timeDiff = calendar.timeInMillis - firstRequestMillis
            val minute = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
            return when {
                minute >= 60 -> {
                    requestCount = 30
                    true
                }
                requestCount > 0 -> true
                else -> false
            }
    }

    /**
     * Without a stored value the window starts now, so the elapsed time is zero.
     */
    override fun getFirstRequestMillis(): Long = preferences.getLong("pref.key.request.time.millis", calendar.timeInMillis)

    override fun setFirstRequestMillis(value: Long) {
            preferences.edit { putLong("pref.key.request.time.millis", value) }
        }

    override fun getRequestCount(): Int = preferences.getInt("pref.key.request.count", 30)

    override fun setRequestCount(value: Int) {
            preferences.edit { putInt("pref.key.request.count", value) }
        }

    override fun getPushToken(): String = preferences.getString("pref.key.push.token", String.EMPTY) ?: String.EMPTY

    override fun setPushToken(value: String) {
            preferences.edit { putString("pref.key.push.token", value) }
        }

    /**
     * Resets token, font scale, window start (to now) and count to the getters' defaults; the push
     * token is left as it is.
     */
    override fun clear() {
        preferences.editImmediately {
            putString("pref.key.token", String.EMPTY)
            putFloat("pref.key.font.scale", 1f)
            putLong("pref.key.request.time.millis", calendar.timeInMillis)
            putInt("pref.key.request.count", 30)
        }
    }
}
