/*
 * Shows a product's videos in a paged vertical list with swipe-to-refresh. Refresh and
 * scroll-to-end gestures become load events passed to accept. The view model's storage stream
 * feeds render, which appends each page to the injected dataSet and keeps the paging cursor. Its
 * state stream toggles the refresh spinner and a VideoEntity.EMPTY footer item. Both events read
 * the product that setUp stores, and attach issues the first load only when the list is empty and
 * a product is set.
 */
package com.quanoto.medikaynak.view.detail.product

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PaletteEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadMoreProductVideoEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductVideoEvent
import com.quanoto.medikaynak.model.model.VideoModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.adapter.video.VideoAdapter
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.vm.detail.product.ProductVideoFragmentViewModel
import kotlinx.android.synthetic.main.view_product_video_fragment.view.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import io.reactivex.Observable
import javax.inject.Inject

class ProductVideoFragment :
    AbstractFragment<VideoModel, ProductVideoFragmentViewModel>(),
    ProductVideoFragmentView {

    companion object {
        /**
         * Number of off-screen item views the RecyclerView keeps for reuse; applied in setUp.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        private const val BUNDLE_ARGS_PRODUCT = "bundle.args.product"

        @JvmStatic
        fun newInstance(product: ProductEntity): ProductVideoFragment {
            val args = Bundle().apply {
                putParcelable(BUNDLE_ARGS_PRODUCT, product)
            }

            return ProductVideoFragment().apply { arguments = args }
        }
    }

    @Inject
    lateinit var videoAdapter: VideoAdapter
    @Inject
    lateinit var dataSet: ObservableList<VideoEntity>

    /**
     * Resolved once, on first use, against the current context theme; if it is null, setUp adds no
     * divider.
     */
    private val dividerDrawable by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_vertical_explore_divider,
            context?.theme
        )
    }

    private var product: ProductEntity = ProductEntity.EMPTY
    /**
     * Paging token from the last rendered model; while it is null, load-more events are filtered
     * out.
     */
    private var cursor: String? = null

    override fun getLayoutRes(): Int = R.layout.view_product_video_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(dark = false)
        applyStatusBarTint(dark = true)

        // A missing bundle or key falls back to ProductEntity.EMPTY, which also stops
        // checkIfInitialLoadNeeded from loading.
        val product = state?.getParcelable(BUNDLE_ARGS_PRODUCT) ?: ProductEntity.EMPTY
        this.product = product

        requireView().viewRecycler.run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            val ctx = context
            layoutManager = SafeLinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            adapter = videoAdapter
            dividerDrawable?.addDivider(viewRecycler = this, gravity = RecyclerView.VERTICAL)
        }

        val palette = product.palette ?: PaletteEntity.EMPTY
        // Without a context the method returns here, so the refresh spinner keeps its default
        // colors.
        val ctx = context ?: return
        // The palette strings are parsed only when a palette is set; otherwise the blue grey
        // resource pair is used.
        val defaultTextColor = if (palette != PaletteEntity.EMPTY) Color.parseColor(
            palette.defaultTextColor
        ) else ContextCompat.getColor(ctx, R.color.blue_grey)
        val selectedTextColor = if (palette != PaletteEntity.EMPTY) Color.parseColor(
            palette.selectedTextColor
        ) else ContextCompat.getColor(ctx, R.color.dark_blue_grey)
        requireView().viewSwipeRefreshLayout.setColorSchemeColors(
            defaultTextColor, selectedTextColor
        )
    }

    override fun attach() {
        super.attach()

        // A SelectVideoEvent on the bus opens VideoDetailActivity with the event's bundle; any
        // other event is ignored.
        disposeBag += BusManager.add {
            when (it) {
                is SelectVideoEvent -> resolveActivity(VideoDetailActivity::class.java, it.bundle)
            }
        }

        // Emits true only for Operation type 2, which adds the footer item, and false for every
        // other state, which removes it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 2 }
            .subscribe(::loadMore)

        // Operation type 1 shows the swipe refresh indicator, and any other state hides it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(requireView().viewSwipeRefreshLayout::bind)

        disposeBag += bindLoadProductVideoEvent()
            .subscribe(::accept)
        disposeBag += bindLoadMoreProductVideoEvent()
            .subscribe(::accept)

        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    override fun bindLoadProductVideoEvent(): Observable<LoadProductVideoEvent> =
        requireView().viewSwipeRefreshLayout.refreshes()
            .doOnNext {
                // Clearing the list and cursor before emitting makes the refreshed page replace
                // the old items instead of extending them.
                dataSet.clear()
                cursor = null
            }
            .map {
                LoadProductVideoEvent(
                    productId = product.id ?: 0
                )
            }

    override fun bindLoadMoreProductVideoEvent(): Observable<LoadMoreProductVideoEvent> =
        requireView().viewRecycler.loadMore()
            .filter { cursor != null && dataSet.isNotEmpty() }
            .map {
                LoadMoreProductVideoEvent(
                    productId = product.id ?: 0,
                    cursor = cursor ?: String.EMPTY
                )
            }

    override fun render(model: VideoModel) {
        when (val state = model.state) {
            is Idle -> {
            }

            is Operation -> when (state.type) {
                // Types 1 and 2 both append model.data; Idle and Failure leave the list as it is.
                1, 2 -> {
                    render(model.data, model.cursor)
                }
            }

            is Failure -> {
            }
        }
    }

    private fun render(data: List<VideoEntity>, cursor: String?) {
        // The cursor is replaced even when data is empty, so a null cursor from the model ends
        // paging.
        this.cursor = cursor

        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun loadMore(loadMore: Boolean) {
        // VideoEntity.EMPTY acts as the footer item. Looking it up first keeps at most one in the
        // list: true with no footer appends it, true again does nothing, false removes it.
        val footerItemIndex = dataSet.indexOfFirst { it == VideoEntity.EMPTY }
        if (footerItemIndex != -1 && !loadMore) {
            dataSet.removeAt(footerItemIndex)
        }

        if (footerItemIndex == -1 && loadMore) {
            dataSet.add(VideoEntity.EMPTY)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Loads only when nothing is shown yet and a real product was found.
        if (dataSet.isEmpty() && product != ProductEntity.EMPTY) {
            accept(
                LoadProductVideoEvent(
                    productId = product.id ?: 0
                )
            )
        }
    }

}
