/*
 * Shows a policy page in a WebView: setUp reads the title and URL from the bundle, and attach
 * subscribes to the view model's storage, then sends a LoadPolicyEvent if the WebView is still
 * empty. Operation state of type 11 hands its data string to the WebView as a URL. The
 * WebViewClient toggles the progress bar as pages start and finish, and custom animations run on
 * open and close.
 */
package com.quanoto.medikaynak.view.policy

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.model.event.policy.LoadPolicyEvent
import com.quanoto.medikaynak.model.model.PolicyModel
import com.quanoto.medikaynak.vm.policy.PolicyBrowserActivityViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_policy_browser_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class PolicyBrowserActivity : AbstractActivity<PolicyModel, PolicyBrowserActivityViewModel>(), PolicyBrowserActivityView {

    @Inject lateinit var podcastPlayerManager: PodcastPlayerManager

    /**
     * Page callbacks touch the progress view only while isAvailable() is true, showing it on start
     * and hiding it on finish.
     */
    private val callback = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (isAvailable()) {
                invalidateProgress(true)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (isAvailable()) {
                invalidateProgress(false)
            }
        }
    }

    private var title: String = String.EMPTY
    private var url: String = String.EMPTY

    override fun getLayoutRes(): Int = R.layout.view_policy_browser_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        // A null bundle or missing key leaves the title or URL empty; an empty URL is still sent
        // by checkIfInitialLoadNeeded, but render skips empty data, so nothing loads.
        title = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        url = state?.getString(BUNDLE_ARGS_URL) ?: String.EMPTY
        // Pauses only when the player is set to play, so the podcast does not sound over page
        // media, which may start without a user gesture.
        if (podcastPlayerManager.nativePlayer().playWhenReady) {
            podcastPlayerManager.pause(true)
        }
        viewTextTitle.text = title
        val webSettings = viewWeb.settings
        webSettings.setSupportZoom(false)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        viewWeb.webViewClient = callback
    }

    override fun attach() {
        super.attach()
        disposeBag += viewToolbar.navigationClicks().subscribe { finish() }
        // Storage is subscribed before the load check, so state produced in answer to that event
        // already has a subscriber.
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * onBackPressed also ends here; the exit animation is set after super.finish() so it replaces
     * the default one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: PolicyModel) {
        when (model.state) {
            is Idle -> Unit
            is Operation -> when (model.state.type) {
                // Only operation type 11 loads anything; other operation types, Idle and Failure
                // are ignored.
                11 -> render(model.data)
            }
            is Failure -> Unit
        }
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        viewProgress.isIndeterminate = showProgress
    }

    private fun render(data: String) {
        if (!TextUtils.isEmpty(data)) {
            viewWeb.loadUrl(data)
        }
    }

    /**
     * When the WebView already has a URL, no event is sent, so a repeated attach does not reload
     * the page.
     */
    private fun checkIfInitialLoadNeeded() {
        val currentUrl = viewWeb.url
        if (TextUtils.isEmpty(currentUrl)) {
            accept(LoadPolicyEvent(url))
        }
    }

    companion object {
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_URL = "bundle.args.url"
    }
}
