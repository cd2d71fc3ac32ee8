/*
 * Shows a paged, pull-to-refresh list of products filtered by tags, driven by
 * ProductFragmentViewModel. setUp configures the list, refresh layout, toolbar menu and filter
 * count, and attach then subscribes UI streams into disposeBag. Pull-to-refresh and scrolling to
 * the end become load events passed to accept; view model states toggle the refresh spinner and a
 * loading row; storage emissions go to render, which saves the next cursor and appends items to
 * the injected dataSet. The fields cursor and tags are shared by all these paths and go into every
 * ProductRequest. A filter result replaces tags, clears the list and starts a new first-page load.
 */
package com.quanoto.medikaynak.view.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.validator.Validator
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.product.LoadMoreProductEvent
import com.quanoto.medikaynak.model.event.product.LoadProductEvent
import com.quanoto.medikaynak.model.event.product.SelectProductEvent
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.model.ProductModel
import com.quanoto.medikaynak.net.model.request.ProductRequest
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.adapter.product.ProductAdapter
import com.quanoto.medikaynak.view.detail.product.ProductDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.product.ProductFragmentViewModel
import com.quanoto.medikaynak.widget.AppBarLayout
import com.quanoto.medikaynak.widget.AppBottomToolbar
import io.reactivex.Observable
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class ProductFragment : AbstractFragment<ProductModel, ProductFragmentViewModel>(), ProductFragmentView {

    /**
     * Paging token from the last rendered page. Null means the next request asks for the first
     * page, and bindLoadMoreProductEvent emits nothing while it is null.
     */
    private var cursor: String? = null
    /**
     * Tag filter sent with each request. It is set from a signed-in user in renderUserChange or
     * from a filter result, and its size is the count shown on the bottom toolbar.
     */
    private var tags: List<TagEntity>? = null

    @Inject
    lateinit var productAdapter: ProductAdapter

    @Inject
    lateinit var dataSet: ObservableList<ProductEntity>

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var validator: Validator<UserEntity>

    @Inject
    lateinit var deviceNotchManager: DeviceNotchManager

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    /**
     * Held weakly so the fragment does not keep the host's bottom bar alive. It is null unless
     * newInstance set it, and setUp hands whatever it holds to the app bar layout.
     */
    private var bottomAppBarLayoutReference: WeakReference<BottomAppBar>? = null
    private val dividerDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_product_divider, context?.theme)
    }
    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }
    /**
     * Computed once on first use and then cached, so a later change in the app bar height is not
     * reflected in the fade ratio.
     */
    private val appBarHalfHeight: Int by lazy {
        view!!.findViewById<AppBarLayout>(R.id.viewAppBarLayout).height / 2
    }
    /**
     * The same Bundle instance is passed to FilterActivity on every bottom-toolbar click.
     */
    private val filterBundle: Bundle by lazy {
        Bundle().apply { putInt("bundle.args.style", 2) }
    }

    override fun getLayoutRes(): Int = R.layout.view_product_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(true)

        // An invalid active user sends the app to the landing page with the back stack cleared and
        // stops podcast playback; the rest of setup still runs.
        if (!validator.validate(activeUser.value)) {
            resolveActivityClear(LandingPageActivity::class.java)
            podcastPlayerManager.stop()
        }

        view!!.findViewById<RecyclerView>(R.id.viewRecycler).let {
            it.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            it.layoutManager = SafeLinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = productAdapter

            dividerDrawable?.also { drawable ->
                drawable.addDivider(it, RecyclerView.VERTICAL)
            }
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).apply {
            setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey)
        }

        // Must run before the filter count below, because for a signed-in user it sets tags, which
        // setCount reads.
        renderUserChange(activeUser.value)

        view!!.findViewById<AppBarLayout>(R.id.viewAppBarLayout).apply {
            bottomAppBarLayout = bottomAppBarLayoutReference?.get()
        }
        view!!.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).apply {
            setCount(tags?.size ?: 0)
        }
    }

    override fun attach() {
        super.attach()

        // Only SelectProductEvent is handled, opening the detail screen with the event's bundle;
        // other bus events are ignored here.
        BusManager.add {
            when (it) {
                is SelectProductEvent -> resolveActivity(ProductDetailActivity::class.java, it.bundle)
            }
        }.also { disposeBag += it }

        // Operation type 1 turns the refresh spinner on; any other state turns it off.
        viewModel.state().map { it is Operation && it.type == 1 }
            .subscribe(view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)::bind)
            .also { disposeBag += it }

        // Operation type 2 adds the loading row; any other state removes it, through loadMore.
        viewModel.state().map { it is Operation && it.type == 2 }
            .subscribe { loadMore(it) }
            .also { disposeBag += it }

        view!!.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).clicks()
            .map { filterBundle }
            .subscribe { resolveActivityForResult(FilterActivity::class.java, it, REQUEST_FILTER_CODE) }
            .also { disposeBag += it }

        // fades the sub toolbar out as the app bar collapses
        view!!.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.viewAppBarLayout)
            .offsetChanges().map { (appBarHalfHeight + it).toFloat() / appBarHalfHeight }
            .subscribe(view!!.findViewById<ConstraintLayout>(R.id.viewSubToolbar)::bindAlpha)
            .also { disposeBag += it }

        // The navigation icon does not navigate itself; it broadcasts an event on the bus for
        // whoever owns the menu.
        view!!.findViewById<Toolbar>(R.id.viewToolbar).navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe { BusManager.send(it) }
            .also { disposeBag += it }

        view!!.findViewById<Toolbar>(R.id.viewToolbar).menuItemClicks().map { it.itemId }
            .subscribe { selectMenu(it) }
            .also { disposeBag += it }

        bindLoadProductEvent().subscribe { accept(it) }
            .also { disposeBag += it }

        bindLoadMoreProductEvent().subscribe { accept(it) }
            .also { disposeBag += it }

        // Each storage emission is passed to render, which appends data only for Operation types 1
        // and 2.
        viewModel.storage().subscribe { render(it) }
            .also { disposeBag += it }

        // Keeps the menu, avatar and tags in step with later user changes, including the one made
        // after a filter result.
        activeUser.asObservable().subscribe { renderUserChange(it) }
            .also { disposeBag += it }

        // Runs after every subscription is in place and requests a first page only when the list
        // is empty, so returning to a filled list does not reload it.
        checkIfInitialLoadNeeded()
    }

    /**
     * Only Operation states of type 1 or 2 carry data to append; Idle, Failure and any other type
     * leave the list untouched.
     */
    override fun render(model: ProductModel) = when (model.state) {
        is Idle, is Failure -> {
            /* NO-OP */
        }
        is Operation -> when (model.state.type) {
            1, 2 -> {
                render(model.data, model.cursor)
            }
            else -> {
                /* NO-OP */
            }
        }
    }

    /**
     * Clearing the list and cursor before the request is built makes each refresh ask for the
     * first page and replace the old items, not add to them.
     */
    override fun bindLoadProductEvent(): Observable<LoadProductEvent> = view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
        .refreshes()
        .doOnNext {
            dataSet.clear()
            cursor = null
        }
        .map { LoadProductEvent(ProductRequest(tags, cursor)) }

    /**
     * Scroll-end signals are dropped when there is no cursor (no further page) or the list is
     * empty, so paging never starts before a first page has loaded.
     */
    override fun bindLoadMoreProductEvent(): Observable<LoadMoreProductEvent> = view!!.findViewById<RecyclerView>(R.id.viewRecycler).loadMore()
        .filter { cursor != null && !dataSet.isNullOrEmpty() }
        .map { LoadMoreProductEvent(ProductRequest(tags, cursor)) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Any other request code, a cancelled result or missing data is ignored.
            requestCode == REQUEST_FILTER_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                (data.getParcelableExtra<FilterEntity>("bundle.args.data") ?: FilterEntity.EMPTY).also {
                    // A missing extra falls back to EMPTY, and an EMPTY filter changes nothing.
                    if (it != FilterEntity.EMPTY) {
                        tags = it.tags

                        view!!.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).apply {
                            setCount(tags?.size ?: 0)
                        }

                        // A guest user (EMPTY) is left unchanged. Otherwise the new tags are
                        // stored on a copy of the user, and the subscription in attach then
                        // rebuilds the menu and sets tags again from that copy.
                        if (activeUser.value != UserEntity.EMPTY) activeUser.value = activeUser.value.copy(tags = tags)

                        cursor = null
                        dataSet.clear()

                        // Because dataSet was just cleared, this always sends a first-page request
                        // using the new tags.
                        checkIfInitialLoadNeeded()
                    }
                }
            }
        }
    }

    /**
     * ProductEntity.EMPTY serves as the loading row, and at most one is added. With state true and
     * no placeholder, one is appended at the end. With state false and a placeholder present, it
     * is removed. The other two cases change nothing.
     */
    private fun loadMore(state: Boolean = false) {
        val indexOfLoading = dataSet.indexOfFirst { it == ProductEntity.EMPTY }
        if (indexOfLoading == -1 && state) {
            dataSet += ProductEntity.EMPTY
        }
        if (indexOfLoading != -1 && !state) {
            dataSet -= ProductEntity.EMPTY
        }
    }

    /**
     * The cursor is replaced even when the page is empty, so a null cursor from the last page
     * stops further load-more requests.
     */
    private fun render(data: List<ProductEntity>, cursor: String?) {
        this.cursor = cursor
        if (data.isNotEmpty()) {
            dataSet += data
        }
    }

    private fun checkIfInitialLoadNeeded() {
        when {
            dataSet.isNullOrEmpty() -> accept(LoadProductEvent(ProductRequest(tags, cursor)))
        }
    }

    private fun selectMenu(menuId: Int) = when (menuId) {
        R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
        R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        else -> {
            /* NO-OP*/
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // The old items are cleared first because inflateMenu adds to the existing menu, which
        // would otherwise duplicate entries on each user change.
        view!!.findViewById<Toolbar>(R.id.viewToolbar).also { it.menu?.clear() }
        when (user) {
            UserEntity.EMPTY -> view!!.findViewById<Toolbar>(R.id.viewToolbar).also {
                it.inflateMenu(R.menu.ic_main_menu_wo_user)
            }
            else -> view!!.findViewById<Toolbar>(R.id.viewToolbar).also {
                it.inflateMenu(R.menu.ic_main_menu)
                val profile = view!!.findViewById<Toolbar>(R.id.viewToolbar).menu.findItem(R.id.ic_action_profile)
                // Only a signed-in user overwrites tags; a guest keeps whatever tags are already
                // set.
                tags = user.tags
                // The user's image is loaded, cropped to a circle, as the icon of the profile menu
                // item.
                glide
                    .load(user.imageUrl)
                    .applyCircularCrop()
                    .into(profile.toGlideTarget(appContext, true))
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(bottomAppBar: BottomAppBar): ProductFragment {
            return ProductFragment().apply {
                bottomAppBarLayoutReference = WeakReference(bottomAppBar)
            }
        }

        private const val RECYCLER_CACHE_SIZE = 10
        /**
         * Matched in onActivityResult to recognise results from FilterActivity.
         */
        private const val REQUEST_FILTER_CODE = 0x99
    }
}
