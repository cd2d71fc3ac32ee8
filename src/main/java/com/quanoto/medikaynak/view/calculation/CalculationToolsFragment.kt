/*
 * Fragment showing a paged list of calculation tools, driven by its view model's state and storage
 * streams. setUp prepares the recycler, refresh colors, toolbar menu and notch handling; attach
 * turns pull-to-refresh, scrolling to the end, the filter button and toolbar clicks into load
 * events or navigation, and renders storage results by appending them to the injected dataSet and
 * saving the returned cursor. The cursor and tags fields are shared by the refresh, load-more and
 * filter-result paths. Clearing dataSet and cursor before a load makes checkIfInitialLoadNeeded
 * request the first page again.
 */
package com.quanoto.medikaynak.view.calculation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.calculation.LoadCalculationToolsEvent
import com.quanoto.medikaynak.model.event.calculation.LoadMoreCalculationToolsEvent
import com.quanoto.medikaynak.model.event.calculation.SelectCalculationToolsEvent
import com.quanoto.medikaynak.model.model.CalculationToolsModel
import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.calculation.CalculationToolsAdapter
import com.quanoto.medikaynak.view.detail.calculation.CalculationToolsDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.calculation.CalculationToolsFragmentViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_calculation_tools_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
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

class CalculationToolsFragment : AbstractFragment<CalculationToolsModel, CalculationToolsFragmentViewModel>(),
    CalculationToolsFragmentView {

    companion object {

        private const val RECYCLER_CACHE_SIZE = 10
        /**
         * Request code for FilterActivity; onActivityResult handles a result only when its code
         * matches this one.
         */
        private const val REQUEST_FILTER_CODE = 153

        @JvmStatic
        fun newInstance() = CalculationToolsFragment()
    }

    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var calculationToolsAdapter: CalculationToolsAdapter

    @Inject
    lateinit var activeUser: Variable<UserEntity>
    @Inject
    lateinit var dataSet: ObservableList<CalculationToolsEntity>

    @Inject
    lateinit var deviceNotchManager: DeviceNotchManager

    private val verticalDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_product_divider, context?.theme)
    }

    private val glide by lazy { GlideApp.with(this) }

    /**
     * Paging token from the last rendered result. Null means the next request starts at the first
     * page, and it also blocks load-more.
     */
    private var cursor: String? = null

    /**
     * Lazy, so the half height is read once, at the first offset change, and then stays fixed.
     */
    private val appBarHalfHeight by lazy {
        viewAppBarLayout.run { height / 2 }
    }

    /**
     * Passed unchanged to FilterActivity on every filter-button click.
     */
    private val filterBundle by lazy {
        Bundle().apply {
            putInt("bundle.args.style", 2)
        }
    }

    /**
     * Tag filter sent with every request. renderUserChange sets it from the user's tags, and
     * onActivityResult sets it from the chosen filter.
     */
    private var tags: List<TagEntity>? = null

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)

        viewRecycler.run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = calculationToolsAdapter
            verticalDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }

        viewSwipeRefreshLayout.run {
            setColorSchemeResources(R.color.dark_blue_grey)
        }
        // Runs before setCount so that tags taken from a signed-in user are already counted in the
        // bottom toolbar.
        renderUserChange(activeUser.value)
        viewAppBottomToolbar.run {
            setCount(tags?.size ?: 0)
        }
        viewCollapsingToolbarLayout.run {
            deviceNotchManager.applyNotchForDevice(this)
        }
    }

    override fun attach() {
        super.attach()

        // Any SelectCalculationToolsEvent on the bus opens the detail screen with that event's
        // bundle.
        disposeBag += BusManager.add(Consumer<Event> {
            when (it) {
                is SelectCalculationToolsEvent -> {
                    resolveActivity(CalculationToolsDetailActivity::class.java, it.bundle)
                }
            }
        })

        // operation type 1: refresh
        disposeBag += viewModel
            .state()
            .map {
                // The refresh spinner stays visible only while an Operation of type 1 is running.
                // Every other state hides it.
                when (it) {
                    is Operation -> it.type == 1
                    else -> false
                }
            }
            .subscribe(viewSwipeRefreshLayout::bind)

        // operation type 2: load more
        disposeBag += viewModel
            .state()
            .map {
                // Emits true only during a type 2 Operation, so loadMore adds the footer
                // placeholder then and removes it on the next state.
                when (it) {
                    is Operation -> it.type == 2
                    else -> false
                }
            }
            .subscribe(::loadMore)

        disposeBag += viewSwipeRefreshLayout
            .refreshes()
            .doOnNext {
                // Clears the list and cursor before the map below builds its request, so a refresh
                // always asks for the first page.
                dataSet.clear()
                cursor = null
            }
            .map {
                LoadCalculationToolsEvent(CalculationToolsRequest(tags, cursor))
            }
            .subscribe { accept(it) }

        // Load-more fires only when a cursor exists and the list already holds items. A null
        // cursor from the last page stops further paging.
        disposeBag += viewRecycler
            .loadMore().filter { cursor != null && !dataSet.isEmpty() }
            .map { LoadMoreCalculationToolsEvent(CalculationToolsRequest(tags, cursor)) }
            .subscribe { accept(it) }

        disposeBag += viewAppBottomToolbar
            .clicks()
            .map { filterBundle }
            .subscribe { resolveActivityForResult(FilterActivity::class.java, it, REQUEST_FILTER_CODE) }

        disposeBag += viewAppBarLayout
            .offsetChanges()
            .map { (it + appBarHalfHeight).toFloat() / appBarHalfHeight }
            .doOnNext { deviceNotchManager.applyNotchToolbarTitle(viewToolbar, 1 - it) }
            .subscribe(viewCalculationToolsLayout::bindAlpha)

        disposeBag += viewToolbar
            .navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe { BusManager.send(it) }

        disposeBag += viewToolbar
            .menuItemClicks()
            .map { it.itemId }
            .subscribe { selectMenu(it) }

        disposeBag += viewModel
            .storage()
            .subscribe {
                render(it)
            }

        disposeBag += activeUser
            .asObservable()
            .subscribe {
                renderUserChange(it)
            }

        // Called last, after the storage subscription exists, so the first page's result is not
        // missed when the list is empty.
        checkIfInitialLoadNeeded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_FILTER_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                // A missing extra falls back to EMPTY, and the check below then ignores the
                // result.
                val entity = it.getParcelableExtra<FilterEntity>("bundle.args.data") ?: FilterEntity.EMPTY
                if (entity != FilterEntity.EMPTY) {
                    tags = entity.tags
                    viewAppBottomToolbar.setCount(tags?.size ?: 0)
                    // Only a signed-in user is updated. Setting the value makes the activeUser
                    // subscriber call renderUserChange, which reads tags back from the user.
                    if (activeUser.value != UserEntity.EMPTY) {
                        activeUser.value = activeUser.value.copy(tags = tags)
                    }
                    //clear and load
                    cursor = null
                    dataSet.clear()
                    // The list was just cleared, so this always sends a fresh first-page request
                    // with the new tags.
                    checkIfInitialLoadNeeded()
                }
            }
        }
    }

    override fun render(model: CalculationToolsModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> {
                when (model.state.type) {
                    // Refresh and load-more results are handled the same way. Refresh and filter
                    // changes clear the list before their request, so appending here is correct
                    // for both.
                    1,
                    2 -> render(model.data, model.cursor)
                }
            }
        }
    }

    private fun render(data: List<CalculationToolsEntity>, cursor: String?) {
        // The cursor is replaced even when no data comes back, so an empty page can still end
        // paging by carrying a null cursor.
        this.cursor = cursor
        if (data.isNotEmpty()) {
            dataSet += data
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadCalculationToolsEvent(CalculationToolsRequest(tags, cursor)))
        }
    }

    private fun loadMore(loadMore: Boolean = false) {
        // The placeholder toggles on the flag. With true and no placeholder, EMPTY is appended.
        // With any flag and a placeholder present, it is removed, so two true emissions in a row
        // add and then remove it.
        val index = dataSet.indexOfFirst { it == CalculationToolsEntity.EMPTY }
        if (index != -1) {
            dataSet.removeAt(index)
        } else {
            if (loadMore) {
                dataSet.add(CalculationToolsEntity.EMPTY)
            }
        }
    }

    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // Clearing first keeps repeated calls, such as every user change, from inflating duplicate
        // menu items.
        viewToolbar.menu?.clear()
        if (user != UserEntity.EMPTY) {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_white)
            val menuItem = viewToolbar.menu.findItem(R.id.ic_action_profile)
            // orEmpty turns a null tag list into an empty one, so the tags field is non-null for a
            // signed-in user.
            tags = user.tags.orEmpty()
            // The avatar is loaded with a circular crop straight into the profile menu item, which
            // was just inflated above.
            glide
                .load(user.imageUrl)
                .applyCircularCrop()
                .into(menuItem.toGlideTarget(appContext))
        } else {
            // A signed-out user gets the menu without the profile item, and tags keep their
            // previous value.
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_calculation_tools_fragment

}
