/*
 * Shows a vertical list of webinars, loads them through the view model, and hands a chosen webinar
 * to the Zoom join helper. setUp configures the recycler, hides the error layout and builds the
 * toolbar menu from the injected active user. attach then adds subscriptions to disposeBag for the
 * bus, view model state and storage, toolbar clicks and swipe refresh, and ends by requesting a
 * load if the shared dataSet is empty. Loaded data goes from viewModel.storage() through render,
 * which appends it to dataSet. A SelectWebinarEvent from the bus starts the join and pauses the
 * podcast player if it is set to play.
 */
package com.quanoto.medikaynak.view.webinar

import android.os.Bundle
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelper
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.webinar.LoadWebinarsEvent
import com.quanoto.medikaynak.model.event.webinar.SelectWebinarEvent
import com.quanoto.medikaynak.model.model.WebinarsModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.webinar.WebinarsAdapter
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.webinar.WebinarsFragmentViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_webinars_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class WebinarsFragment : AbstractFragment<WebinarsModel, WebinarsFragmentViewModel>(), WebinarsFragmentView {
    /**
     * Read once, through value, in setUp, so the toolbar menu reflects the user at setup time
     * only.
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>
    
    /**
     * Decides whether attach requests a load, and is cleared before each swipe refresh.
     */
    @Inject
    lateinit var dataSet: ObservableList<WebinarEntity>

    @Inject
    lateinit var webinarsAdapter: WebinarsAdapter

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var zoomJoinHelper: ZoomJoinHelper

    /**
     * Bound to this fragment and used only to load the profile image into the toolbar.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(this) }
    private val verticalDrawable: Drawable? by lazy {
        // With no context the theme passed is null, and if the drawable resolves to null no
        // divider is added.
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme)
    }

    override fun getLayoutRes(): Int = R.layout.view_webinars_fragment


    override fun setUp(state: Bundle?) {
        // theme options
        applyThemeOptions(false)
        // status bar tint
        applyStatusBarTint(false)

        // Webinars adapter
        viewRecycler.run {
            // Keeps up to RECYCLER_CACHE_SIZE (10) offscreen item views ready for reuse.
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = webinarsAdapter
            layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            verticalDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }

        // Error layout
        viewErrorLayout.isVisible = false

        // Progress
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)

        // Toolbar
        renderUserChange(activeUser.value)
    }


    /**
     * The storage subscription is created before checkIfInitialLoadNeeded sends LoadWebinarsEvent.
     */
    override fun attach() {
        super.attach()
        // launch selected webinar
        disposeBag += BusManager
                .add(Consumer<Event> {
                    if (it is SelectWebinarEvent) {
                        // The bundle carried by the event is passed to the join helper unchanged.
                        zoomJoinHelper.joinWebinar(it.bundle)
                        // Pause podcast if playing
                        if (podcastPlayerManager.nativePlayer().playWhenReady) podcastPlayerManager.pause(true)
                    }
                })
        
        // Progress
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 1 }
                .subscribe(viewSwipeRefreshLayout::bind)
        
        // Menu item didSelect
        disposeBag += viewToolbar
                .menuItemClicks()
                .map { it.itemId }
                .subscribe(this::selectMenu)
        
        // Navigation click to open
        disposeBag += viewToolbar
                .navigationClicks()
                .map { OpenOrCloseMenuEvent() }
                .subscribe { BusManager.send(it) }
        
        // SwipeRefresh
        disposeBag += viewSwipeRefreshLayout
                .refreshes()
                .map { LoadWebinarsEvent() }
                .doOnNext {
                    // Clearing before the event is accepted makes refreshed results replace the
                    // list instead of being appended after the old items.
                    dataSet.clear()
                    viewErrorLayout.isVisible = false
                }
                .subscribe(this::accept)

        // render data
        disposeBag += viewModel.storage()
                .subscribe(this::render)

        // Check if initial load needed
        checkIfInitialLoadNeeded()
    }


    /**
     * Idle and Failure states change nothing on screen, and Operation types other than 1 fall
     * through without rendering.
     */
    override fun render(model: WebinarsModel) {
        when (model.state) {
            // ignore Idle & Failure
            is Idle, is Failure -> Unit

            // matching operation code
            is Operation -> when (model.state.type) {
                // initialState decides whether an empty result may show the error layout.
                1 -> render(model.data, model.state.initialState)
            }
        }
    }
    
    
    // render webinar data
    private fun render(data: List<WebinarEntity>, initial: Boolean) {
        // Non-empty data is appended. Empty data shows the error layout only on a non-initial
        // load, so an empty refresh shows it while an empty first load leaves it hidden.
        when {
            data.isNotEmpty() -> dataSet.addAll(data)
            !initial -> viewErrorLayout.isVisible = true
        }
    }
    
    
    // load webinars if dataset is empty
    private fun checkIfInitialLoadNeeded() {
        // If dataSet still holds items, for example when the view is attached again, no request is
        // sent and the existing items stay.
        if (dataSet.isEmpty()) {
            // request webinars
            accept(LoadWebinarsEvent())
            // reset error
            viewErrorLayout.isVisible = false
        }
    }
    
    
    // handle selected menu
    private fun selectMenu(menuId: Int) {
        // Any other menu id is ignored.
        when (menuId) {
            // profile
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            // search
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }
    
    
    // handle user change
    private fun renderUserChange(user: UserEntity) {
        // The menu is cleared first so that repeated calls do not stack menu items.
        viewToolbar.run {
            // remove all
            menu?.clear()
            // user situation
            if (user != UserEntity.EMPTY) {
                // Compared against the UserEntity.EMPTY sentinel: a real user gets the menu with
                // the profile item, and an empty user gets the menu without it.
                inflateMenu(R.menu.ic_main_menu_white)
                // profile menu item
                val profileMenuItem = menu.findItem(R.id.ic_action_profile)
                // context check
                this@WebinarsFragment.context?.let { ctx ->
                    glide
                            .load(user.imageUrl)
                            .applyCircularCrop()
                            .into(profileMenuItem.toGlideTarget(ctx))
                }
            } else inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }


    
    companion object {
        const val RECYCLER_CACHE_SIZE = 10
        // bundle
        const val BUNDLE_ARGS_MEETING_NUMBER = "meeting_number"
        const val BUNDLE_ARGS_MEETING_PASSWORD = "meeting_password"
        const val BUNDLE_ARGS_MEETING_FORM_ALLOWED = "form_allowed"
        const val BUNDLE_ARGS_MEETING_HOST = "meeting_host"
        const val BUNDLE_ARGS_MEETING_HOST_ID = "meeting_host_id"


        /**
         * Lets Java callers use WebinarsFragment.newInstance(), which takes no arguments and sets
         * no bundle.
         */
        @JvmStatic
        fun newInstance() = WebinarsFragment()
    }
}
