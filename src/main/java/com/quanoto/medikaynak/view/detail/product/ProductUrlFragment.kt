/*
 * Hosts a WebView that shows a product page and lets script in the page hand links back to native
 * navigation. setUp reads the URL and product from its bundle and configures the WebView. attach
 * then subscribes to the view model and fires a LoadProductUrlEvent, and the model's storage
 * delivers the URL that render loads with app headers. Progress is toggled both by the view
 * model's Operation state and by page start and finish callbacks. The bridge routes each link to a
 * custom category screen, to an ACTION_VIEW intent, or nowhere.
 */
package com.quanoto.medikaynak.view.detail.product

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.event.detail.product.LoadProductUrlEvent
import com.quanoto.medikaynak.model.model.ProductUrlModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.vm.detail.product.ProductUrlFragmentViewModel

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_product_url_fragment.view.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.EMPTY

class ProductUrlFragment : AbstractFragment<ProductUrlModel, ProductUrlFragmentViewModel>(), ProductUrlFragmentView {

    @Inject
    lateinit var categoryResolver: CategoryResolver
    @Inject
    lateinit var preferenceRepository: PreferenceRepository
    @Inject
    lateinit var uriResolver: UriResolver

    private val locale by lazy { Locale.getDefault() }

    private val lang by lazy { locale.language }

    /**
     * Page start and finish drive the progress bar, and isAvailable guards against callbacks
     * arriving after the fragment's view is gone.
     */
    private val callback = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (isAvailable)
                invalidateProgress(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (isAvailable)
                invalidateProgress(false)
        }
    }

    /**
     * Lazy, so the injected resolvers are first read when script calls in rather than when the
     * fragment is constructed.
     */
    private val bridge by lazy {
        object : CustomCategoryBridge {

            /**
             * Called by page script under the name given to addJavascriptInterface, on a WebView
             * background thread, which is why each UI step is posted through ThreadManager.
             */
            @JavascriptInterface
            override fun resolveNative(url: String, title: String) {
                val uri = Uri.parse(url) ?: Uri.EMPTY

                val result = uriResolver.resolveUri(uri)

                // Links the uri resolver recognizes take priority over the category resolver, and
                // a link neither one recognizes is ignored.
                if (result != ResolveRequest.EMPTY) {
                    // A customCategories link opens CustomCategoryDetailActivity with the title
                    // and link supplied by the page instead of an external intent. Availability is
                    // checked again on the UI thread because the fragment may have detached in the
                    // meantime.
                    if (result.type == "customCategories") {
                        ThreadManager.runOnUiThread {
                            if (!isAvailable) return@runOnUiThread

                            val customCategoryDetailEntity = CustomCategoryDetailEntity(title, uri.toString())

                            this@ProductUrlFragment.resolveActivity(
                                componentName = CustomCategoryDetailActivity::class.java,
                                bundle = Bundle().also {
                                    it.putParcelable("bundle.args.custom.category.detail", customCategoryDetailEntity)
                                }
                            )
                        }
                        // Returns so the same link is not also passed to resolveNative.
                        return
                    }

                    ThreadManager.runOnUiThread {
                        resolveNative(uri)
                    }
                } else if (categoryResolver.resolveUri(uri) != CategoryEntity.EMPTY) {
                    ThreadManager.runOnUiThread {
                        resolveNative(uri)
                    }
                }
            }
        }
    }

    private var url = String.EMPTY
    private var product = ProductEntity.EMPTY

    override fun getLayoutRes() = R.layout.view_product_url_fragment

    /**
     * Must run before attach, since checkIfInitialLoadNeeded reads the url set here; with no
     * bundle the url stays empty and nothing loads.
     */
    override fun setUp(state: Bundle?) {
        applyThemeOptions(dark = false)
        applyStatusBarTint(dark = true)

        url = state?.getString(BUNDLE_ARGS_URL) ?: String.EMPTY
        product = state?.getParcelable(BUNDLE_ARGS_PRODUCT) ?: ProductEntity.EMPTY

        with(requireView().viewWeb.settings) {
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            displayZoomControls = false
            useWideViewPort = false
            builtInZoomControls = false
            // JavaScript is required for the bridge registered below to be reachable from the
            // page.
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }

        requireView().viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        requireView().viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        requireView().viewWeb.webViewClient = callback
    }

    override fun attach() {
        super.attach()

        // Only an Operation of type 1 shows progress; every other state, Failure included, hides
        // it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe { invalidateProgress(it) }

        disposeBag += viewModel.storage()
            .subscribe { render(it) }

        checkIfInitialLoadNeeded()
    }

    override fun render(model: ProductUrlModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> {
                // Type 1 is the load whose data is the URL to open, and all other states leave the
                // screen unchanged.
                if (model.state.type == 1) {
                    render(model.data)
                }
            }
        }
    }

    /**
     * Empty data is skipped so the WebView is never handed a blank URL. The headers carry the
     * platform, app version, device language and stored token.
     */
    private fun render(data: String) {
        if (data != String.EMPTY) {
            val map = hashMapOf<String, String>(
                "X-OS-Type" to "Android",
                "X-APP-Version" to "v3.9.1",
                "X-Language" to lang,
                "Authorization" to preferenceRepository.token
            )

            requireView().viewWeb.loadUrl(data, map)
        }
    }

    /**
     * Skips the event when the WebView already shows this URL, so attaching again does not reload
     * the page.
     */
    private fun checkIfInitialLoadNeeded() {
        if (url != String.EMPTY) {
            if (requireView().viewWeb.url != url) {
                accept(LoadProductUrlEvent(
                    url = url
                ))
            }
        }
    }

    /**
     * Shared by the view model subscription and the WebView client, so whichever reports last
     * decides what is shown.
     */
    private fun invalidateProgress(showProgress: Boolean) {
        requireView().viewProgress.isIndeterminate = showProgress
        requireView().viewProgress.isVisible = showProgress
    }

    /**
     * Hands the link to an app handling ACTION_VIEW. Failures such as no matching activity are
     * logged with the full stack trace instead of crashing.
     */
    private fun resolveNative(uri: Uri) {
        if (!isAvailable) return

        try {
            context?.also {
                ContextCompat.startActivity(
                    it,
                    Intent(Intent.ACTION_VIEW).also { intent -> intent.data = uri },
                    null
                )
            }
        } catch (e: Exception) {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            Log.e("ProductUrlFragment", sw.toString())
        }
    }

    companion object {

        private const val BUNDLE_ARGS_PRODUCT = "bundle.args.product"
        private const val BUNDLE_ARGS_URL = "bundle.args.url"

        /**
         * Stores both values under the same keys that setUp reads back.
         */
        @JvmStatic
        fun newInstance(product: ProductEntity, url: String) = ProductUrlFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putString(BUNDLE_ARGS_URL, url)
                it.putParcelable(BUNDLE_ARGS_PRODUCT, product)
            }
        }
    }
}
