/*
 * Shows a titled web page in a WebView and sends links tapped in that page to native screens or
 * other apps. setUp reads the title and url from the bundle, then sets up the WebView with
 * JavaScript, a progress-toggling client and a bridge object. attach subscribes render to the view
 * model's storage and then, if the WebView has no page yet, accepts a LoadPharmaDetailEvent
 * carrying the url. When a model arrives in Operation state with type 11, its data is loaded with
 * auth and locale headers. The bridge is called from page scripts off the UI thread, so it posts
 * every screen change through ThreadManager.runOnUiThread.
 */
package com.quanoto.medikaynak.view.detail.pharma

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.event.detail.pharma.LoadPharmaDetailEvent
import com.quanoto.medikaynak.model.model.PharmaDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.vm.detail.pharma.PharmaDetailActivityViewModel

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_pharma_detail_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class PharmaDetailActivity :
    AbsPodcastPlayerHostActivity<PharmaDetailModel, PharmaDetailActivityViewModel>(),
    PharmaDetailActivityView {

    @Inject
    lateinit var categoryResolver: CategoryResolver

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var uriResolver: UriResolver

    /**
     * Read from the bundle in setUp and shown in viewTextTitle; it is empty when the key is
     * absent.
     */
    private var title: String = String.EMPTY

    /**
     * Passed in the initial LoadPharmaDetailEvent; an empty value is still sent as it is.
     */
    private var url: String = String.EMPTY

    /**
     * Callback.
     */
    private val callback = object : WebViewClient() {

        /**
         * On page started.
         *
         * @param view the view
         * @param url the url
         * @param favicon the favicon
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The spinner runs from page start to page finish, but only while isAvailable()
            // reports true.
            if (isAvailable()) invalidateProgress(show = true)
        }

        /**
         * On page finished.
         *
         * @param view the view
         * @param url the url
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if (isAvailable()) invalidateProgress(show = false)
        }

    }

    /**
     * Bridge.
     */
    private val bridge by lazy {
        // Page scripts reach this object under the name CustomCategoryDetailBridge, and WebView
        // runs its methods on a background thread.
        object : CustomCategoryBridge {
            /**
             * Resolve native.
             *
             * @param url the url
             * @param title the title
             */
            @JavascriptInterface
            override fun resolveNative(url: String?, title: String?) {
                val uri = Uri.parse(url) ?: Uri.EMPTY
                val request = uriResolver.resolveUri(uri)
                // A non-empty request of type "customCategories" opens
                // CustomCategoryDetailActivity, and any other non-empty request opens the URI with
                // ACTION_VIEW. If uriResolver gives an empty request, the link opens only when
                // categoryResolver maps it to a non-empty category; otherwise nothing happens.
                if (request != ResolveRequest.EMPTY) {
                    if (request.type == "customCategories") {
                        ThreadManager.runOnUiThread(Runnable {
                            // Checked again on the UI thread because the posted runnable may run
                            // after the screen stops being available.
                            if (isAvailable()) {
                                // The title comes from the page script as it is, so it may be
                                // null.
                                val entity = CustomCategoryDetailEntity(title, uri.toString())
                                this@PharmaDetailActivity.resolveActivity(
                                    CustomCategoryDetailActivity::class.java,
                                    bundleOf("bundle.args.custom.category.detail" to entity)
                                )
                            }
                        })
                    } else {
                        ThreadManager.runOnUiThread(Runnable { this@PharmaDetailActivity.resolveNative(uri) })
                    }
                } else {
                    val entity = categoryResolver.resolveUri(uri)
                    if (entity != CategoryEntity.EMPTY) {
                        ThreadManager.runOnUiThread(Runnable { this@PharmaDetailActivity.resolveNative(uri) })
                    }
                }
            }
        }
    }

    /**
     * Locale.
     */
    private val locale by lazy { Locale.getDefault() }

    /**
     * Lang.
     */
    private val lang by lazy { locale.language }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    /**
     * Set up.
     *
     * @param state the state
     */
    override fun setUp(state: Bundle?) {
        title = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        url = state?.getString(BUNDLE_ARGS_URL) ?: String.EMPTY
        viewTextTitle.text = title
        // JavaScript has to stay enabled or the page cannot call the bridge added below.
        with(viewWeb.settings) {
            this.setSupportZoom(false)
            this.javaScriptCanOpenWindowsAutomatically = true
            this.displayZoomControls = false
            this.useWideViewPort = false
            this.builtInZoomControls = false
            this.javaScriptEnabled = true
            this.mediaPlaybackRequiresUserGesture = false
        }
        viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        viewWeb.webViewClient = callback
    }

    /**
     * Attach.
     */
    override fun attach() {
        super.attach()
        // Toolbar navigation closes the screen, and disposeBag holds these subscriptions.
        disposeBag += viewToolbar.navigationClicks()
            .subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)
        // This runs after the storage subscription, so render is already listening when the load
        // event is accepted.
        checkIfInitialLoadNeeded()
    }

    /**
     * On back pressed.
     */
    override fun onBackPressed() {
        // Back always closes the screen and never steps back through the WebView's page history.
        finish()
    }

    /**
     * Finish.
     */
    override fun finish() {
        super.finish()
        // Plays the exit animation that mirrors the enter one from onCreate, for both back and
        // toolbar exits.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /**
     * Invalidate progress.
     *
     * @param show the show
     */
    private fun invalidateProgress(show: Boolean) {
        // The bar is indeterminate only while visible, so a hidden bar does not keep animating.
        viewProgress.visibility = if (show) View.VISIBLE else View.GONE
        viewProgress.isIndeterminate = show
    }

    /**
     * Render.
     *
     * @param url the url
     */
    private fun render(url: String?) {
        // A null or empty URL loads nothing.
        if (!TextUtils.isEmpty(url)) {
            val headers = HashMap<String, String>()
            headers["X-OS-Type"] = "Android"
            headers["X-APP-Version"] = "v3.9.1"
            headers["X-Language"] = lang
            // The stored token is sent without change as the Authorization value.
            headers["Authorization"] = preferenceRepository.token
            // WebView adds these headers only to this request, not to pages the user opens by
            // following links.
            viewWeb.loadUrl(url, headers)
        }
    }

    /**
     * Render.
     *
     * @param model the model
     */
    override fun render(model: PharmaDetailModel) {
        // Only an Operation of type 11 has an effect; Idle and Failure states leave the page as it
        // is.
        when (val state = model.state) {
            is Idle -> {
            }
            is Operation -> when (state.type) {
                // For this type the model's data is the URL to load.
                11 -> render(model.data)
            }
            is Failure -> {
            }
        }
    }

    /**
     * Resolve native.
     *
     * @param uri the uri
     */
    internal fun resolveNative(uri: Uri) {
        if (isAvailable()) {
            // Any failure, such as no app being able to handle the URI, is logged with its stack
            // trace instead of crashing the screen.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                ContextCompat.startActivity(this, intent, null)
            } catch (exception: Exception) {
                Log.e("PharmaDetailActivity", StringWriter().apply { exception.printStackTrace(PrintWriter(this)) }.toString())
            }
        }
    }

    /**
     * Check if initial load needed.
     */
    private fun checkIfInitialLoadNeeded() {
        // viewWeb.url is empty until a page loads, so the event is skipped once the WebView
        // already holds a page.
        if (TextUtils.isEmpty(viewWeb.url)) accept(LoadPharmaDetailEvent(url))
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_pharma_detail_activity
    }

    companion object {

        /**
         * Keys that callers put in the bundle that setUp reads for the title and the URL.
         */
        const val BUNDLE_ARGS_TITLE = ("bundle.args.title")

        const val BUNDLE_ARGS_URL = ("bundle.args.url")

    }

}
