/*
 * Shows a consult case page for one category in a WebView, with a progress bar while each page
 * loads. newInstance stores the category in the arguments, and setUp reads it back under the same
 * key from the bundle it is given. attach subscribes to app bar offsets, toolbar clicks, the view
 * model's storage and the active user. It then asks the view model to load, but only when a
 * category is present and the WebView holds no URL yet. Links that the page's script passes to the
 * bridge either open a custom category detail screen or go to an ACTION_VIEW intent.
 */
package com.quanoto.medikaynak.view.consult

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
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.consult.LoadConsultCaseEvent
import com.quanoto.medikaynak.model.model.ConsultModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.consult.ConsultCaseFragmentViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import kotlinx.android.synthetic.main.view_consult_case_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class ConsultCaseFragment : AbstractFragment<ConsultModel,
        ConsultCaseFragmentViewModel>(), ConsultCaseFragmentView {

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var categoryResolver: CategoryResolver

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var uriResolver: UriResolver

    private val locale by lazy { Locale.getDefault() }

    private val lang by lazy { locale.language }

    /**
     * Page start shows an indeterminate progress bar and page finish hides it; the isAvailable
     * guard skips both view updates whenever it returns false.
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

    private val bridge by lazy {
        object : CustomCategoryBridge {
            @JavascriptInterface
            override fun resolveNative(url: String, title: String) {
                val uri = Uri.parse(url) ?: Uri.EMPTY
                val resolveRequest = uriResolver.resolveUri(uri)
                // uriResolver is tried first. A result of type "customCategories" opens
                // CustomCategoryDetailActivity, and any other resolved type goes to resolveNative.
                // When uriResolver returns EMPTY, categoryResolver decides: a non-empty category
                // also goes to resolveNative, and otherwise the link is dropped.
                if (resolveRequest != ResolveRequest.EMPTY) {
                    if (resolveRequest.type == "customCategories") {
                        ThreadManager.runOnUiThread {
                            if (isAvailable()) {
                                // The title comes from the page script, and the URL is the parsed
                                // uri turned back into a string.
                                val entity = CustomCategoryDetailEntity(title, uri.toString())
                                resolveActivity(CustomCategoryDetailActivity::class.java, Bundle().apply {
                                    putParcelable("bundle.args.custom.category.detail", entity)
                                })
                            }
                        }
                    } else {
                        ThreadManager.runOnUiThread {
                            this@ConsultCaseFragment.resolveNative(uri)
                        }
                    }
                } else {
                    val category = categoryResolver.resolveUri(uri)
                    if (category != CategoryEntity.EMPTY) {
                        ThreadManager.runOnUiThread {
                            this@ConsultCaseFragment.resolveNative(uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Computed once, on the first offset emission, and cached; later changes to the app bar height
     * are not picked up.
     */
    private val appBarHalfHeight by lazy { viewAppBarLayout.height / 2 }

    /**
     * Stays EMPTY until setUp finds a category, and while EMPTY checkIfInitialLoadNeeded never
     * loads.
     */
    private var category = CategoryEntity.EMPTY

    private val glide by lazy { GlideApp.with(this) }

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)

        // A null bundle or a missing key falls back to EMPTY.
        category = state?.getParcelable(BUNDLE_ARGS_CATEGORY) ?: CategoryEntity.EMPTY

        // Builds the menu for the current user right away; attach then keeps it in step with later
        // user changes.
        renderUserChange(activeUser.value)

        viewWeb.settings.apply {
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            displayZoomControls = false
            useWideViewPort = true
            builtInZoomControls = false
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }

        viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Page script must call the bridge by this exact name to reach resolveNative.
        viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
        viewWeb.webViewClient = callback

        viewAppBottomToolbar.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.INVISIBLE
    }

    override fun attach() {
        // The app bar offset is 0 when fully expanded and negative while collapsing. With a half
        // height of 100, an offset of -50 gives alpha 0.5 and -100 gives 0, so the bottom toolbar
        // is invisible once half the bar has collapsed.
        super.attach()
        // fades the bottom toolbar as the app bar collapses
        disposeBag += viewAppBarLayout.offsetChanges()
                .map { (appBarHalfHeight + it).toFloat() / appBarHalfHeight.toFloat() }
                .subscribe { viewAppBottomToolbar.bindAlpha(it) }

        // The navigation icon does not toggle a menu itself; it posts OpenOrCloseMenuEvent on the
        // bus for another subscriber to handle.
        disposeBag += viewToolbar.navigationClicks()
                .map { OpenOrCloseMenuEvent() }
                .subscribe { BusManager.send(it) }

        disposeBag += viewToolbar.menuItemClicks()
                .map { it.itemId }
                .subscribe { selectMenu(it) }

        disposeBag += viewModel.storage().subscribe { render(it) }

        disposeBag += activeUser.asObservable().subscribe { renderUserChange(it) }

        // Runs after the storage subscription, so the model produced by the load event reaches
        // render.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: ConsultModel) {
        when (model.state) {
            Idle, is Failure -> {
            }

            is Operation -> {
                // Only an Operation of type 11 loads a page. A null url becomes an empty string,
                // which the String overload ignores.
                when (model.state.type) {
                    11 -> {
                        render(model.data.url ?: "")
                    }
                }
            }
        }
    }

    /**
     * Loads the URL with client headers: OS type, app version, the device language and the stored
     * token as Authorization. An empty URL loads nothing.
     */
    private fun render(data: String) {
        if (!data.isEmpty()) {
            val headers = HashMap<String, String>()
            headers["X-OS-Type"] = "Android"
            headers["X-APP-Version"] = "v3.9.1"
            headers["X-Language"] = lang
            headers["Authorization"] = preferenceRepository.token
            viewWeb.loadUrl(data, headers)
        }
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        // The bar spins only while shown, so a hidden bar is also left non-indeterminate.
        viewProgress.isIndeterminate = showProgress
    }

    private fun checkIfInitialLoadNeeded() {
        if (category != CategoryEntity.EMPTY) {
            // An empty WebView URL means nothing has loaded yet, so attaching again after a page
            // is up does not reload it.
            if (TextUtils.isEmpty(viewWeb.url)) {
                accept(LoadConsultCaseEvent(category))
            }
        }
    }

    private fun selectMenu(menuId: Int) {
        // Menu ids other than search and profile are ignored.
        when (menuId) {
            R.id.ic_action_search -> {
                resolveActivity(SearchActivity::class.java)
            }
            R.id.ic_action_profile -> {
                resolveActivity(ProfileActivity::class.java)
            }
            else -> {
            }
        }
    }

    /**
     * Internal, so the bridge can call it through the outer instance. Opens the uri with
     * ACTION_VIEW only while the fragment is available and has a context. Any exception from
     * startActivity, such as no app handling the uri, is logged rather than thrown.
     */
    internal fun resolveNative(uri: Uri) {
        if (isAvailable()) {
            try {
                val context = context
                if (context != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    ContextCompat.startActivity(context, intent, null)
                }
            } catch (ex: Exception) {
                Log.e("ConsultCaseFragment", "Unable to open link", ex)
            }
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // Clearing first keeps repeated user changes from stacking duplicate menu items.
        viewToolbar.menu?.clear()
        if (user != UserEntity.EMPTY) {
            // A signed-in user gets the menu with a profile item, whose icon Glide replaces with
            // the user's image cropped to a circle.
            viewToolbar.inflateMenu(R.menu.ic_main_menu_white)
            val menuItem = viewToolbar.menu.findItem(R.id.ic_action_profile)
            val request = glide.load(user.imageUrl).applyCircularCrop()
            val target = menuItem.toGlideTarget(appContext)
            request.into(target)
        } else {
            // Without a user, the menu variant without a profile image is used.
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_consult_case_fragment

    companion object {

        private const val BUNDLE_ARGS_CATEGORY = "bundle.args.category"

        @JvmStatic
        fun newInstance(category: CategoryEntity): ConsultCaseFragment {
            return ConsultCaseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_ARGS_CATEGORY, category)
                }
            }
        }
    }
}
