/*
 * Shows a calculation tool as a web page inside a WebView and mirrors the page's results into
 * native text views. setUp reads the title, caption, URL, event id and tag from the Bundle it
 * receives, configures the WebView and registers a JavaScript bridge whose onCalculate callback
 * writes the value and unit labels. attach wires the view model's state to the progress bar, the
 * refresh button to the page's clearAll() script, and the view model's storage to render, then
 * asks for the data once. render loads the entity's URL with request headers, and the
 * WebViewClient toggles the same progress bar while a page is loading.
 */
package com.quanoto.medikaynak.view.detail.calculation

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.js.CalculationToolsBridge
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.event.detail.calculation.LoadCalculationToolsDetailEvent
import com.quanoto.medikaynak.model.model.CalculationToolsDetailModel
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.vm.detail.calculation.CalculationToolsDetailActivityViewModel

import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

class CalculationToolsDetailActivity : AbsPodcastPlayerHostActivity<CalculationToolsDetailModel, CalculationToolsDetailActivityViewModel>(),
    CalculationToolsDetailActivityView {

    /**
     * Keys under which setUp reads its arguments from the Bundle, so any caller must store its
     * values under these exact names.
     */
    companion object {

        const val BUNDLE_ARGS_URL: String = "bundle.args.url"

        const val BUNDLE_ARGS_TITLE: String = "bundle.args.title"

        const val BUNDLE_ARGS_CAPTION: String = "bundle.args.caption"

        const val BUNDLE_ARGS_ID: String = "bundle.args.id"

        const val BUNDLE_ARGS_TAG: String = "bundle.args.tag"

    }

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var dataSender: DataSender

    /**
     * Shows the progress bar when a page starts loading and hides it when loading finishes, but
     * only while isAvailable() returns true.
     */
    private val callback: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            if (isAvailable()) invalidateProgress(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (isAvailable()) invalidateProgress(true)
        }

    }

    /**
     * Registered in setUp under the name "CalculationToolsBridge", which is the name the page's
     * scripts must use to reach onCalculate.
     */
    private val bridge: CalculationToolsBridge by lazy {
        object : CalculationToolsBridge {
            @JavascriptInterface
            override fun onCalculate(value: Double, valueString: String, unit: String) {
                // JavaScript interface methods are called on a WebView thread, not the main
                // thread, so the views are set on the UI thread, and only while isAvailable() holds.
                ThreadManager.runOnUiThread(Runnable {
                    if (isAvailable()) {
                        // A value of -1.0 means there is no number to show, so the page's own
                        // valueString is displayed instead; any other value goes through
                        // decimalFormatter.
                        if (value != -1.0) findViewById<TextView>(R.id.viewCalculationValueText).text = decimalFormatter.format(value)
                        else findViewById<TextView>(R.id.viewCalculationValueText).text = valueString
                        findViewById<TextView>(R.id.viewCalculationUnitText).text = unit
                    }
                })
            }
        }
    }

    /**
     * Keeps at most nine fraction digits and drops trailing zeros, so 3.0 shows as "3" and 1.0/3
     * shows as "0.333333333".
     */
    internal val decimalFormatter: DecimalFormat by lazy { DecimalFormat("#.#########") }

    private val locale: Locale by lazy { Locale.getDefault() }

    /**
     * Sent as the X-Language header on the initial page request and read only once, on first use.
     */
    private val lang: String by lazy { locale.language }

    /**
     * Stays EMPTY until render accepts a non-empty entity, and checkIfInitialLoadNeeded uses this
     * to decide whether data still has to be requested.
     */
    private var entity: CalculationToolsEntity = CalculationToolsEntity.EMPTY

    private var title: String = String.EMPTY

    private var url: String = String.EMPTY

    private var caption: String = String.EMPTY

    /**
     * Zero means there is no event, so no analytics event is sent and zero is passed on to the
     * load event.
     */
    private var eventId: Long = 0L

    private var tag: TagEntity = TagEntity.EMPTY

    override fun getLayoutRes(): Int = R.layout.view_calculation_tools_detail_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate and is the reverse of the one used in
        // finish.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // When the Bundle is null, every field keeps its empty default and the load event is built
        // from empty values.
        title = savedInstanceState?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        caption = savedInstanceState?.getString(BUNDLE_ARGS_CAPTION) ?: String.EMPTY
        url = savedInstanceState?.getString(BUNDLE_ARGS_URL) ?: String.EMPTY
        // getLong returns 0 for a missing key, which is the same as having no event.
        eventId = savedInstanceState?.getLong(BUNDLE_ARGS_ID) ?: 0L
        tag = savedInstanceState?.getParcelable<TagEntity>(BUNDLE_ARGS_TAG) ?: TagEntity.EMPTY
        // JavaScript must stay enabled, because both the bridge and the refresh button's
        // clearAll() call depend on it.
        with(findViewById<WebView>(R.id.viewWeb).settings) {
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            displayZoomControls = false
            useWideViewPort = true
            builtInZoomControls = false
            domStorageEnabled = true
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
        findViewById<WebView>(R.id.viewWeb).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        findViewById<WebView>(R.id.viewWeb).addJavascriptInterface(bridge, "CalculationToolsBridge")
        findViewById<WebView>(R.id.viewWeb).webViewClient = callback
        if (eventId != 0L) dataSender.send(MedikaynakAnalyticEvent.calculationToolsDetailEvent(eventId.toString()))
    }

    override fun attach() {
        super.attach()
        // The progress bar is bound to Operation states of type 1, so it shares the bar with
        // invalidateProgress, which the page-load callbacks drive.
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }
            .subscribe(findViewById<ProgressBar>(R.id.viewProgress)::bind)
        // Each refresh click blanks the value text and runs the page's clearAll() through a
        // javascript: URL, while the unit text keeps its last value.
        disposeBag += findViewById<ImageButton>(R.id.viewRefreshImageButton).clicks()
            .map { "javascript:clearAll();" }
            .doOnNext { findViewById<TextView>(R.id.viewCalculationValueText).text = String.EMPTY }
            .subscribe(findViewById<WebView>(R.id.viewWeb)::loadUrl)
        disposeBag += findViewById<Toolbar>(R.id.viewToolbar).navigationClicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)
        // This runs after the storage subscription so that the model produced by the load event
        // reaches render.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        // Routing the back button through finish gives it the same exit animation.
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    private fun checkIfInitialLoadNeeded() {
        // Data is requested only while nothing has been rendered, so a later attach does not
        // reload a page that is already shown.
        if (entity == CalculationToolsEntity.EMPTY) {
            accept(LoadCalculationToolsDetailEvent(title, caption, url, eventId, tag))
        }
    }

    override fun render(model: CalculationToolsDetailModel) {
        // Only Operation states of type 1 carry data worth showing, and Idle and Failure leave the
        // current page as it is.
        when (val state = model.state) {
            is Idle -> {
                // DO NOTHING
            }
            is Operation -> if (state.type == 1) render(model.data)
            is Failure -> {
                // DO NOTHING
            }
        }
    }

    private fun render(entity: CalculationToolsEntity) {
        // An EMPTY entity is ignored, so once the entity field is set it is never reset to EMPTY
        // here.
        if (entity != CalculationToolsEntity.EMPTY) {
            this.entity = entity
            // These headers go with the page load below, and the Authorization value is the token
            // read from preferenceRepository.
            val map: HashMap<String, String> = HashMap<String, String>()
            map["X-OS-Type"] = "Android"
            map["X-APP-Version"] = "v3.9.1"
            map["X-Language"] = lang
            map["Authorization"] = preferenceRepository.token
            // A null entity URL is turned into an empty string before it is loaded.
            findViewById<WebView>(R.id.viewWeb).loadUrl(entity.url ?: String.EMPTY, map)
            findViewById<TextView>(R.id.viewTitleText).text = entity.title
            findViewById<TextView>(R.id.viewSubTitleText).text = entity.caption
        }
    }

    private fun invalidateProgress(isLoading: Boolean) {
        // Indeterminate mode is turned on only while the bar is visible.
        findViewById<ProgressBar>(R.id.viewProgress).visibility = if (isLoading) View.VISIBLE else View.GONE
        findViewById<ProgressBar>(R.id.viewProgress).isIndeterminate = isLoading
    }

}
