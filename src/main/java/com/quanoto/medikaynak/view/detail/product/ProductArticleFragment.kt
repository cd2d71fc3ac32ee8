/*
 * Shows a paged list of articles for one product and sends pull-to-refresh and scroll-to-end
 * gestures to the view model as load events. setUp reads the product from the Bundle it is given,
 * then sets up the list and the refresh spinner colors. attach connects bus events to screen
 * navigation and maps Operation states of type 1 and 2 onto the spinner and a placeholder footer
 * row. It also appends stored models into the injected dataSet. The cursor field, replaced on
 * every render, decides whether scrolling sends a load-more event.
 */
package com.quanoto.medikaynak.view.detail.product

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.PaletteEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.SelectLinkEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadMoreProductArticleEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductArticleEvent
import com.quanoto.medikaynak.model.model.ArticleModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.adapter.article.ArticleAdapter
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.link.InAppBrowserActivity
import com.quanoto.medikaynak.vm.detail.product.ProductArticleFragmentViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore

class ProductArticleFragment : AbstractFragment<ArticleModel, ProductArticleFragmentViewModel>(), ProductArticleFragmentView {
    @Inject
    lateinit var articleAdapter: ArticleAdapter
    @Inject
    lateinit var dataSet: ObservableList<ArticleEntity>
    /**
     * Paging token from the latest rendered model. While it is null, no load-more event is sent,
     * and a refresh sets it back to null.
     */
    private var cursor: String? = null
    private var product: ProductEntity = ProductEntity.EMPTY

    private val dividerDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme)
    }

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(true)
        // Falls back to ProductEntity.EMPTY when the key is absent, which also stops
        // checkIfInitialLoadNeeded from sending a first load.
        product = state?.getParcelable(BUNDLE_ARGS_PRODUCT) ?: ProductEntity.EMPTY
        requireView().findViewById<RecyclerView>(R.id.viewRecycler).run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ProductArticleFragment.articleAdapter
            dividerDrawable?.let { drawable ->
                drawable.addDivider(this, LinearLayoutManager.VERTICAL)
            }
        }
        val palette = product.palette ?: PaletteEntity.EMPTY
        // With no context attached, it returns before coloring the spinner, after the list has
        // already been set up.
        val context = context ?: return
        // Palette colors are parsed only when the palette is not empty. Otherwise the blue_grey
        // and dark_blue_grey resource colors are used.
        val textColorDefault = if (palette != PaletteEntity.EMPTY) Color.parseColor(palette.defaultTextColor) else ContextCompat.getColor(context, R.color.blue_grey)
        val textColorSelected = if (palette != PaletteEntity.EMPTY) Color.parseColor(palette.selectedTextColor) else ContextCompat.getColor(context, R.color.dark_blue_grey)
        requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).setColorSchemeColors(textColorDefault, textColorSelected)
    }

    override fun attach() {
        super.attach()
        // Article and link selections from the global bus open the article detail or in-app
        // browser screen with the event's bundle. Any other event type is ignored.
        disposeBag += BusManager.add(Consumer<Event> { event ->
            when (event) {
                is SelectArticleEvent -> resolveActivity(ArticleDetailActivity::class.java, event.bundle)
                is SelectLinkEvent -> resolveActivity(InAppBrowserActivity::class.java, event.bundle)
            }
        })
        // operation type 2 shows the load-more row, type 1 drives the refresh indicator
        disposeBag += viewModel.state().map { it is Operation && it.type == 2 }.subscribe { loadMore(it) }
        // Every state emission sets the spinner, so a state other than an Operation of type 1
        // hides it again.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)::bind)
        disposeBag += bindLoadProductArticleEvent().subscribe(::accept)
        disposeBag += bindLoadMoreProductArticleEvent().subscribe(::accept)
        disposeBag += viewModel.storage().subscribe(::render)
        // Called last, after all subscriptions exist. An already filled dataSet is not reloaded.
        checkIfInitialLoadNeeded()
    }

    override fun bindLoadProductArticleEvent(): Observable<LoadProductArticleEvent> = requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
        .refreshes().doOnNext {
            // The list is cleared before the event is sent because render only appends, so without
            // this a refresh would duplicate the rows.
            dataSet.clear()
            cursor = null
        }.map {
            // A product with no id is requested as 0L.
            LoadProductArticleEvent(product.id ?: 0L)
        }

    override fun bindLoadMoreProductArticleEvent(): Observable<LoadMoreProductArticleEvent> = requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        .loadMore()
        .filter {
            // Blocks load-more until a page with a cursor has been rendered. For example, right
            // after a refresh the cursor is null, so scrolling sends nothing until the refreshed
            // page arrives.
            cursor != null && !dataSet.isEmpty()
        }.map {
            LoadMoreProductArticleEvent(product.id ?: 0L, cursor ?: String.EMPTY)
        }


    /**
     * Only Operation states of type 1 or 2 put data on screen. Idle and Failure leave the list as
     * it is.
     */
    override fun render(model: ArticleModel) {
        when (model.state) {
            is Idle, is Failure -> {
            }
            is Operation -> {
                val type = model.state.type
                if (type == 1 || type == 2) render(model.data, model.cursor)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun render(data: List<ArticleEntity>, cursor: String?) {
        this.cursor = cursor
        // Non-empty pages are appended to the shared list. An empty page still replaces the cursor
        // on the line above.
        data.takeIf { it.isNotEmpty() }?.apply { dataSet += this }
    }

    private fun loadMore(loadMore: Boolean) {
        // ArticleEntity.EMPTY serves as the footer placeholder row. Looking it up first keeps at
        // most one in the list.
        val index = dataSet.indexOfFirst { it == ArticleEntity.EMPTY }
        // For example, a type 2 state with no placeholder adds one at the end, and the next state
        // of any other kind removes it.
        if (index != -1 && !loadMore) dataSet.removeAt(index)
        if (index == -1 && loadMore) dataSet += ArticleEntity.EMPTY
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty() && product != ProductEntity.EMPTY) {
            accept(LoadProductArticleEvent(product.id ?: 0L))
        }
    }

    override fun getLayoutRes(): Int
        = R.layout.view_product_article_fragment

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10
        private const val BUNDLE_ARGS_PRODUCT = "bundle.args.product"

        @JvmStatic
        fun newInstance(product: ProductEntity): ProductArticleFragment = ProductArticleFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_ARGS_PRODUCT, product)
            }
        }
    }
}
