/*
 * Shows app entries in a two-column staggered grid, fed by the view model, with pull-to-refresh, a
 * filter screen and a toolbar menu that depends on the signed-in user. setUp configures the views
 * once, and attach then subscribes every UI and state stream into disposeBag. Storage emissions
 * reach render, which appends the data of type-1 Operation states to the injected dataSet that
 * backs the adapter. Tags come either from the active user or from a filter result, and only their
 * count is shown. A filter result clears the list and triggers a fresh load.
 */
package com.quanoto.medikaynak.view.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeStaggeredGridLayoutManager
import com.quanoto.medikaynak.model.entity.AppEntity
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.app.LoadAppEvent
import com.quanoto.medikaynak.model.model.AppModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.app.AppAdapter
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.app.AppFragmentViewModel
import com.quanoto.medikaynak.widget.AppBarLayout
import com.quanoto.medikaynak.widget.AppBottomToolbar
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.JvmStatic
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
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class AppFragment : AbstractFragment<AppModel, AppFragmentViewModel>(), AppFragmentView {
    companion object {
        private const val RECYCLER_CACHE_SIZE = 10
        /**
         * Matched in onActivityResult so that only results coming back from the filter screen are
         * handled there.
         */
        private const val REQUEST_CODE_FILTER = 153

        @JvmStatic
        fun newInstance(bottomAppBar: BottomAppBar): AppFragment {
            return AppFragment().apply {
                bottomAppBarLayoutReference = WeakReference(bottomAppBar)
            }
        }
    }

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Cleared before every reload and appended to by render. attach only requests a load while it
     * is empty, so items kept across re-attachment avoid a new fetch.
     */
    @Inject
    lateinit var dataSet: ObservableList<AppEntity>

    @Inject
    lateinit var appAdapter: AppAdapter

    private var bottomAppBarLayoutReference: WeakReference<BottomAppBar>? = null

    /**
     * Set from the active user in renderUserChange or from a filter result. A null value counts as
     * zero in the bottom toolbar.
     */
    private var tags: List<TagEntity>? = null

    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme)
    }

    private val horizontalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_horizontal_explore_divider, context?.theme)
    }

    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }

    /**
     * Computed lazily on first use and then cached, so later changes to the app bar height are not
     * picked up.
     */
    private val appBarHalfHeight: Int by lazy {
        val parent = view!!.findViewById<AppBarLayout>(R.id.viewAppBarLayout)
        parent.height / 2
    }

    /**
     * A single bundle instance is reused for every launch of the filter screen.
     */
    private val filterBundle: Bundle by lazy {
        Bundle().apply {
            putInt("bundle.args.style", 2)
        }
    }

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(true)
        //---
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.viewRecycler)
        recyclerView.apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            // Two vertical spans give the two-column grid.
            layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = appAdapter
            //---
            verticalDivider?.let { it.addDivider(recyclerView, RecyclerView.VERTICAL) }
            horizontalDivider?.let { it.addDivider(recyclerView, RecyclerView.HORIZONTAL) }
        }
        //---
        view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).apply {
            setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey)
        }
        //---
        renderUserChange(activeUser.value)
        //---
        view!!.findViewById<AppBarLayout>(R.id.viewAppBarLayout).apply {
            bottomAppBarLayout = bottomAppBarLayoutReference?.get()
        }
        //---
        view!!.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).apply {
            // Shows the tag count already known at setup, using 0 when tags is null.
            setCount(tags?.size ?: 0)
        }
    }

    override fun attach() {
        super.attach()
        // The refresh spinner is bound to whether the state is a type-1 Operation, so it follows
        // the loading operation that render also handles.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)::bind)
        //---
        disposeBag += view!!.findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
            .refreshes()
            .map { LoadAppEvent() }
            .doOnNext { dataSet.clear() }
            .subscribe { accept(it) }
        //---
        disposeBag += view!!.findViewById<ConstraintLayout>(R.id.viewSubToolbar)
            .clicks()
            .map { filterBundle }
            .subscribe { resolveActivityForResult(FilterActivity::class.java, it, REQUEST_CODE_FILTER) }
        //---
        disposeBag += view!!.findViewById<AppBarLayout>(R.id.viewAppBarLayout)
            .offsetChanges()
            .map { (appBarHalfHeight + it).toFloat() / appBarHalfHeight }
            .subscribe(view!!.findViewById<ConstraintLayout>(R.id.viewSubToolbar)::bindAlpha)
        //---
        disposeBag += view!!.findViewById<Toolbar>(R.id.viewToolbar)
            .navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe { BusManager.send(it) }
        //---
        disposeBag += view!!.findViewById<Toolbar>(R.id.viewToolbar)
            .menuItemClicks()
            .map { it.itemId }
            .subscribe { selectMenu(it) }
        //---
        disposeBag += viewModel.storage()
            .subscribe { render(it) }
        //---
        disposeBag += activeUser
            .asObservable()
            .subscribe { renderUserChange(it) }
        //---
        checkIfInitialLoadNeeded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra falls back to EMPTY, and the check below then ignores it.
            val filterEntity = data.getParcelableExtra<FilterEntity>("bundle.args.data") ?: FilterEntity.EMPTY
            if (filterEntity != FilterEntity.EMPTY) {
                tags = filterEntity.tags
                view!!.findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).setCount(tags?.size ?: 0)
                // Writes the chosen tags back to the signed-in user only. When nobody is signed
                // in, only the local tags field changes.
                if (activeUser.value != UserEntity.EMPTY) activeUser.value = activeUser.value.copy(tags = tags)
                // Clearing first makes checkIfInitialLoadNeeded see an empty list and send a new
                // LoadAppEvent, and it keeps old items from mixing with the filtered results.
                dataSet.clear()
                checkIfInitialLoadNeeded()
            }
        }
    }

    override fun render(model: AppModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Operation -> {
                // Only type-1 operations carry list data here. Other operation types are left to
                // other observers, such as the spinner binding.
                if (state.type == 1) {
                    render(model.data)
                }
            }
            is Failure -> showErrorSnackbar(state.error)
        }
    }

    private fun render(data: List<AppEntity>) {
        // An empty result leaves the current items untouched, so repeated empty loads do not
        // change the list.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Guards against reloading on re-attach when items are already present.
        if (dataSet.isEmpty()) {
            accept(LoadAppEvent())
        }
    }

    private fun selectMenu(menuId: Int) {
        // Any other menu id, including ones from the signed-out menu, is ignored.
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // The menu is cleared first so that repeated calls, once from setUp and then on each user
        // emission, do not stack duplicate items.
        view!!.findViewById<Toolbar>(R.id.viewToolbar).menu?.clear()
        if (user != UserEntity.EMPTY) {
            view!!.findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu)
            tags = user.tags
            // The profile item is looked up only after inflating the signed-in menu, since that is
            // where the profile id is expected.
            val profileMenuItem = view!!.findViewById<Toolbar>(R.id.viewToolbar).menu.findItem(R.id.ic_action_profile)
            // The user's image is loaded as a circle straight into the profile menu item, using
            // the application context for the target.
            glide.load(user.imageUrl).applyCircularCrop().into(profileMenuItem.toGlideTarget(appContext, true))
        } else {
            view!!.findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu_wo_user)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_app_fragment
    }

}
