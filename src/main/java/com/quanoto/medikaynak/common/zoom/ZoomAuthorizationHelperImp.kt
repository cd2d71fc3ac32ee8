/*
 * Fetches a Zoom token and ZAK for one host account over HTTP and stores them in the injected
 * ZoomUserInfo Variable. load starts two independent requests, and each result replaces one field
 * by copying the current value, so the second result to arrive keeps the field set by the first.
 * zakAndTokenNotEmpty is true only once both fields are filled, and userInfo returns whatever the
 * Variable holds at that moment. clear drops any pending subscriptions, and the bag stays usable,
 * so load can be called again afterwards.
 */
package com.quanoto.medikaynak.common.zoom

import android.text.TextUtils
import com.quanoto.medikaynak.common.job.HttpHelper
import com.quanoto.medikaynak.model.entity.ZoomUserInfo
import com.quanoto.medikaynak.util.async
import com.quanoto.medikaynak.util.log
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.inject.Inject

@ForActivity
class ZoomAuthorizationHelperImp @Inject constructor(private val activeZoomUserInfo: Variable<ZoomUserInfo>) :
    ZoomAuthorizationHelper {

    /**
     * Created on first use by load or clear and shared by both requests, so a single clear cancels
     * whichever requests are still pending.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    companion object {
        private const val KEY_CONTENT_TYPE = "Content-Type"
        private const val VALUE_CONTENT_TYPE = "application/json"
        private const val TYPE_ZAK = "zak"
        private const val TYPE_TOKEN = "token"
        private const val KEY_TOKEN = "token"
        private const val CHARSET_UTF_8 = "UTF-8"
    }

    /**
     * TextUtils.isEmpty counts null as empty, so a field that was never fetched or failed to load
     * makes this false.
     */
    override fun zakAndTokenNotEmpty(): Boolean = !TextUtils.isEmpty(activeZoomUserInfo.value.token)
            && !TextUtils.isEmpty(activeZoomUserInfo.value.zak)

    override fun load() {
        // A failed request only reaches log, so the field keeps its previous value and
        // zakAndTokenNotEmpty stays false if it was never set.
        disposeBag += requestForUrl(jwtUserZoomUrl("host@company.example", TYPE_TOKEN))
            .async()
            .subscribe(
                { token ->
                    activeZoomUserInfo.value = activeZoomUserInfo.value.copy(token = token)
                },
                this::log)

        disposeBag += requestForUrl(jwtUserZoomUrl("host@company.example", TYPE_ZAK))
            .async()
            .subscribe(
                { zak ->
                    activeZoomUserInfo.value =
                        activeZoomUserInfo.value.copy(zak = zak)
                },
                this::log)
    }

    override fun userInfo(): ZoomUserInfo = activeZoomUserInfo.value

    /**
     * Cancels any in-flight requests; values already written into the Variable stay there.
     */
    override fun clear() = disposeBag.clear()

    // Reads the JSON response of the given url and emits its token field.
    private fun requestForUrl(url: URL): Observable<String> = Observable.create<String> {
        // Any failure while opening, connecting, reading or parsing, including a response without
        // a token key, is caught here and delivered as onError, and nothing is emitted.
        try {
            HttpHelper.openConnection(url)
                .apply {
                    setRequestProperty(KEY_CONTENT_TYPE, VALUE_CONTENT_TYPE)
                    connect()
                }
                .let { connection ->
                    try {
                        val inputStream = connection.inputStream
                        InputStreamReader(
                            inputStream,
                            CHARSET_UTF_8
                        )
                            .use { streamReader ->
                                BufferedReader(streamReader)
                                    .run {
                                        // The whole body is read before use closes the reader and
                                        // the finally block disconnects.
                                        StringBuilder().also { it.append(this.readText()) }.toString()
                                            .apply { it.onNext(JSONObject(this).getString(KEY_TOKEN) ?: String.EMPTY) }
                                    }
                            }
                    } finally {
                        // Runs even when reading or JSON parsing throws, so the connection is
                        // released before the outer catch reports the error.
                        connection.disconnect()
                    }
                }
        } catch (e: Throwable) {
            it.onError(e)
        }
    }
}
