/*
 * Shows a link inside a WebView, with back, forward, refresh and close buttons and a progress bar
 * that runs while a page loads. The link arrives in a bundle. It is sent to the view model as a
 * LoadLinkEvent, and it is loaded when the model comes back as an Operation of type 1. Pages can
 * call a JavaScript bridge. The bridge uses UriResolver and CategoryResolver to decide whether to
 * open the custom category detail screen, hand the URI to another app through ACTION_VIEW, or
 * ignore it.
 */
package com.quanoto.medikaynak.view.link

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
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
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.event.link.LoadLinkEvent
import com.quanoto.medikaynak.model.model.LinkModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.vm.link.InAppBrowserActivityViewModel
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_in_app_browser_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class InAppBrowserActivity : AbsPodcastPlayerHostActivity<LinkModel, InAppBrowserActivityViewModel>(), InAppBrowserActivityView {

    companion object {

        const val BUNDLE_ARGS_LINK = "bundle.args.link"
    }

    @Inject
    lateinit var categoryResolver: CategoryResolver

    @Inject
    lateinit var uriResolver: UriResolver

    /**
     * Page callbacks can arrive after the activity is gone, so each one checks isAvailable before
     * touching the progress view.
     */
    private val callback: WebViewClient = object : WebViewClient() {

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            if (isAvailable()) {
                invalidateProgress(true)
            }
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            if (isAvailable()) {
                invalidateProgress(false)
            }
        }
    }

    private val bridge: CustomCategoryBridge by lazy {
        object : CustomCategoryBridge {

            @JavascriptInterface
            override fun resolveNative(url: String, title: String) {
                val uri = Uri.parse(url) ?: Uri.EMPTY
                val request: ResolveRequest = uriResolver.resolveUri(uri)
                // The first branch handles a URI that UriResolver recognises. A URI it does not
                // recognise is opened only if CategoryResolver maps it to a non-empty category.
                // Any other URI is dropped.
                if (ResolveRequest.EMPTY != request) {
                    // A "customCategories" request opens CustomCategoryDetailActivity with the
                    // page's title and URL. Every other recognised type goes to resolveNative as
                    // an ACTION_VIEW intent.
                    if (request.type == "customCategories") {
                        ThreadManager.runOnUiThread {
                            if (isAvailable()) {
                                this@InAppBrowserActivity.resolveActivity(
                                    CustomCategoryDetailActivity::class.java,
                                    bundleOf("bundle.args.custom.category.detail" to CustomCategoryDetailEntity(title, uri.toString()))
                                )
                            }
                        }
                    } else {
                        // No isAvailable check is needed here because resolveNative performs its
                        // own.
                        ThreadManager.runOnUiThread {
                            this@InAppBrowserActivity.resolveNative(uri)
                        }
                    }
                } else {
                    if (categoryResolver.resolveUri(uri) != CategoryEntity.EMPTY) {
                        ThreadManager.runOnUiThread {
                            this@InAppBrowserActivity.resolveNative(uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set in setUp and Uri.EMPTY until then. The page that render loads is always this value.
     */
    private var uri: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        // The entry animation and the transparent status bar are set before super.onCreate. The
        // exit animation in finish reverses this transition.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setUp(state: Bundle?) {
        // A missing bundle or a missing entry leaves the uri as Uri.EMPTY, and
        // checkIfInitialLoadNeeded then skips loading.
        this.uri = state?.getParcelable<Uri>(BUNDLE_ARGS_LINK) ?: Uri.EMPTY
        viewWeb.settings.run {
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            displayZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            useWideViewPort = true
            builtInZoomControls = false
        }
        viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Pages reach the bridge under the name CustomCategoryDetailBridge.
        viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        viewWeb.webViewClient = callback
    }

    override fun getLayoutRes(): Int = R.layout.view_in_app_browser_activity

    override fun onResume() {
        super.onResume()
        viewWeb.onResume()
    }

    override fun onPause() {
        // Pausing the WebView before super stops its timers and media while the activity is in the
        // background.
        viewWeb.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Frees the WebView's native resources. The WebView must not be used after this call.
        viewWeb.destroy()
        super.onDestroy()
    }

    override fun attach() {
        super.attach()

        // The filter stops back and forward clicks from doing anything when the WebView has no
        // history in that direction.
        disposeBag += viewBackButton.clicks()
            .filter { viewWeb.canGoBack() }
            .subscribe { viewWeb.goBack() }
        disposeBag += viewNextButton.clicks()
            .filter { viewWeb.canGoForward() }
            .subscribe { viewWeb.goForward() }
        disposeBag += viewRefreshButton.clicks()
            .subscribe { viewWeb.reload() }
        disposeBag += viewCloseButton.clicks()
            .subscribe { finish() }
        disposeBag += viewModel.storage()
            .subscribe(this::render)
        // Runs after the storage subscription is in place, so the model produced by the event
        // reaches render.
        checkIfInitialLoadNeeded()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    override fun render(model: LinkModel) {
        // The trailing let makes this when an expression, so the compiler requires every state to
        // be handled. Idle, Failure and any Operation type other than 1 change nothing.
        when (model.state) {
            is Idle,
            is Failure -> Unit
            is Operation -> when (model.state.type) {
                1 -> render(data = model.data)
                else -> Unit
            }
        }.let { }
    }

    private fun render(data: Uri) {
        // A load starts only when the model carries a non-empty Uri. The URL loaded is the
        // activity's uri field, not data.
        if (Uri.EMPTY != data) {
            viewWeb.loadUrl(uri.toString())
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // A WebView that already has a URL is not reloaded when attach runs again, for example
        // after the view is reattached.
        if (null == viewWeb.url && Uri.EMPTY != uri) {
            accept(LoadLinkEvent(uri))
        }
    }

    private fun invalidateProgress(enable: Boolean) {
        // true shows an indeterminate bar while a page loads. false hides the bar so it takes no
        // space.
        val visibility = if (enable) View.VISIBLE else View.GONE
        viewProgress.visibility = visibility
        viewProgress.isIndeterminate = enable
    }

    fun resolveNative(uri: Uri) {
        if (isAvailable()) {
            try {
                // Exceptions, such as there being no app for the URI, are caught and logged with
                // their stack trace instead of crashing the browser.
                ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW).setData(uri), null)
            } catch (throwable: Exception) {
                val errors = StringWriter()
                throwable.printStackTrace(PrintWriter(errors))
                Log.e("InAppBrowserActivity", errors.toString())
            }
        }
    }
}
