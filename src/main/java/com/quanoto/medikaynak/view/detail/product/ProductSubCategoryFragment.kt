/*
 * Shows one product category's sub-categories as pages of a ViewPager with a matching tab strip,
 * coloured from the category's palette. newInstance packs the product and category into the
 * arguments. setUp reads them back, fixes the palette and text colours, and gives the pager its
 * adapter. attach fills the shared list if it is empty, builds one custom tab per adapter page,
 * and links the two controls both ways: swiping the pager selects a tab, and selecting a tab moves
 * the pager and recolours tab backgrounds. detach undoes the adapter registration and the tab
 * listener, and render ignores every model.
 */
package com.quanoto.medikaynak.view.detail.product

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.PaletteEntity
import com.quanoto.medikaynak.model.entity.ProductCategoryEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.model.ProductSubCategoryModel
import com.quanoto.medikaynak.util.applyColorFilter
import com.quanoto.medikaynak.view.adapter.detail.product.ProductDetailAdapter
import com.quanoto.medikaynak.vm.detail.product.ProductSubCategoryFragmentViewModel
import io.reactivex.disposables.Disposable
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.pageChanges

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 * Use the [ProductSubCategoryFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class ProductSubCategoryFragment :
    AbstractFragment<ProductSubCategoryModel, ProductSubCategoryFragmentViewModel>(),
    ProductSubCategoryFragmentView {

    companion object {

        private const val BUNDLE_ARGS_PRODUCT =
            "bundle.args.product"

        private const val BUNDLE_ARGS_PRODUCT_CATEGORY =
            "bundle.args.product.category"

        @JvmStatic
        fun newInstance(
            product: ProductEntity,
            productCategory: ProductCategoryEntity
        ): ProductSubCategoryFragment =
            ProductSubCategoryFragment()
                .apply {
                    // The keys must match those read back in setUp; a missing entry there falls
                    // back to the EMPTY entities.
                    arguments = Bundle().also { parameter ->
                        parameter.putParcelable(BUNDLE_ARGS_PRODUCT, product)
                        parameter.putParcelable(BUNDLE_ARGS_PRODUCT_CATEGORY, productCategory)
                    }
                }
    }


    /**
     * The adapter is built on this list, so the categories added in checkIfInitialLoadNeeded are
     * what it pages over.
     */
    private val dataSet: ObservableList<ProductCategoryEntity> by lazy {
        ObservableList<ProductCategoryEntity>()
    }


    /**
     * Built on first read in setUp or attach, so it keeps the product field as it stands at that
     * moment.
     */
    private val productDetailAdapter: ProductDetailAdapter by lazy {
        ProductDetailAdapter(
            supportFragmentManager(),
            product,
            dataSet
        )
    }

    override fun getLayoutRes(): Int = R.layout.view_product_sub_category_fragment


    private var product: ProductEntity = ProductEntity.EMPTY

    private var category: ProductCategoryEntity = ProductCategoryEntity.EMPTY

    /**
     * EMPTY here means no palette; each colour below compares against it by equality and falls
     * back to transparent or to the resource colours.
     */
    private var palette: PaletteEntity = PaletteEntity.EMPTY

    /**
     * Computed once on first read and cached, so setUp must already have set palette, or this
     * stays TRANSPARENT for the fragment's life; Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse.
     */
    private val selectedBackgroundColor: Int by lazy {
        if (palette != PaletteEntity.EMPTY)
            Color.parseColor(palette.selectedBackgroundColor)
        else
            Color.TRANSPARENT
    }

    /**
     * Same once-only rule as selectedBackgroundColor; it colours unselected tabs, and every tab
     * after position 0 when the tabs are first built.
     */
    private val defaultBackgroundColor: Int by lazy {
        if (palette != PaletteEntity.EMPTY)
            Color.parseColor(palette.defaultBackgroundColor)
        else
            Color.TRANSPARENT
    }

    // created on first use, once the fragment's view exists
    private val selectedCallback by lazy {
        // Overrides onTabSelected without calling super, so after recolouring the tab it moves the
        // pager itself, with a smooth scroll.
        object : TabLayout.ViewPagerOnTabSelectedListener(
            requireView().findViewById(R.id.viewPager)
        ) {

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab?.also { selectedTab ->
                    setTabColor(selectedBackgroundColor, selectedTab)
                    val viewPager: ViewPager = requireView().findViewById(R.id.viewPager)
                    viewPager.setCurrentItem(selectedTab.position, true)
                }
            }

            /**
             * Only recolours; the newly selected tab's callback moves the pager.
             */
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.also { unselectedTab ->
                    setTabColor(defaultBackgroundColor, unselectedTab)
                }
            }

            /**
             * Tints only the layer with id ic_tab_background inside the custom view's background;
             * a tab without a custom view, or whose background is not a LayerDrawable, is left
             * untouched.
             */
            fun setTabColor(color: Int, tab: TabLayout.Tab) {
                val customView = tab.customView
                customView?.background?.also { background ->
                    if (background is LayerDrawable) {
                        val selectedDrawable: Drawable =
                            background.findDrawableByLayerId(R.id.ic_tab_background)

                        selectedDrawable.applyColorFilter(color)
                    }
                }
            }
        }
    }

    /**
     * Reads both entities from the given bundle and uses EMPTY when the bundle or an entry is
     * missing, so a missing category means no palette and no sub-categories.
     */
    override fun setUp(state: Bundle?) {
        product = state?.getParcelable(
            BUNDLE_ARGS_PRODUCT
        ) ?: ProductEntity.EMPTY

        category = state?.getParcelable(
            BUNDLE_ARGS_PRODUCT_CATEGORY
        ) ?: ProductCategoryEntity.EMPTY

        // Must run before anything reads selectedBackgroundColor or defaultBackgroundColor,
        // because those lazy values keep the palette they see on first read.
        palette = category.palette ?: PaletteEntity.EMPTY

        // Without a context, the text colours, the adapter and the strip background below are all
        // skipped.
        context?.also { context ->

            val selectedTextColor = if (palette != PaletteEntity.EMPTY)
                Color.parseColor(palette.selectedTextColor)
            else
                ContextCompat.getColor(context, R.color.dark_blue_grey)

            val defaultTextColor = if (palette != PaletteEntity.EMPTY)
                Color.parseColor(palette.defaultTextColor)
            else
                ContextCompat.getColor(context, R.color.blue_grey)

            val viewTabLayout: TabLayout = requireView().findViewById(R.id.viewTabLayout)

            // The first argument is the normal colour and the second the selected one; without a
            // palette they are blue_grey and dark_blue_grey.
            viewTabLayout.setTabTextColors(defaultTextColor, selectedTextColor)

            val viewPager: ViewPager = requireView().findViewById(R.id.viewPager)
            viewPager.adapter = productDetailAdapter

            val backgroundColor: Int = if (palette != PaletteEntity.EMPTY)
                Color.parseColor(palette.defaultBackgroundColor)
            else
                Color.TRANSPARENT

            viewTabLayout.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Order matters: checkIfInitialLoadNeeded builds the tabs before selectedCallback is added, so
     * TabLayout's automatic selection of the first tab added never reaches the callback, and that
     * tab is coloured by hand instead.
     */
    override fun attach() {
        super.attach()
        productDetailAdapter.register()

        val viewPager: ViewPager = requireView().findViewById(R.id.viewPager)

        // A swipe to page 2 emits 2 and selects tab 2, whose onTabSelected then asks the pager for
        // item 2, so the strip and the pager stay on one position whichever one the user moves.
        val pageChangeDispose: Disposable = viewPager.pageChanges().subscribe { position ->
            val viewTabLayout: TabLayout = requireView().findViewById(R.id.viewTabLayout)
            viewTabLayout.getTabAt(position)?.select()
        }

        disposeBag += pageChangeDispose

        // Because render does nothing, this keeps the view model's stream subscribed without
        // changing the UI.
        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()

        val viewTabLayout: TabLayout = requireView().findViewById(R.id.viewTabLayout)
        viewTabLayout.addOnTabSelectedListener(selectedCallback)
    }

    /**
     * Example: the first attach with three sub-categories and no tabs fills the list and builds
     * three tabs; a later attach on a recreated view (tabCount 0) with three items still listed
     * rebuilds the tabs without adding the categories again; when both are present it does
     * nothing.
     */
    private fun checkIfInitialLoadNeeded() {
        val viewTabLayout: TabLayout = requireView().findViewById(R.id.viewTabLayout)
        // Tabs are built when there is no data yet or the tab layout has no tabs.
        if (dataSet.isEmpty() || viewTabLayout.tabCount == 0) {
            // A null or empty categories list leaves both the list and the tab strip empty.
            category.categories?.also { categories ->

                if (categories.isNotEmpty()) {

                    // Filling only an empty list keeps a rebuild of the tabs from adding the same
                    // categories twice.
                    if (dataSet.isEmpty())
                        dataSet += categories

                    context?.also { context ->

                        val selectedTextColor = if (palette != PaletteEntity.EMPTY)
                            Color.parseColor(palette.selectedTextColor)
                        else
                            ContextCompat.getColor(context, R.color.dark_blue_grey)

                        val defaultTextColor = if (palette != PaletteEntity.EMPTY)
                            Color.parseColor(palette.defaultTextColor)
                        else
                            ContextCompat.getColor(context, R.color.blue_grey)

                        // Each colour below pairs by index with the state set at the same index
                        // here.
                        val colorStates = arrayOf(
                            intArrayOf(0),
                            intArrayOf(android.R.attr.state_selected)
                        )

                        val colors = intArrayOf(
                            defaultTextColor,
                            selectedTextColor
                        )

                        val stateList = ColorStateList(
                            colorStates,
                            colors
                        )

                        val layoutInflater: LayoutInflater = LayoutInflater.from(context)

                        // One tab for each adapter page, titled by the adapter; its custom view
                        // carries the state-based text colours and the layered background that
                        // setTabColor tints.
                        for (position in 0 until productDetailAdapter.count) {
                            val pageTitle = productDetailAdapter.getPageTitle(position)

                            val tab = viewTabLayout.newTab()

                            val view: View = layoutInflater.inflate(
                                R.layout.view_text_tab_item,
                                viewTabLayout,
                                false
                            )

                            val textView = view.findViewById<TextView>(android.R.id.text1)
                            textView.setTextColor(stateList)
                            tab.customView = view
                            tab.text = pageTitle
                            viewTabLayout.addTab(tab)

                            // Position 0 gets the selected background because it becomes the
                            // selected tab without the callback seeing it.
                            if (position == 0)
                                selectedCallback.setTabColor(
                                    selectedBackgroundColor,
                                    tab
                                )
                            else
                                selectedCallback.setTabColor(
                                    defaultBackgroundColor,
                                    tab
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors attach, so a later attach does not register the adapter or add selectedCallback a
     * second time.
     */
    override fun detach() {
        super.detach()
        productDetailAdapter.unregister()

        val viewTabLayout: TabLayout = requireView().findViewById(R.id.viewTabLayout)
        viewTabLayout.removeOnTabSelectedListener(selectedCallback)
    }

    override fun render(model: ProductSubCategoryModel) = Unit
}
