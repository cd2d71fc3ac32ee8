/*
 * Shows a paged, filterable event list with pull-to-refresh, infinite scroll, a filter screen and
 * a toolbar menu that depends on the active user. setUp configures the list and toolbar once, and
 * attach turns view streams (refresh, scroll-to-end, clicks, app bar offsets) into requests sent
 * to the view model through accept, then draws what its storage emits. The fields date, cursor and
 * tags and the injected dataSet are shared by all of these paths. A refresh or an accepted filter
 * clears dataSet and cursor before asking again, and checkIfInitialLoadNeeded loads only while
 * dataSet is empty.
 */
package com.quanoto.medikaynak.view.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.SelectEventEvent
import com.quanoto.medikaynak.model.event.event.LoadEventEvent
import com.quanoto.medikaynak.model.event.event.LoadMoreEventEvent
import com.quanoto.medikaynak.model.model.EventModel
import com.quanoto.medikaynak.net.model.request.EventRequest
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.event.EventAdapter
import com.quanoto.medikaynak.view.detail.event.EventDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.event.EventFragmentViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_event_fragment.view.*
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

@Suppress("MemberVisibilityCanBePrivate")
class EventFragment : AbstractFragment<EventModel, EventFragmentViewModel>(), EventFragmentView {

    // region INJECT --------------------------------------------------------------------------------
    @Inject
    lateinit var activeUser: Variable<UserEntity>
    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var dataSet: ObservableList<EventEntity>
    @Inject
    lateinit var eventAdapter: EventAdapter
    // endregion INJECT -----------------------------------------------------------------------------

    // region PRIVATE -------------------------------------------------------------------------------
    private var date: Long? = null
    /**
     * Paging token from the last response, sent with the next request; while it is null,
     * scroll-to-end events are dropped in bindLoadMoreEventEvent.
     */
    private var cursor: String? = null
    /**
     * Sent with every request; set from the user in renderUserChange and from an accepted filter
     * result.
     */
    private var tags: List<TagEntity>? = null
    private val filterBundle: Bundle by lazy {
        // Built once and passed unchanged to FilterActivity on each sub toolbar click.
        Bundle().apply { putInt("bundle.args.style", 1) }
    }
    private val dividerDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider,
            context?.theme)
    }
    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }
    private val appBarHalfHeight: Int by lazy {
        // Lazy, so it is read on the first offset emission, after layout, and that value is kept
        // for the rest of the fragment's life.
        val view = view!!
        view.viewAppBarLayout.height / 2
    }
    // endregion PRIVATE ----------------------------------------------------------------------------

    @CallSuper
    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(true)

        val view = view!!

        with(view.viewRecycler) {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = eventAdapter
            // The divider is added only when the drawable resolves.
            dividerDrawable?.addDivider(this, RecyclerView.VERTICAL)
        }
        with(view.viewSwipeRefreshLayout) {
            setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey)
        }
        // renderUserChange also copies the user's tags into tags, so the count set next reflects
        // them.
        renderUserChange(activeUser.value)
        view.viewAppBottomToolbar.setCount(tags?.size ?: 0)
    }

    @CallSuper
    override fun attach() {
        super.attach()

        val view = view!!

        // Only SelectEventEvent is handled; it opens the detail screen with the bundle carried by
        // the event.
        disposeBag += BusManager.add(Consumer { event ->
            when (event) {
                is SelectEventEvent -> {
                    resolveActivity(EventDetailActivity::class.java, event.bundle)
                }
            }
        })
        // type 1: load with refresh
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe { view.viewSwipeRefreshLayout.bind(it) }
        // The sub toolbar opens the filter screen for a result, handled in onActivityResult under
        // REQUEST_CODE_FILTER.
        disposeBag += view.viewSubToolbar.clicks()
            .map { filterBundle }
            .subscribe { resolveActivityForResult(FilterActivity::class.java,
                it, REQUEST_CODE_FILTER) }
        // type 2: load more (paging)
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 2 }
            .subscribe { loadMore(it) }
        // AppBarLayout reports 0 when expanded and negative offsets while collapsing, so with a
        // half height of 100 an offset of 0 gives alpha 1, -50 gives 0.5 and -100 gives 0.
        disposeBag += view.viewAppBarLayout
            .offsetChanges()
            .map { (it + appBarHalfHeight).toFloat() / appBarHalfHeight }
            .subscribe { view.viewSubToolbar.bindAlpha(it) }
        // The menu open/close request goes out on the bus.
        disposeBag += view.viewToolbar
            .navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe { BusManager.send(it) }
        disposeBag += view.viewToolbar
            .menuItemClicks()
            .map { it.itemId }
            .subscribe { selectMenu(it) }
        // Refresh and load-more intents both enter the view model through accept.
        disposeBag += bindLoadEventEvent()
            .subscribe { accept(it) }
        disposeBag += bindLoadMoreEventEvent()
            .subscribe { accept(it) }
        disposeBag += viewModel.storage().subscribe { render(it) }
        // Each change of the active user rebuilds the toolbar menu and replaces tags.
        disposeBag += activeUser.asObservable()
            .subscribe { renderUserChange(it) }

        // Runs on each attach but requests data only while dataSet is empty.
        checkIfInitialLoadNeeded()
    }

    override fun getLayoutRes(): Int
        = R.layout.view_event_fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the filter request with data is handled.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            val filter = data.getParcelableExtra<FilterEntity>("bundle.args.data")
                ?: FilterEntity.EMPTY
            with(filter) {
                // An EMPTY filter, which is also the fallback for a missing extra, leaves list,
                // tags and date unchanged.
                if (this != FilterEntity.EMPTY) {
                    this@EventFragment.tags = this.tags
                    view!!.viewAppBottomToolbar.setCount(this@EventFragment.tags?.size ?: 0)
                    // Setting activeUser fires the subscription from attach, which calls
                    // renderUserChange and assigns the same tags again.
                    if (activeUser.value != UserEntity.EMPTY) activeUser.value = activeUser.value.copy(tags = this@EventFragment.tags)
                    val calendar = Calendar.getInstance(TimeZone.getDefault())
                    calendar.set(Calendar.YEAR, year ?: 0)
                    calendar.set(Calendar.MONTH, month ?: 0)
                    // Calendar is lenient by default, so day 0 resolves to the last day of the
                    // previous month; month 3 (zero-based April) gives March 31 at midnight local
                    // time. A null year or month becomes 0.
                    calendar.set(Calendar.DAY_OF_MONTH, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    date = calendar.timeInMillis
                    // Clearing cursor and dataSet makes checkIfInitialLoadNeeded request the first
                    // page for the new filter.
                    cursor = null
                    dataSet.clear()
                    checkIfInitialLoadNeeded()
                }
            }
        }
    }

    override fun bindLoadEventEvent(): Observable<LoadEventEvent> {
        val view = view!!
        with(view) {
            return viewSwipeRefreshLayout
                .refreshes()
                .doOnNext {
                    // This runs before map, so the request built there always carries a null
                    // cursor.
                    dataSet.clear()
                    cursor = null
                }
                .map { LoadEventEvent(EventRequest(date, tags, cursor)) }
        }
    }

    override fun bindLoadMoreEventEvent(): Observable<LoadMoreEventEvent> {
        val view = view!!
        with(view) {
            return viewRecycler
                .loadMore()
                .filter { cursor != null && dataSet.isNotEmpty() }
                .map { LoadMoreEventEvent(EventRequest(date, tags, cursor)) }
        }
    }

    override fun render(model: EventModel) {
        // Refresh (type 1) and paging (type 2) results are both appended; dataSet has already been
        // cleared before a refresh request.
        when (model.state) {
            is Idle -> {}
            is Failure -> { showErrorSnackbar(model.state.error) }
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

    // region PRIVATE METHODS -----------------------------------------------------------------------
    private fun loadMore(loadMore: Boolean = false) {
        // EventEntity.EMPTY serves as the loading footer row: true adds one if none is present,
        // false removes it, so at most one is kept.
        val index = dataSet.indexOfFirst { it == EventEntity.EMPTY }
        if (index == -1 && loadMore) {
            dataSet.add(EventEntity.EMPTY)
        }
        if (index != -1 && !loadMore) {
            dataSet.remove(EventEntity.EMPTY)
        }
    }

    private fun render(data: List<EventEntity>, cursor: String?) {
        // A null cursor from the response stops further paging.
        this.cursor = cursor
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            // The current date, tags and cursor are sent; cursor is null after a filter reset.
            accept(LoadEventEvent(EventRequest(date, tags, cursor)))
        }
    }

    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    private fun renderUserChange(user: UserEntity) {
        val view = view!!
        with(view) {
            // Clearing first keeps items from piling up when the menu is inflated again.
            viewToolbar.menu?.clear()
            if (user != UserEntity.EMPTY) {
                viewToolbar.inflateMenu(R.menu.ic_main_menu)
                val item = viewToolbar.menu.findItem(R.id.ic_action_profile)
                // This replaces any tags chosen in the filter screen with the user's tags.
                tags = user.tags
                // The avatar is loaded as a circle into the profile menu item's icon.
                glide.load(user.imageUrl)
                    .applyCircularCrop()
                    .into(item.toGlideTarget(appContext, true))
            } else {
                viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user)
            }
        }
    }
    // endregion PRIVATE METHODS --------------------------------------------------------------------

    companion object {

        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Matched in onActivityResult to pick out the filter screen's result.
         */
        private const val REQUEST_CODE_FILTER = 153

        @JvmStatic
        fun newInstance() = EventFragment()
    }
}
