/*
 * Shows a product's about entries in a vertical, palette-tinted list with swipe-to-refresh. setUp
 * reads the product and wires the recycler to the injected dataSet, which the adapter and this
 * fragment share. attach ties the refresh spinner to the view model's state, turns each swipe into
 * a LoadProductAboutEvent after clearing the list, and renders stored models. It then sends a
 * first load if nothing is shown yet. Only Operation states of type 1 append data, and both kinds
 * of load use the product id read in setUp.
 */
package com.quanoto.medikaynak.view.detail.product

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PaletteEntity
import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.event.detail.product.LoadProductAboutEvent
import com.quanoto.medikaynak.model.model.ProductAboutModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.detail.product.ProductAboutAdapter
import com.quanoto.medikaynak.vm.detail.product.ProductAboutFragmentViewModel
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_product_about_fragment.view.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes

class ProductAboutFragment : AbstractFragment<ProductAboutModel, ProductAboutFragmentViewModel>(), ProductAboutFragmentView {

    /**
     * The same list instance is handed to the adapter, so clearing or adding here is how the
     * visible rows change.
     */
    @Inject
    lateinit var dataSet: ObservableList<ProductAboutEntity>
    private val dividerDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_vertical_explore_divider,
            context?.theme
        )
    }
    /**
     * Starts as EMPTY, which keeps checkIfInitialLoadNeeded from loading until setUp finds a real
     * product.
     */
    private var product = ProductEntity.EMPTY

    override fun getLayoutRes(): Int
        = R.layout.view_product_about_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(true)
        // Reads the parcelable under the key newInstance writes; a missing bundle or entry falls
        // back to EMPTY.
        product = state?.getParcelable(BUNDLE_ARGS_PRODUCT) ?: ProductEntity.EMPTY
        val palette = product.palette ?: PaletteEntity.EMPTY
        // Without a context this returns early, after product is already set, so the recycler and
        // refresh colors stay unconfigured.
        val ctx = context ?: return
        // A non-empty palette must hold strings that Color.parseColor accepts, since it throws on
        // anything else.
        val textColor = if (palette != PaletteEntity.EMPTY) {
            Color.parseColor(palette.defaultTextColor)
        } else {
            ContextCompat.getColor(ctx, R.color.blue_grey)
        }
        val textSelectedColor = if (palette != PaletteEntity.EMPTY) {
            Color.parseColor(palette.selectedTextColor)
        } else {
            ContextCompat.getColor(ctx, R.color.dark_blue_grey)
        }
        requireView().viewRecycler.apply {
            // Keeps up to RECYCLER_CACHE_SIZE (10) off-screen item views before they are recycled.
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = ProductAboutAdapter(dataSet, context, textSelectedColor)
            // The divider is added only when the drawable resource resolved.
            dividerDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }
        requireView().viewSwipeRefreshLayout.setColorSchemeColors(textColor, textSelectedColor)
    }

    override fun attach() {
        super.attach()
        // 1 is the load operation type
        disposeBag += viewModel
            .state()
            .map { it is Operation && it.type == 1 }
            .subscribe(requireView().viewSwipeRefreshLayout::bind)
        // Swipe refreshes are passed to accept as LoadProductAboutEvent.
        disposeBag += bindLoadProductAboutEvent()
            .subscribe(::accept)
        disposeBag += viewModel
            .storage()
            .subscribe(::render)
        // Called last, so the storage subscription already exists when the first load event is
        // sent.
        checkIfInitialLoadNeeded()
    }

    override fun bindLoadProductAboutEvent(): Observable<LoadProductAboutEvent> =
        requireView().viewSwipeRefreshLayout
            .refreshes()
            .doOnNext { dataSet.clear() }
            .map { LoadProductAboutEvent(product.id ?: 0L) }

    /**
     * Idle and Failure leave the list untouched; only an Operation of type 1 forwards its data.
     */
    override fun render(model: ProductAboutModel) {
        when (model.state) {
            is Idle -> {
                // Do nothing
            }
            is Operation -> {
                if (model.state.type == 1) {
                    render(model.data)
                }
            }
            is Failure -> {
                // Do nothing
            }
        }
    }

    private fun render(data: List<ProductAboutEntity>) {
        // An empty result adds nothing, so after a refresh cleared the list it stays empty.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Loads only when nothing is shown and a product is known; for example, with product EMPTY
        // no event is sent.
        if (dataSet.isEmpty() && product != ProductEntity.EMPTY) {
            accept(LoadProductAboutEvent(product.id ?: 0L))
        }
    }

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10

        private const val BUNDLE_ARGS_PRODUCT = "bundle.args.product"

        @JvmStatic
        fun newInstance(product: ProductEntity) = ProductAboutFragment().apply {
            // Stores the product in the arguments under BUNDLE_ARGS_PRODUCT, the key setUp reads
            // back.
            arguments = Bundle().apply { putParcelable(BUNDLE_ARGS_PRODUCT, product) }
        }
    }
}
