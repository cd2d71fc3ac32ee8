/*
 * Runs a text search with tag filters and pages its results into an injected observable list that
 * this screen mutates. Typed text, swipe-to-refresh, scrolling to the end and a returned filter
 * each build a SearchRequest from the shared query, tags and cursor fields and pass it to accept.
 * The view model's storage stream then feeds render, which appends entities and saves the next
 * cursor. A new search always resets cursor to null and clears the list before its request is
 * built. setUp must run before attach so that tags already hold the active user's tags.
 */
package com.quanoto.medikaynak.view.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.search.LoadMoreSearchEvent
import com.quanoto.medikaynak.model.event.search.LoadSearchEvent
import com.quanoto.medikaynak.model.model.SearchModel
import com.quanoto.medikaynak.net.model.request.SearchRequest
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.view.adapter.search.SearchAdapter
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.vm.search.SearchActivityViewModel
import com.quanoto.medikaynak.widget.AppBottomToolbar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.navigationClicks

/**
 * Search activity responsible for handling search functionality.
 */
class SearchActivity : AbsPodcastPlayerHostActivity<SearchModel, SearchActivityViewModel>(), SearchActivityView {

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10
        /**
         * Matched in onActivityResult so that only results from FilterActivity change the tags.
         */
        private const val REQUEST_CODE_FILTER = 153
    }

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Shared list of results: render appends to it, every new search clears it, and loadMore adds
     * or removes a SearchEntity.EMPTY row in it.
     */
    @Inject
    lateinit var dataSet: ObservableList<SearchEntity>

    @Inject
    lateinit var searchAdapter: SearchAdapter

    /**
     * Paging token from the last rendered model; null means the next request starts from the first
     * page, and load-more requests are dropped while it is null.
     */
    private var cursor: String? = null

    /**
     * Last accepted query of at least three characters; while null, refresh and initial load send
     * an empty string instead.
     */
    private var query: String? = null

    /**
     * Starts as the active user's tags, and is replaced by the tags from a non-empty filter
     * result.
     */
    private var tags: List<TagEntity>? = null

    private val dividerDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
    }

    /**
     * Read lazily on the first offset change, after layout, and then cached for the rest of the
     * activity.
     */
    private val appBarHalfHeight: Int by lazy {
        val appBarLayout : AppBarLayout = findViewById(R.id.viewAppBarLayout)
        appBarLayout.height / 2
    }

    /**
     * Built once and reused for every filter click, so each launch of FilterActivity gets the same
     * arguments.
     */
    private val filterBundle: Bundle by lazy {
        val filterBundle = Bundle()
        filterBundle.putInt("bundle.args.style", 2)
        filterBundle
    }

    /**
     * {@inheritDoc}
     */
    override fun getLayoutRes(): Int
        = R.layout.view_search_activity

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(Int.MIN_VALUE)
        window.statusBarColor = Color.TRANSPARENT
        // Entry animation paired with the reverse pair in finish.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        findViewById<RecyclerView>(R.id.viewRecycler).also {
            it.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            it.layoutManager = SafeLinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = searchAdapter
            dividerDrawable?.addDivider(it, 1)
        }
        findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).also {
            it.setColorSchemeResources(
                R.color.opaque_60_dark_blue_grey,
                R.color.dark_blue_grey
            )
        }
        // Tags are copied only from a non-empty user; otherwise they stay null and the toolbar
        // count shows 0.
        with(activeUser.value) {
            if (this != UserEntity.EMPTY) {
                this@SearchActivity.tags = this.tags
            }
        }
        findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).also { it.setCount(tags?.size ?: 0) }
    }

    /**
     * {@inheritDoc}
     */
    override fun onBackPressed() {
        // Routed through finish so that back presses also play the exit animation.
        finish()
    }

    /**
     * {@inheritDoc}
     */
    override fun finish() {
        super.finish()
        // Called after super.finish so that it replaces the default exit transition.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    /**
     * {@inheritDoc}
     */
    override fun attach() {
        super.attach()
        disposeBag += BusManager.add { event ->
            if (event is SelectArticleEvent) {
                resolveActivity(ArticleDetailActivity::class.java, event.bundle)
            }
        }
        // Shows the refresh spinner only for an Operation of type 1; every other state emits false
        // and hides it.
        disposeBag += viewModel.state()
            .map { state ->
                var isRefresh = false
                if (state is Operation) {
                    isRefresh = state.type == 1
                }
                isRefresh
            }
            .subscribe(findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)::bind)
        // Shows the trailing placeholder row only for an Operation of type 2; any other state
        // removes it.
        disposeBag += viewModel.state()
            .map { state ->
                var isLoadMore = false
                if (state is Operation) {
                    isLoadMore = state.type == 2
                }
                isLoadMore
            }
            .subscribe(::loadMore)
        disposeBag += findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
            .clicks()
            .map { filterBundle }
            .subscribe { bundle ->
                resolveActivityForResult(FilterActivity::class.java, bundle, REQUEST_CODE_FILTER)
            }
        val appBarLayout: AppBarLayout = findViewById(R.id.viewAppBarLayout)
        // Fades the search layout as the app bar collapses: with a half height of 100, offset 0
        // gives alpha 1.0 and offset -50 gives 0.5.
        disposeBag += appBarLayout
            .offsetChanges()
            .map { offset -> (appBarHalfHeight + offset).toFloat() / appBarHalfHeight }
            .subscribe(findViewById<ConstraintLayout>(R.id.viewSearchLayout)::bindAlpha)
        disposeBag += findViewById<Toolbar>(R.id.viewToolbar)
            .navigationClicks()
            .subscribe { finish() }
        // The length filter runs before the debounce, so text shorter than three characters never
        // resets the list. Typing "abc" and then "abcd" within 300 ms sends only "abcd". Debounce
        // emits off the main thread, so observeOn must come before doOnNext touches the list.
        disposeBag += this@SearchActivity
            .findViewById<TextInputEditText>(R.id.viewSearchEditText)
            .textChanges()
            .filter { charSequence -> charSequence.length >= 3 }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { charSequence ->
                query = charSequence.toString()
                // Reset before map runs, so the request it builds carries a null cursor and starts
                // from the first page.
                cursor = null
                dataSet.clear()
            }
            .map { charSequence ->
                LoadSearchEvent(
                    SearchRequest(
                        query = charSequence.toString(),
                        tags = tags,
                        cursor = cursor
                    )
                )
            }
            .subscribe(this::accept)
        disposeBag += bindLoadSearchEvent().subscribe(this::accept)
        disposeBag += bindLoadMoreSearchEvent().subscribe(this::accept)
        // Storage emissions reach the render overload that takes SearchModel, which appends
        // results to the list.
        disposeBag += viewModel.storage().subscribe(this::render)
        // Runs on each attach; it sends a request only when a query exists and the list is empty.
        checkIfInitialLoadNeeded()
    }

    /**
     * {@inheritDoc}
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILTER) {
            if (resultCode == Activity.RESULT_OK) {
                data?.also { intent ->
                    val filterEntity: FilterEntity =
                        intent
                            .getParcelableExtra("bundle.args.data") ?: FilterEntity.EMPTY
                    // An EMPTY or missing result leaves the tags, the list and the user unchanged.
                    if (filterEntity != FilterEntity.EMPTY) {
                        tags = filterEntity.tags
                        findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
                            .also { it.setCount(tags?.size ?: 0) }
                        // Keeps the chosen tags on the active user, but only when a user is
                        // present.
                        if (activeUser.value != UserEntity.EMPTY) activeUser.value = activeUser.value.copy(tags = tags)
                        cursor = null
                        dataSet.clear()
                        // Reloads with the new tags only if a query was already entered.
                        checkIfInitialLoadNeeded()
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun render(model: SearchModel) {
        // Only an Operation of type 1 or 2 appends data; Idle and Failure leave the list as it is.
        when (model.state) {
            is Idle -> {
                // do nothing
            }
            is Failure -> {
                // do nothing
            }
            is Operation -> {
                when (model.state.type) {
                    1 -> {
                        render(model.data, model.cursor)
                    }
                    2 -> {
                        render(model.data, model.cursor)
                    }
                }
            }
        }
    }

    /**
     * Pins empty state of the [SearchEntity] item based on [enabled] flag.
     *
     * @param enabled true if empty state should be enabled otherwise false.
     */
    private fun loadMore(enabled: Boolean = false) {
        // The position check adds at most one placeholder row and removes it only when one is
        // present.
        val position: Int = dataSet.indexOfFirst { searchEntity -> searchEntity == SearchEntity.EMPTY }
        if (position == -1 && enabled) {
            dataSet.add(SearchEntity.EMPTY)
        }
        if (position != -1 && !enabled) {
            dataSet.remove(SearchEntity.EMPTY)
        }
    }

    /**
     * Renders the entities.
     *
     * @param entities the data to render.
     */
    private fun render(entities: List<SearchEntity>, cursor: String?) {
        // Stored even when entities is empty, so a null cursor from the model stops further
        // load-more requests.
        this.cursor = cursor
        entities.let {
            if (it.isNotEmpty()) {
                dataSet.addAll(it)
            }
        }
    }

    /**
     * Binds [LoadSearchEvent] observable.
     *
     * @return Observable with [LoadSearchEvent] event.
     */
    private fun bindLoadSearchEvent(): Observable<LoadSearchEvent> {
        // Pull-to-refresh clears the list and sends no cursor, so results restart with the current
        // query and tags.
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.viewSwipeRefreshLayout)
        return swipeRefreshLayout
            .refreshes()
            .doOnNext {
                dataSet.clear()
                cursor = null
            }
            .map { LoadSearchEvent(SearchRequest(query ?: String.EMPTY, tags)) }
    }

    /**
     * Binds [LoadMoreSearchEvent] observable.
     *
     * @return Observable with [LoadMoreSearchEvent] event.
     */
    private fun bindLoadMoreSearchEvent(): Observable<LoadMoreSearchEvent> {
        val recyclerView: RecyclerView = findViewById(R.id.viewRecycler)
        return recyclerView
            .loadMore()
            .filter { cursor != null && !dataSet.isEmpty() }
            .map {
                LoadMoreSearchEvent(
                    SearchRequest(
                        query = query ?: String.EMPTY,
                        tags = tags,
                        cursor = cursor
                    )
                )
            }
    }


    /**
     * Checks what data set displays and decides if initial search request is needed.
     */
    private fun checkIfInitialLoadNeeded() {
        // TextUtils.isEmpty treats both null and "" as empty, so no request is sent before a query
        // exists.
        if (dataSet.isEmpty() && !TextUtils.isEmpty(query)) {
            accept(LoadSearchEvent(SearchRequest(query = query ?: String.EMPTY, tags = tags)))
        }
    }
}
