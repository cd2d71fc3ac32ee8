/*
 * Shows a clinic detail page in a WebView, with a title toolbar and a progress bar. setUp reads
 * the id, title and url from the launch bundle and sends an analytics event when the id is
 * nonzero. It then configures the WebView and registers the JavaScript bridge and the page client.
 * attach subscribes to toolbar clicks and to the view model's storage, then requests a load only
 * if the WebView has no page yet. render loads the returned url with request headers, and links
 * sent from page script through the bridge open either a custom category screen or an ACTION_VIEW
 * intent on the UI thread.
 */
package com.quanoto.medikaynak.view.detail.clinic

import android.annotation.SuppressLint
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
import androidx.core.view.isVisible

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.event.detail.clinic.LoadClinicDetailEvent
import com.quanoto.medikaynak.model.model.ClinicDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.vm.detail.clinic.ClinicDetailActivityViewModel

import java.io.PrintWriter
import java.io.StringWriter
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_clinic_detail_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class ClinicDetailActivity :
    AbsPodcastPlayerHostActivity<ClinicDetailModel, ClinicDetailActivityViewModel>(),
    ClinicDetailActivityView {

    @Inject
    lateinit var categoryResolver: CategoryResolver

    @Inject
    lateinit var dataSender: DataSender

    /**
     * Zero means no id was supplied, and in that case setUp skips the analytics event.
     */
    private var id = 0L

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var uriResolver: UriResolver

    /**
     * Shows the progress bar from page start to page finish, but only while isAvailable returns
     * true.
     */
    private val callback = object : WebViewClient() {

        override fun onPageStarted(
            view: WebView?, url: String?, favicon: Bitmap?
        ) {
            if (isAvailable()) {
                invalidateProgress(true)
            }
        }

        override fun onPageFinished(
            view: WebView?, url: String?
        ) {
            if (isAvailable()) {
                invalidateProgress(false)
            }
        }
    }

    /**
     * Exposed to page script as CustomCategoryDetailBridge. JavascriptInterface methods run on a
     * WebView background thread, so each screen action is posted through
     * ThreadManager.runOnUiThread.
     */
    private val bridge by lazy {
        object : CustomCategoryBridge {

            @JavascriptInterface
            override fun resolveNative(
                url: String?, title: String?
            ) {
                val uri = Uri.parse(url) ?: Uri.EMPTY
                val request = uriResolver.resolveUri(uri)
                // A uri that uriResolver recognizes is dispatched by its type. The
                // "customCategories" type opens CustomCategoryDetailActivity with the title and
                // the full uri, and every other type goes to the ACTION_VIEW path.
                if (ResolveRequest.EMPTY != request) {
                    when (request.type) {
                        "customCategories" -> ThreadManager.runOnUiThread(Runnable {
                            if (isAvailable()) {
                                resolveActivity(
                                    CustomCategoryDetailActivity::class.java,
                                    Bundle().apply {
                                        putParcelable(
                                            "bundle.args.custom.category.detail",
                                            CustomCategoryDetailEntity(
                                                title,
                                                uri.toString()
                                            )
                                        )
                                    }
                                )
                            }
                        })
                        else -> ThreadManager.runOnUiThread(Runnable {
                            this@ClinicDetailActivity.resolveNative(uri)
                        })
                    }
                } else {
                    // Fallback for a uri that uriResolver does not match: it still opens
                    // externally if categoryResolver maps it to a category, and otherwise the call
                    // is dropped.
                    val category = categoryResolver.resolveUri(uri)
                    if (CategoryEntity.EMPTY != category) {
                        ThreadManager.runOnUiThread(Runnable {
                            this@ClinicDetailActivity.resolveNative(uri)
                        })
                    }
                }
            }
        }
    }

    private val locale by lazy { Locale.getDefault() }

    private val lang: String by lazy { locale.language }

    private var title = String.EMPTY

    private var url = String.EMPTY

    /**
     * Makes the status bar transparent over app-drawn bars and sets the enter animation, which
     * pairs with the exit animation in finish.
     */
    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        // A missing bundle or key falls back to 0 or an empty string, and render ignores an empty
        // url.
        id = state?.getLong(ClinicDetailActivity.BUNDLE_ARGS_ID) ?: 0L
        title = state?.getString(ClinicDetailActivity.BUNDLE_ARGS_TITLE) ?: String.EMPTY
        url = state?.getString(ClinicDetailActivity.BUNDLE_ARGS_URL) ?: String.EMPTY
        viewTextTitle.text = title

        if (0L != id) {
            dataSender.send(MedikaynakAnalyticEvent.clinicWorksDetailEvent(id.toString()))
        }

        // JavaScript and DOM storage are needed by the page and its bridge. Zoom is off, and media
        // may play without a user gesture.
        viewWeb.settings.run {
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            displayZoomControls = false
            useWideViewPort = true
            builtInZoomControls = false
            domStorageEnabled = true
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
        viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        viewWeb.webViewClient = callback
    }

    override fun attach() {
        super.attach()
        // Subscriptions are kept in disposeBag, so they share its lifetime.
        disposeBag += viewToolbar.navigationClicks().subscribe {
            finish()
        }

        disposeBag += viewModel.storage().subscribe(::render)

        // Runs after the storage subscription so the load result reaches render. A page already
        // shown in the WebView is not requested again.
        checkIfInitialLoadNeeded()
    }

    /**
     * Goes straight to finish, so the exit animation is applied on back as well.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so this exit transition replaces the default one.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun getLayoutRes(): Int = R.layout.view_clinic_detail_activity

    override fun render(model: ClinicDetailModel) {
        // Idle and Failure leave the screen unchanged. Only an Operation of type 11 loads
        // model.data as a url.
        when (model.state) {
            is Idle, is Failure -> {

            }
            is Operation -> {
                when (model.state.type) {
                    11 -> render(model.data)
                }
            }
        }
    }

    private fun invalidateProgress(show: Boolean) {
        viewProgress.isVisible = show
        // The bar stays indeterminate only while visible.
        viewProgress.isIndeterminate = show
    }

    /**
     * Sends the platform, a fixed app version, the device language and the stored token as
     * Authorization with the page request. An empty url loads nothing.
     */
    private fun render(url: String) {
        if (false == TextUtils.isEmpty(url)) {
            val headers = HashMap<String, String>().apply {
                put("X-OS-Type", "Android")
                put("X-APP-Version", "v3.9.1")
                put("X-Language", lang)
                put("Authorization", preferenceRepository.token)
            }

            viewWeb.loadUrl(url, headers)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // The WebView url is null or empty before the first load, which is when the view model is
        // asked for the page.
        if (TextUtils.isEmpty(viewWeb.url)) {
            accept(LoadClinicDetailEvent(url))
        }
    }

    /**
     * A failure to start the intent, such as when no app handles the uri, is logged with its stack
     * trace instead of crashing.
     */
    private fun resolveNative(uri: Uri) {
        if (isAvailable()) {
            try {
                ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }, null)
            } catch (e: Exception) {
                val writer = StringWriter()
                e.printStackTrace(PrintWriter(writer))
                Log.e("ClinicDetailActivity", writer.toString())
            }
        }
    }

    /**
     * Launch bundle keys read in setUp for the id, title and url.
     */
    companion object {
        const val BUNDLE_ARGS_ID = "bundle.args.id"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_URL = "bundle.args.url"
    }
}
