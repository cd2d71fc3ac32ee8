/*
 * Shows a custom category's web page in a WebView and hands links the page reports back to native
 * screens. The page address comes from the launching intent's data URI, or else from a parcelable
 * entity in the setup bundle. attach subscribes render to the view model's storage and, when the
 * WebView has no URL yet, sends a load event. An Operation of type 11 carries the URL string,
 * which is loaded with platform, version, language and authorization headers. A JavaScript bridge
 * checks each reported link against two resolvers and opens recognised ones with a VIEW intent on
 * the UI thread.
 */
package com.quanoto.medikaynak.view.detail.ccategory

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

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.event.detail.ccategory.LoadCustomCategoryDetailEvent
import com.quanoto.medikaynak.model.model.CustomCategoryDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.vm.detail.ccategory.CustomCategoryDetailActivityViewModel

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_custom_category_detail_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class CustomCategoryDetailActivity :
    AbsPodcastPlayerHostActivity<CustomCategoryDetailModel, CustomCategoryDetailActivityViewModel>(),
    CustomCategoryDetailActivityView {

    companion object {
        /**
         * Key under which setUp reads the parcelable CustomCategoryDetailEntity from the bundle.
         */
        const val BUNDLE_ARGS_CUSTOM_CATEGORY_DETAIL = "bundle.args.custom.category.detail"
    }

    @Inject
    lateinit var categoryResolver: CategoryResolver
    @Inject
    lateinit var preferenceRepository: PreferenceRepository
    @Inject
    lateinit var uriResolver: UriResolver

    // shows the progress bar while a page is loading
    private val callback = object : WebViewClient() {
        // Progress changes are applied only while isAvailable holds.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (isAvailable) {
                invalidateProgress(true)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (isAvailable) {
                invalidateProgress(false)
            }
        }
    }

    // opens links from the page natively when one of the resolvers knows them
    private val bridge by lazy {
        object : CustomCategoryBridge {
            @JavascriptInterface
            override fun resolveNative(url: String?, title: String?) {
                // Called from page JavaScript, which a WebView runs off the UI thread, hence the
                // hop to the UI thread before starting an activity.
                val uri = Uri.parse(url) ?: Uri.EMPTY
                // uriResolver is tried first, and categoryResolver only when it returns EMPTY.
                // Both lead to the same VIEW intent, and a link neither resolver recognises is
                // silently ignored.
                if (uriResolver.resolveUri(uri) != ResolveRequest.EMPTY) {
                    ThreadManager.runOnUiThread(Runnable { this@CustomCategoryDetailActivity.resolveNative(uri) })
                } else if (categoryResolver.resolveUri(uri) != CategoryEntity.EMPTY) {
                    ThreadManager.runOnUiThread(Runnable { this@CustomCategoryDetailActivity.resolveNative(uri) })
                }
            }
        }
    }

    private val locale: Locale by lazy { Locale.getDefault() }
    /**
     * Computed once from the default locale and sent as the X-Language header on each load.
     */
    private val lang: String by lazy { locale.language }
    /**
     * Stays EMPTY unless setUp finds a bundle entity or an intent URI, and while EMPTY no load
     * event is sent.
     */
    private var customCategoryDetail: CustomCategoryDetailEntity = CustomCategoryDetailEntity.EMPTY
    private var uri: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT);
        // Read before super.onCreate, so the field is set before anything the base onCreate
        // invokes.
        uri = intent.data ?: Uri.EMPTY
        val id = com.quanoto.medikaynak.R.anim.translate_right_in
        val value = com.quanoto.medikaynak.R.anim.scale_out
        // Enter animation, reversed in finish with scale_in and translate_right_out.
        this.overridePendingTransition(id, value)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_custom_category_detail_activity
    }

    override fun setUp(state: Bundle?) {
        customCategoryDetail = state?.getParcelable<CustomCategoryDetailEntity>(BUNDLE_ARGS_CUSTOM_CATEGORY_DETAIL)
            ?: CustomCategoryDetailEntity.EMPTY
        // An intent URI replaces any bundle entity and leaves the title empty. For example,
        // opening with data URI U gives entity (empty, "U"), so the logo shows instead of a title.
        if (uri != Uri.EMPTY) {
            customCategoryDetail = CustomCategoryDetailEntity(String.EMPTY, uri.toString())
        }
        if (TextUtils.isEmpty(customCategoryDetail.title)) {
            viewLogoImage.setVisibility(View.VISIBLE)
            viewTextTitle.setVisibility(View.GONE)
        } else {
            viewLogoImage.setVisibility(View.GONE)
            viewTextTitle.setVisibility(View.VISIBLE)
            viewTextTitle.setText(customCategoryDetail.title)
        }
        viewWeb.settings.setSupportZoom(false)
        viewWeb.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        viewWeb.settings.setDisplayZoomControls(false)
        viewWeb.settings.setUseWideViewPort(false)
        viewWeb.settings.builtInZoomControls = false
        viewWeb.getSettings().setDomStorageEnabled(true)
        viewWeb.getSettings().setJavaScriptEnabled(true)
        viewWeb.settings.mediaPlaybackRequiresUserGesture = false
        viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Page scripts reach the bridge object under this name.
        viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        viewWeb.setWebViewClient(callback)
    }

    override fun attach() {
        super.attach()
        disposeBag += viewToolbar.navigationClicks()
            .subscribe { finish() }
        disposeBag += viewModel.storage()
            .subscribe(::render)
        // Runs after the storage subscription, so the model produced by the load event reaches
        // render. The empty-URL check stops a reload when attach runs again.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        // Closes the screen directly instead of going back through WebView history.
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: CustomCategoryDetailModel) {
        val stateValue = model.state
        if (stateValue is Idle || stateValue is Failure) {
        } else if (stateValue is Operation) {
            // Only type 11 loads anything. Idle, Failure and other Operation types leave the page
            // as is, and any other state type throws.
            if (stateValue.type == 11) {
                render(model.data)
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (customCategoryDetail != CustomCategoryDetailEntity.EMPTY && TextUtils.isEmpty(viewWeb.url)) {
            accept(LoadCustomCategoryDetailEvent(customCategoryDetail))
        }
    }

    private fun render(data: String?) {
        // Null or empty data is ignored. Any other string is used as the URL.
        if (!TextUtils.isEmpty(data)) {
            val headers = HashMap<String, String>()
            headers["X-OS-Type"] = "Android"
            headers["X-APP-Version"] = "v3.9.1"
            headers["X-Language"] = lang
            // The stored token is sent as the Authorization header on every page load.
            headers["Authorization"] = preferenceRepository.token
            viewWeb.loadUrl(data!!, headers)
        }
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewProgress.setVisibility(if (showProgress) View.VISIBLE else View.GONE)
        viewProgress.setIndeterminate(showProgress)
    }

    fun resolveNative(uri: Uri) {
        // Public so the bridge can call it. The launch is skipped when not available, and failures
        // such as no activity handling the URI are only logged.
        if (isAvailable) {
            try {
                ContextCompat.startActivity(this, Intent("android.intent.action.VIEW").apply { data = uri }, null)
            } catch (exception: Exception) {
                Log.e("CustomCategoryDetailActivity", "Unable to open link", exception)
            }
        }
    }
}
