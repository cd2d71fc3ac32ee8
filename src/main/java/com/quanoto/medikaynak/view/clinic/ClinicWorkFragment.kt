/*
 * Shows clinic work entries in a two-column staggered grid with pull-to-refresh, a collapsing app
 * bar and a toolbar menu that follows the active user. setUp configures the views once, then
 * attach subscribes every stream into disposeBag. Refresh gestures clear the injected dataSet and
 * send LoadClinicWorkEvent through accept, and storage emissions reach render, which appends the
 * returned entities to that same dataSet. attach subscribes to storage before
 * checkIfInitialLoadNeeded fires the first load, so the first result has a subscriber.
 */
package com.quanoto.medikaynak.view.clinic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.recyclerview.SafeStaggeredGridLayoutManager
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.clinic.LoadClinicWorkEvent
import com.quanoto.medikaynak.model.event.clinic.SelectClinicWorkEvent
import com.quanoto.medikaynak.model.model.ClinicWorkModel
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.clinic.ClinicAdapter
import com.quanoto.medikaynak.view.detail.clinic.ClinicDetailActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.clinic.ClinicWorkFragmentViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_clinical_work_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class ClinicWorkFragment : AbstractFragment<ClinicWorkModel, ClinicWorkFragmentViewModel>(),
        ClinicWorkFragmentView {

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var clinicAdapter: ClinicAdapter

    @Inject
    lateinit var dataSet: ObservableList<ClinicWorkEntity>

    @Inject
    lateinit var deviceNotchManager: DeviceNotchManager

    override fun getLayoutRes(): Int
        = R.layout.view_clinical_work_fragment

    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }

    /**
     * Computed on first access, which happens in the offset stream of attach, and then cached, so
     * later changes to the app bar height are not picked up.
     */
    private val appBarHalfHeight: Int by lazy {
        // In attach the offset becomes a fraction: with a height of 200 the half is 100, offset 0
        // gives 1.0 and offset -100 gives 0.0. That value sets the layout alpha, and 1 minus it
        // goes to the notch toolbar title.
        viewAppBarLayout.height / 2
    }

    override fun setUp(state: Bundle?) {
        // configure status bar availability
        applyThemeOptions(false)
        applyStatusBarTint(false)

        // set up clinic work recycler adapter
        with(viewRecycler) {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            // Two columns, scrolling vertically.
            layoutManager = SafeStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = clinicAdapter
        }

        // set up swipe to refresh layout colors
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)

        // Builds the toolbar menu from the user already held, before attach starts listening for
        // later user changes.
        renderUserChange(activeUser.value)

        // The badge inside the app bar stays hidden on this screen, but it keeps its space in the
        // layout.
        viewAppBarLayout.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.INVISIBLE
        // apply notch to collapsing toolbar layout
        viewCollapsingToolbarLayout.let(deviceNotchManager::applyNotchForDevice)
    }

    override fun attach() {
        super.attach()
        //region applying bus manager
        disposeBag += BusManager.add(Consumer {
            // Only SelectClinicWorkEvent is handled here, and its bundle is passed on to the
            // detail screen. Other bus events are ignored.
            when (it) {
                is SelectClinicWorkEvent -> resolveActivity(
                        ClinicDetailActivity::class.java,
                        it.bundle
                )
            }
        })
        //endregion

        //region applying swipe layout state controller
        disposeBag += viewModel.state()
                .map { state ->
                    when (state) {
                        is Operation -> state.type == 1
                        else -> false
                    }
                }
                .subscribe(Consumer {
                    // Only Operation type 1 shows the spinner, so type 2 still renders data
                    // without a refresh indicator.
                    viewSwipeRefreshLayout.bind(it)
                })
        //endregion

        //region observe swipe to refresh layout refresh events and send new event which requests refresh operation
        // using [LoadClinicWorkEvent] event. Also clear current data set.
        disposeBag += viewSwipeRefreshLayout.refreshes()
                .map { LoadClinicWorkEvent() }
                .doOnNext { dataSet.clear() }
                .subscribe(this::accept)
        //endregion

        //region apply notch toolbar title behavior
        disposeBag += viewAppBarLayout.offsetChanges()
                .map { offset -> (appBarHalfHeight + offset).toFloat() / appBarHalfHeight }
                .doOnNext { deviceNotchManager.applyNotchToolbarTitle(viewToolbar, 1 - it) }
                .subscribe(viewClinicWorkLayout::bindAlpha)
        //endregion

        //region apply open or close menu event on navigation toolbar icon click event
        disposeBag += viewToolbar.navigationClicks()
                .map { OpenOrCloseMenuEvent() }
                .subscribe(BusManager.Companion::send)
        //endregion

        //region apply select menu function on menu item which is clicked from toolbar
        disposeBag += viewToolbar.menuItemClicks()
                .map { it.itemId }
                .subscribe(this::selectMenu)
        //endregion

        //region observing storage changes
        disposeBag += viewModel.storage()
                .subscribe(this::render)
        //endregion

        //region observing active user changes
        disposeBag += activeUser.asObservable()
                .subscribe(this::renderUserChange)
        //endregion

        // check if initial load for current data set is needed or not
        checkIfInitialLoadNeeded()
    }

    /**
     * Every state other than Operation types 1 and 2 leaves the screen unchanged, failures
     * included.
     */
    override fun render(model: ClinicWorkModel) {
        when (model.state) {
            is Idle, is Failure -> {
                // do nothing
            }
            is Operation -> when (model.state.type) {
                // Both operation types push the model data into dataSet through the list overload
                // below.
                1, 2 -> render(model.data)
                else -> {
                    // is in some other state
                    // currently nothing to render
                }
            }
        }
    }

    //region pre view operations
    private fun checkIfInitialLoadNeeded() {
        // Loading only on an empty set keeps a reattach from fetching and appending the same items
        // again. Refreshing goes through the clear in attach instead.
        if (dataSet.isEmpty()) {
            accept(LoadClinicWorkEvent())
        }
    }
    //endregion

    private fun render(models: List<ClinicWorkEntity>) {
        if (models.isNotEmpty()) {
            // Appends and never replaces, so the refresh stream must clear dataSet first or
            // entries would repeat. An empty result leaves the set untouched.
            dataSet.addAll(models)
        }
    }

    private fun selectMenu(menuId: Int) {
        // Ids other than search and profile are ignored.
        when (menuId) {
            R.id.ic_action_search -> {
                // open search page
                resolveActivity(
                        SearchActivity::class.java
                )
            }
            R.id.ic_action_profile -> {
                // open user detail page
                resolveActivity(
                        ProfileActivity::class.java
                )
            }
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // inflateMenu adds to the existing menu, so clearing first keeps items from stacking up on
        // each user change.
        viewToolbar.menu?.clear()
        // UserEntity.EMPTY stands for no signed-in user and selects the menu variant without a
        // user.
        if (user != UserEntity.EMPTY) {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_white)
            // The profile item found here is the target whose icon Glide replaces with the user's
            // image.
            val menuItem = viewToolbar.menu.findItem(R.id.ic_action_profile)
            // The image is loaded with a circular crop straight into the menu item through its
            // Glide target, which uses the application context.
            glide.load(user.imageUrl)
                    .applyCircularCrop()
                    .into((menuItem.toGlideTarget(appContext)))
        } else {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }

    }

    companion object {

        /**
         * Number of off-screen item views the recycler keeps ready before recycling them.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() = ClinicWorkFragment()
    }
}
