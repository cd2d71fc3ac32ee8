/*
 * Shows one product passed in the launch bundle. setUp reads the ProductEntity, colors the tabs
 * and header from its palette, loads both images with Glide and logs a detail-view analytics
 * event. attach then wires the pager adapter and the toolbar, schedules a one-time app-bar
 * collapse, and fills the category list that the adapter was built with from the product's
 * categories. detach undoes the registration and cancels a pending collapse. Custom transitions
 * run on entry and whenever finish is called.
 */
package com.quanoto.medikaynak.view.detail.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.PaletteEntity
import com.quanoto.medikaynak.model.entity.ProductCategoryEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.model.ProductDetailModel
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.view.adapter.detail.product.ProductDetailAdapter
import com.quanoto.medikaynak.vm.detail.product.ProductDetailActivityViewModel
import com.quanoto.medikaynak.widget.AspectImageView
import com.quanoto.medikaynak.widget.ProductContentLayout
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.rx.extensions.v7.util.navigationClicks
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ProductDetailActivity :
  AbsPodcastPlayerHostActivity<ProductDetailModel, ProductDetailActivityViewModel>(),
  ProductDetailActivityView {

  @Inject
  lateinit var dataSender: DataSender

  /**
   * The adapter is built on first access with whatever product holds at that moment, so it must
   * not be touched before setUp assigns product. It holds the same dataSet instance that
   * checkIfInitialLoadNeeded fills.
   */
  private val productDetailAdapter: ProductDetailAdapter by lazy {
    ProductDetailAdapter(supportFragmentManager, product, dataSet)
  }

  private val dataSet by lazy {
    ObservableList<ProductCategoryEntity>()
  }

  private val glide: GlideRequests by lazy {
    GlideApp.with(this)
  }

  // collapses the app bar once the screen is shown
  private val runnable by lazy {
    Runnable {
      if (isAvailable()) findViewById<AppBarLayout>(R.id.viewAppBarLayout).setExpanded(false, true)
    }
  }

  /**
   * This stays EMPTY when the bundle lacks a product, and checkIfInitialLoadNeeded then adds
   * nothing.
   */
  private var product: ProductEntity = ProductEntity.EMPTY

  /**
   * This is set on the first attach and never reset, so the delayed collapse is posted at most
   * once per activity instance.
   */
  private val state by lazy {
    AtomicBoolean(false)
  }

  override fun getLayoutRes(): Int = R.layout.view_product_detail_activity

  override fun onCreate(savedInstanceState: Bundle?) {
    // The entry transition is set before the base class runs its creation steps.
    overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
    super.onCreate(savedInstanceState)
  }

  override fun render(model: ProductDetailModel) {

  }

  override fun setUp(bundle: Bundle?) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT

    applyStatusBarTint(true)

    product = bundle?.getParcelable<ProductEntity>(BUNDLE_ARGS_PRODUCT) ?: ProductEntity.EMPTY
    val palette = product.palette ?: PaletteEntity.EMPTY
    // Palette colors apply only when the product carries a non-empty palette. Color.parseColor
    // throws IllegalArgumentException for a malformed color string.
    val unselectedColor = if (palette != PaletteEntity.EMPTY) {
      Color.parseColor(palette.defaultTextColor)
    } else {
      ContextCompat.getColor(this, R.color.blue_grey)
    }
    val selectedColor =
      if (palette != PaletteEntity.EMPTY) Color.parseColor(palette.selectedTextColor)
      else ContextCompat.getColor(this, R.color.dark_blue_grey)
    findViewById<TabLayout>(R.id.viewTabLayout).setTabTextColors(unselectedColor, selectedColor)
    findViewById<TabLayout>(R.id.viewTabLayout).setSelectedTabIndicatorColor(selectedColor)
    // This is the adapter's first access, so it comes after product is read from the bundle above.
    findViewById<ViewPager>(R.id.viewPager).adapter = productDetailAdapter


    findViewById<ProductContentLayout>(R.id.viewProductContentLayout).bindProduct(product)
    findViewById<ProductContentLayout>(R.id.viewProductContentLayout).background = ColorDrawable(selectedColor)

    // Clearing first cancels any earlier Glide request bound to the view before the new load
    // starts.
    glide.clear(findViewById<AspectImageView>(R.id.viewProductImage))
    glide
      .load(product.largeImageUrl)
      .applyCrop()
      .into(findViewById<AspectImageView>(R.id.viewProductImage))

    glide.clear(findViewById<ImageView>(R.id.viewProductTitleImage))
    glide
      .load(product.imageUrl)
      .applyCenterInside()
      .into(findViewById<ImageView>(R.id.viewProductTitleImage))

    findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).isEnabled = false

    // A null id counts as 0, and 0 sends no event. For id 42 the event receives "42".
    val id = product.id ?: 0L
    if (id != 0L) {
      dataSender.send(MedikaynakAnalyticEvent.productDetailEvent(id.toString()))
    }
  }

  private fun checkIfInitialLoadNeeded() {
    // The list is filled only while it is empty, so attaching again does not append the categories
    // twice.
    if (dataSet.isEmpty() && product != ProductEntity.EMPTY) {
      val categories = product.categories ?: emptyList()
      if (categories.isNotEmpty()) {
        dataSet.addAll(categories)
      }
    }
  }

  override fun attach() {
    super.attach()
    productDetailAdapter.register()
    // A tap on the toolbar's navigation icon closes the screen, the same as back.
    disposeBag += findViewById<Toolbar>(R.id.viewToolbar).navigationClicks()
      .subscribe { finish() }

    if (state.compareAndSet(false, true)) {
      // The app bar collapses 500 ms after the first attach.
      ThreadManager.runOnUiThreadDelayed(runnable, 500L)
    }

    checkIfInitialLoadNeeded()
  }

  override fun detach() {
    // Teardown runs in the reverse order of attach. Clearing the runnable keeps a collapse that is
    // still pending from firing after detach.
    productDetailAdapter.unregister()
    super.detach()
    ThreadManager.clear(runnable)
  }

  override fun onBackPressed() {
    // Back is routed through finish so the exit transition below also runs.
    finish()
  }

  override fun finish() {
    super.finish()

    // The exit transition is set right after super.finish for this close.
    overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
  }

  companion object {

    /**
     * This is the key under which the ProductEntity parcelable that setUp reads is stored.
     */
    const val BUNDLE_ARGS_PRODUCT = "bundle.args.product"
  }
}
