/*
 * Shows a category's web page under a collapsing toolbar and sends links that the page reports to
 * native screens. setUp reads the category, fills the toolbar titles, and sets up the WebView with
 * a JavaScript bridge and a client that toggles the progress bar. attach then wires the scroll,
 * menu and navigation streams, subscribes to the view model and the active user, and asks for the
 * first load. The view model's load operation comes back through render, which opens the category
 * URL with app headers. Links sent from the page reach the bridge, which opens either the custom
 * category detail screen or a view intent.
 */
package com.quanoto.medikaynak.view.custom

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.js.CustomCategoryBridge
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.custom.LoadCustomCategoryEvent
import com.quanoto.medikaynak.model.model.CustomCategoryModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.custom.CustomCategoryFragmentViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_custom_category_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class CustomCategoryFragment : AbstractFragment<CustomCategoryModel, CustomCategoryFragmentViewModel>(), CustomCategoryFragmentView {

    /* DI */

    @Inject lateinit var activeUser: Variable<UserEntity>
    @Inject lateinit var appContext: Context
    @Inject lateinit var categoryResolver: CategoryResolver
    @Inject lateinit var deviceNotchManager: DeviceNotchManager
    @Inject lateinit var preferenceRepository: PreferenceRepository
    @Inject lateinit var uriResolver: UriResolver

    /* SOURCE AND CALLBACKS */

    private val locale by lazy { Locale.getDefault() }
    private val lang by lazy { locale.language }
    /**
     * Computed once, on first use, from the laid-out app bar height. It is the reference value for
     * the collapse progress computed in attach.
     */
    private val appBarHalfHeight by lazy { viewAppBarLayout.height / 2 }

    /**
     * Both callbacks check isAvailable first, so viewProgress is only touched while the fragment
     * reports itself available.
     */
    private val callback = object : WebViewClient() {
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

    /**
     * Called by page script through the name registered in setUp. WebView runs such calls off the
     * main thread, so every UI action is posted with runOnUiThread.
     */
    private val bridge by lazy {
        object : CustomCategoryBridge {
            @JavascriptInterface override fun resolveNative(url: String?, title: String?) {
                val uri = Uri.parse(url) ?: Uri.EMPTY
                val request = uriResolver.resolveUri(uri)
                // uriResolver is tried first. Only when it returns EMPTY does categoryResolver get
                // a turn. If both come back empty, the link is ignored.
                if (request != ResolveRequest.EMPTY) {
                    val type = request.type
                    // Custom category links open the in-app detail screen with the page's title
                    // and the link. Any other resolved type becomes a view intent through
                    // resolveNative.
                    if (type == "customCategories") {
                        ThreadManager.runOnUiThread(Runnable {
                            // This is checked again inside the posted runnable because the
                            // fragment may no longer be available by the time the runnable runs.
                            if (isAvailable) {
                                val entity = CustomCategoryDetailEntity(title, uri.toString())
                                val args = Bundle()
                                args.putParcelable("bundle.args.custom.category.detail", entity)
                                this@CustomCategoryFragment.resolveActivity(CustomCategoryDetailActivity::class.java, args)
                            }
                        })
                    } else {
                        ThreadManager.runOnUiThread(Runnable { this@CustomCategoryFragment.resolveNative(uri) })
                    }
                } else {
                    val resolvedCategory = categoryResolver.resolveUri(uri)
                    if (resolvedCategory != CategoryEntity.EMPTY) {
                        ThreadManager.runOnUiThread(Runnable { this@CustomCategoryFragment.resolveNative(uri) })
                    }
                }
            }
        }
    }

    /* UTILS */

    private val glide by lazy { GlideApp.with(this@CustomCategoryFragment) }

    /* DATA */

    private var category = CategoryEntity.EMPTY

    /* LIFECYCLE METHOD */

    override fun getLayoutRes(): Int = R.layout.view_custom_category_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)
        // Falls back to EMPTY when the bundle or key is missing. With EMPTY,
        // checkIfInitialLoadNeeded never requests a load.
        category = state?.getParcelable(BUNDLE_ARGS_CATEGORY) ?: CategoryEntity.EMPTY
        renderUserChange(activeUser.value)
        val title = category.title ?: String.EMPTY
        // An empty subtitle repeats the title. For example, title "News" with a subtitle of ""
        // gives "News" on both bottom toolbars.
        val subtitle = if (TextUtils.isEmpty(category.subTitle)) {
            category.title ?: String.EMPTY
        } else {
            category.subTitle ?: String.EMPTY
        }
        viewCollapsingToolbarLayout.apply {
            setTitle(title)
        }
        viewAppBottomToolbar.apply {
            setTitle(title)
        }
        viewAppBottomSubToolbar.apply {
            setTitle(subtitle)
        }
        viewToolbarTextTitle.apply {
            this.text = title
        }
        viewWeb.apply {
            this.settings.apply {
                setSupportZoom(false)
                javaScriptCanOpenWindowsAutomatically = true
                displayZoomControls = false
                useWideViewPort = true
                builtInZoomControls = false
                // JavaScript must be on for the bridge registered below to be callable from the
                // page.
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
                loadsImagesAutomatically = true
            }
        }
        viewWeb.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        viewWeb.apply {
            // Page script reaches the bridge as CustomCategoryDetailBridge.resolveNative(url,
            // title).
            addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        }
        viewWeb.apply {
            this.webViewClient = callback
        }
        viewAppBottomToolbar.apply {
            findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.INVISIBLE
        }
        deviceNotchManager.applyNotchForDevice(viewCollapsingToolbarLayout)
    }

    override fun attach() {
        super.attach()
        // The collapse offset goes from 0 when expanded to minus the bar height when collapsed.
        // With a height of 200 (half 100), an offset of 0 gives 1.0, -100 gives 0.0 and -200 gives
        // -1.0. The notch title receives 1 minus that value, and the bottom toolbar's alpha is
        // bound to the value itself.
        disposeBag += viewAppBarLayout.offsetChanges()
                .map { (appBarHalfHeight + it).toFloat() / appBarHalfHeight }
                .doOnNext { progress ->
                    deviceNotchManager.applyNotchToolbarTitle(viewToolbar, 1 - progress)
                }
                .subscribe(viewAppBottomToolbar::bindAlpha)
        disposeBag += viewToolbar.navigationClicks()
                .map { OpenOrCloseMenuEvent() }
                .subscribe(BusManager.Companion::send)
        disposeBag += viewToolbar.menuItemClicks()
                .map { it.itemId }
                .subscribe(::selectMenu)
        // Model updates arrive here; the load operation ends in render(CategoryEntity).
        disposeBag += viewModel.storage()
                .subscribe(this@CustomCategoryFragment::render)
        // Rebuilds the toolbar menu each time the active user emits.
        disposeBag += activeUser.asObservable()
                .subscribe(::renderUserChange)
        // Runs after the subscriptions above, so the model's answer to the load event is observed.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: CustomCategoryModel) {
        val state = model.state
        when (state) {
            is Idle -> {
            }
            is Failure -> showErrorSnackbar(state.error)
            is Operation -> {
                // 11: load custom category operation
                if (state.type == 11) {
                    render(model.data)
                }
            }
        }
    }

    /**
     * The bar is hidden with GONE and made non-indeterminate together, so a hidden bar keeps no
     * animation running.
     */
    private fun invalidateProgress(showProgress: Boolean) {
        with(viewProgress) {
            visibility = if (showProgress) View.VISIBLE else View.GONE
            isIndeterminate = showProgress
        }
    }

    /**
     * Ids other than search and profile are ignored.
     */
    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_search -> {
                resolveActivity(SearchActivity::class.java)
            }
            R.id.ic_action_profile -> {
                resolveActivity(ProfileActivity::class.java)
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // The load is only requested while the WebView has no URL, so attaching again keeps the
        // page already shown. The app bar is collapsed in every case.
        if (category != CategoryEntity.EMPTY && TextUtils.isEmpty(viewWeb.url)) {
            accept(LoadCustomCategoryEvent(category))
        }
        viewAppBarLayout.setExpanded(false)
    }

    private fun render(data: CategoryEntity) {
        if (data != CategoryEntity.EMPTY) {
            val url = data.url ?: String.EMPTY
            // The Authorization header carries the stored preference token. X-Language carries the
            // device language read once through the lazy locale.
            val headers = hashMapOf(Pair("X-OS-Type", "Android"),
                    Pair("X-APP-Version", "v3.9.1"),
                    Pair("X-Language", lang),
                    Pair("Authorization", preferenceRepository.token))
            viewWeb.apply {
                loadUrl(url, headers)
            }
        }
    }

    /**
     * Hands the URI to whatever activity handles ACTION_VIEW. Any exception, for example when no
     * activity matches, is logged with its full stack trace instead of being thrown.
     */
    internal fun resolveNative(uri: Uri) {
        if (isAvailable) {
            try {
                val canBeResolved = context
                if (canBeResolved != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    ContextCompat.startActivity(canBeResolved, intent, null)
                }
            } catch (throwable: Exception) {
                val writer = StringWriter()
                val printWriter = PrintWriter(writer)
                throwable.printStackTrace(printWriter)
                Log.e("CustomCategoryFragment", writer.toString())
            }
        }
    }

    private fun renderUserChange(activeUser: UserEntity) {
        // inflateMenu adds to the items already present, so the menu is cleared first; otherwise
        // each user change would duplicate the items.
        viewToolbar.menu?.clear()
        if (activeUser != UserEntity.EMPTY) {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_white)
            // A signed-in user's image is loaded circle-cropped into a target built from the
            // profile menu item.
            viewToolbar.menu.findItem(R.id.ic_action_profile).apply {
                glide.load(activeUser.imageUrl)
                        .applyCircularCrop()
                        .into(toGlideTarget(appContext))
            }
        } else {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }

    companion object {

        private const val BUNDLE_ARGS_CATEGORY = "bundle.args.category"

        /**
         * Stores the category under the same key that setUp reads.
         */
        @JvmStatic fun newInstance(category: CategoryEntity): CustomCategoryFragment {
            val fragment = CustomCategoryFragment()
            val arguments = Bundle()
            arguments.putParcelable(BUNDLE_ARGS_CATEGORY, category)
            fragment.arguments = arguments
            return fragment
        }
    }
}
