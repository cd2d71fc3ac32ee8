/*
 * Shows a list of treatments with pull-to-refresh, a collapsing app bar whose content fades as it
 * scrolls, and a toolbar menu that depends on whether a user is signed in. setUp configures the
 * views once, then attach wires the UI streams and bus events into disposeBag. Refresh gestures
 * and the first load send LoadTreatmentEvent to the view model, and loaded models are appended
 * into the injected dataSet. A SelectTreamentEvent on the BusManager opens the detail screen, and
 * toolbar clicks open the menu, profile or search.
 */
package com.quanoto.medikaynak.view.treatment

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.treatment.LoadTreatmentEvent
import com.quanoto.medikaynak.model.event.treatment.SelectTreamentEvent
import com.quanoto.medikaynak.model.model.TreatmentModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.treatment.TreatmentAdapter
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.treatment.TreatmentFragmentViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.android.synthetic.main.view_treatment_fragment.*
import kotlinx.android.synthetic.main.view_treatment_fragment.view.*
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

class TreatmentFragment : AbstractFragment<TreatmentModel, TreatmentFragmentViewModel>(), TreatmentFragmentView {

    companion object {

        /**
         * Number of off-screen item views the recycler keeps ready before rebinding through the
         * adapter.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        @JvmStatic
        fun newInstance() = TreatmentFragment()
    }

    /**
     * Current user; UserEntity.EMPTY marks no signed-in user and selects the reduced toolbar menu.
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var appContext: Context

    /**
     * Injected list that render appends to and a refresh clears; its contents decide whether
     * attach triggers a load.
     */
    @Inject
    lateinit var dataSet: ObservableList<TreatmentEntity>

    @Inject
    lateinit var treatmentAdapter: TreatmentAdapter

    @Inject
    lateinit var deviceNotchManager: DeviceNotchManager

    private val dividerDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_product_divider, context?.theme)
    }

    private val glide by lazy { GlideApp.with(this) }

    /**
     * Read on the first app bar offset change and kept after that. With a half height of 100, an
     * offset of -50 gives (100 - 50) / 100 = 0.5, and -100 gives 0.
     */
    private val appBarHalfHeight by lazy {
        viewAppBarLayout.run { height / 2 }
    }

    override fun getLayoutRes() = R.layout.view_treatment_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(dark = false)
        applyStatusBarTint(dark = false)

        viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
        viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, LinearLayoutManager.VERTICAL, false)
        viewRecycler.adapter = treatmentAdapter
        dividerDrawable?.addDivider(viewRecycler, LinearLayoutManager.VERTICAL)
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey)

        // Builds the toolbar menu for the user already held before any attach subscription exists.
        renderUserChange(activeUser.value)

        viewAppBarLayout.viewImageBadge.run {
            visibility = View.INVISIBLE
        }

        // Adjusts the collapsing toolbar for the device's notch.
        deviceNotchManager.applyNotchForDevice(viewCollapsingToolbarLayout)
    }

    override fun attach() {
        super.attach()

        disposeBag += BusManager
            .add(Consumer {
                when (it) {
                    is SelectTreamentEvent -> resolveActivity(TreatmentDetailActivity::class.java, it.bundle)
                }
            })

        // The refresh spinner shows only while the view model's state is an Operation of type 1,
        // which is the same type render treats as a finished load.
        disposeBag += viewModel
            .state()
            .map { it is Operation && it.type == 1 }
            .subscribe(viewSwipeRefreshLayout::bind)

        disposeBag += viewSwipeRefreshLayout
            .refreshes()
            .map { LoadTreatmentEvent() }
            .doOnNext {
                // Cleared before the event is sent because render only appends, so skipping this
                // would duplicate every item after a refresh.
                dataSet.clear()
            }
            .subscribe(::accept)

        // 1 while the app bar is fully expanded, falling to 0 once half of it has scrolled away
        disposeBag += viewAppBarLayout
            .offsetChanges()
            .map { (appBarHalfHeight + it).toFloat() / appBarHalfHeight }
            .doOnNext { offset -> deviceNotchManager.applyNotchToolbarTitle(viewToolbar, 1 - offset) }
            .subscribe(viewTreatmentLayout::bindAlpha)

        // The navigation icon does not navigate here; it broadcasts an event on the bus to toggle
        // the menu.
        disposeBag += viewToolbar
            .navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe(BusManager.Companion::send)

        disposeBag += viewToolbar
            .menuItemClicks()
            .map(MenuItem::getItemId)
            .subscribe(::selectMenu)

        // Models from the view model's storage are passed to render, which adds the loaded
        // treatments to dataSet.
        disposeBag += viewModel
            .storage()
            .subscribe(::render)

        // Rebuilds the toolbar menu whenever the active user changes, such as on sign in or sign
        // out.
        disposeBag += activeUser
            .asObservable()
            .subscribe(::renderUserChange)

        // Runs after the subscriptions above, so the resulting state and data reach the spinner
        // and render.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: TreatmentModel) {
        when (model.state) {
            is Idle -> Unit
            is Failure -> Unit
            is Operation -> when (model.state.type) {
                // Only an Operation of type 1 carries treatments to show; Idle, Failure and other
                // operation types leave the list unchanged.
                1 -> model.data.run(::render)
                else -> Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun checkIfInitialLoadNeeded() {

        // A non-empty dataSet means items are already loaded, so attaching the view again does not
        // fetch them twice.
        if (dataSet.isEmpty()) {
            accept(LoadTreatmentEvent())
        }
    }

    private fun render(data: List<TreatmentEntity>) {

        // An empty result leaves dataSet untouched.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun selectMenu(@IdRes itemId: Int) {

        when (itemId) {
            // Item ids outside these two are ignored.
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // inflateMenu adds items to the existing menu, so clearing first keeps a user change from
        // stacking a second set of icons.
        viewToolbar.menu?.clear()

        if (user != UserEntity.EMPTY) {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_white)

            val profileMenuItem = viewToolbar
                .run { menu.findItem(R.id.ic_action_profile) }

            // Loads the user's picture with a circular crop and sets it as the icon of the profile
            // item inflated just above.
            glide.load(user.imageUrl)
                .applyCircularCrop()
                .into(profileMenuItem.toGlideTarget(appContext))
        } else {
            // The menu without a user has no profile item, so no image is loaded.
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }
}
