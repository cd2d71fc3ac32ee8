/*
 * Shows a category's side-effect web page in a WebView and sends links tapped in that page back to
 * native screens. setUp reads the category, sets up the WebView with JavaScript, a script bridge
 * and a page client that drives the progress bar. attach wires up the toolbar and app bar streams
 * and subscribes to the view model and the active user, then asks for the first load. When the
 * view model emits operation 11, the returned URL is loaded with auth and language headers. Links
 * the page hands to the bridge go to the UI thread and open either the custom category screen or
 * an external ACTION_VIEW intent.
 */
package com.quanoto.medikaynak.view.effect

import android.annotation.SuppressLint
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
import com.quanoto.medikaynak.model.event.effect.LoadSideEffectEvent
import com.quanoto.medikaynak.model.model.SideEffectModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.effect.SideEffectFragmentViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import java.io.PrintWriter
import java.io.StringWriter
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_side_effect_fragment.*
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

class SideEffectFragment :
  AbstractFragment<SideEffectModel, SideEffectFragmentViewModel>(),
  SideEffectFragmentView {
  @Inject
  lateinit var appContext: Context
  @Inject
  lateinit var activeUser: Variable<UserEntity>
  @Inject
  lateinit var preferenceRepository: PreferenceRepository
  @Inject
  lateinit var uriResolver: UriResolver
  @Inject
  lateinit var categoryResolver: CategoryResolver

  private val locale by lazy { Locale.getDefault() }
  private val lang by lazy { locale.language }

  private var category: CategoryEntity = CategoryEntity.EMPTY

  /**
   * Lazy, so the height is read once on first access and cached, even if the app bar is later
   * resized.
   */
  private val appBarHalfHeight by lazy { viewAppBarLayout.height / 2 }

  @SuppressLint("SetJavaScriptEnabled")
  override fun setUp(state: Bundle?) {
    applyThemeOptions(false)
    applyStatusBarTint(false)
    // A missing bundle or key gives CategoryEntity.EMPTY, and checkIfInitialLoadNeeded then never
    // sends a load event.
    category = state?.getParcelable(BUNDLE_ARGS_CATEGORY) ?: CategoryEntity.EMPTY
    // Inflates the menu for the current user at once; attach then keeps it in step with later user
    // changes.
    renderUserChange(activeUser.value)
    viewWeb.settings.apply {
      setSupportZoom(false)
      setJavaScriptCanOpenWindowsAutomatically(true)
      displayZoomControls = false
      useWideViewPort = true
      builtInZoomControls = false
      javaScriptEnabled = true
      mediaPlaybackRequiresUserGesture = false
    }
    viewWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    // Pages call resolveNative through the name "CustomCategoryDetailBridge"; this first use
    // creates the lazy bridge.
    viewWeb.addJavascriptInterface(bridge, "CustomCategoryDetailBridge")
    viewWeb.webViewClient = callback
    viewAppBottomToolbar.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.INVISIBLE
  }

  override fun attach() {
    super.attach()
    // Maps the collapse offset to alpha for the bottom toolbar: with a half height of 100, offset
    // 0 gives 1.0 and offset -50 gives (100 - 50) / 100 = 0.5.
    disposeBag += viewAppBarLayout.offsetChanges().map { (appBarHalfHeight + it).toFloat() / this.appBarHalfHeight }.subscribe(viewAppBottomToolbar::bindAlpha)
    disposeBag += viewToolbar.navigationClicks().map { OpenOrCloseMenuEvent() }.subscribe(BusManager.Companion::send)
    disposeBag += viewToolbar.menuItemClicks().map { it.itemId }.subscribe(::selectMenu)
    disposeBag += viewModel.storage().subscribe(::render)
    disposeBag += activeUser.asObservable().subscribe(::renderUserChange)

    // Runs after the storage subscription, so the model state the load event produces reaches
    // render.
    checkIfInitialLoadNeeded()
  }

  override fun render(model: SideEffectModel) {
    when (val state = model.state) {
      is Idle,
      is Failure -> Unit
      is Operation -> {
        // Only operation type 11 carries a page to show; every other operation, idle and failure
        // leave the WebView as it is.
        if (state.type == 11) {
          render(model.data.url ?: String.EMPTY)
        }
      }
    }
  }

  private fun render(data: String) {
    // An empty URL skips loading, so the current page stays.
    if (TextUtils.isEmpty(data).not()) {
      val headers = HashMap<String, String>()
      headers["X-OS-Type"] = "Android"
      headers["X-APP-Version"] = "v3.9.1"
      headers["X-Language"] = lang
      // The stored token goes with the first request as the Authorization header, together with
      // the OS, version and language headers.
      headers["Authorization"] = preferenceRepository.getToken()
      viewWeb.loadUrl(data, headers)
    }
  }

  private fun checkIfInitialLoadNeeded() {
    // An empty WebView URL means nothing has loaded yet, so coming back to this fragment does not
    // load the page again.
    if (isNotCategoryEmpty && viewWeb.url.isNullOrEmpty()) {
      accept(LoadSideEffectEvent(category))
    }
  }

  /**
   * The bridge posts calls here on the UI thread; isAvailable stops an intent from starting once
   * the fragment is no longer usable.
   */
  internal fun resolveNative(uri: Uri) {
    if (isAvailable) {
      try {
        context?.run {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = uri
          ContextCompat.startActivity(this, intent, null)
        }
      } catch (ex: Exception) {
        val sw = StringWriter()
        ex.printStackTrace(PrintWriter(sw))
        Log.e("SideEffectFragment", sw.toString())
      }
    }
  }

  /**
   * Shows an indeterminate progress bar from page start to page finish, and only while the
   * fragment is available.
   */
  private val callback =
    object : WebViewClient() {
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
  private val bridge by lazy {
    object : CustomCategoryBridge {
      /**
       * Calls to JavaScript interface methods arrive on a WebView background thread, which is why
       * each UI action here is posted with ThreadManager.runOnUiThread.
       */
      @JavascriptInterface
      override fun resolveNative(url: String, title: String) {
        val uri = Uri.parse(url) ?: Uri.EMPTY
        val request = uriResolver.resolveUri(uri)
        when {
          request != ResolveRequest.EMPTY -> {
            when {
              // A customCategories link opens the detail screen with the link title and the full
              // URL; any other resolved type goes to an external viewer.
              request.type == "customCategories" ->
                ThreadManager.runOnUiThread {
                  if (isAvailable) {
                    resolveActivity(
                      CustomCategoryDetailActivity::class.java,
                      Bundle().also {
                        it.putParcelable(
                          "bundle.args.custom.category.detail",
                          CustomCategoryDetailEntity(title, uri.toString())
                        )
                      }
                    )
                  }
                }
              else -> ThreadManager.runOnUiThread { resolveNative(uri) }
            }
          }
          else ->
            when {
              // Falls back to the category resolver; a URI it knows also opens externally, and a
              // URI that neither resolver knows is ignored.
              categoryResolver.resolveUri(uri) != CategoryEntity.EMPTY ->
                ThreadManager.runOnUiThread { resolveNative(uri) }
            }
        }
      }
    }
  }
  private val glide by lazy { GlideApp.with(this) }
  private val isNotCategoryEmpty: Boolean
    get() = (category == CategoryEntity.EMPTY).not()

  private fun selectMenu(menuId: Int) {
    when (menuId) {
      R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
      R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
      else -> {
      }
    }
  }

  @SuppressLint("RestrictedApi")
  private fun renderUserChange(user: UserEntity) {
    // Clearing first matters because this runs again on every active-user emission, and inflating
    // without it would stack menu items.
    viewToolbar.menu?.clear()
    when {
      user != UserEntity.EMPTY -> {
        viewToolbar.inflateMenu(R.menu.ic_main_menu_white)
        // Loads the user's image, cropped to a circle, into the profile menu item as its icon.
        glide.load(user.imageUrl)
          .applyCircularCrop()
          .into(viewToolbar.menu.findItem(R.id.ic_action_profile).toGlideTarget(appContext))
      }
      else ->
        viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
    }
  }

  private fun invalidateProgress(show: Boolean) {
    viewProgress.visibility = when {
      show -> View.VISIBLE
      else -> View.GONE
    }
    // Indeterminate mode is switched off when hidden, so no animation keeps running on a gone
    // view.
    viewProgress.isIndeterminate = show
  }

  public override fun getLayoutRes() = R.layout.view_side_effect_fragment

  companion object {
    private const val BUNDLE_ARGS_CATEGORY = "bundle.args.category"

    @JvmStatic
    fun newInstance(category: CategoryEntity): SideEffectFragment =
      SideEffectFragment().also {
        // Stores the category under the same key setUp reads.
        it.arguments = Bundle().also { it.putParcelable(BUNDLE_ARGS_CATEGORY, category) }
      }
  }
}
