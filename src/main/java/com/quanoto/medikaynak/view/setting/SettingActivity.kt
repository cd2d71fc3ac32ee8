/*
 * Runs the settings screen: it shows a list of setting entries loaded through the view model, lets
 * the user reload it by swiping, fades the sub-toolbar as the app bar collapses, and routes each
 * tapped entry to another screen, a leave-membership prompt or a sign-out. Taps reach
 * resolveSetting as SelectSettingEvent messages on BusManager, keyed by the entry's string
 * resource id. The injected dataSet is shared state: a refresh clears it, render appends to it,
 * and checkIfInitialLoadNeeded only asks for data while it is empty. setUp wires the views and
 * builds the toolbar menu first, then attach subscribes every stream and only afterwards fires the
 * first load.
 */
package com.quanoto.medikaynak.view.setting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.file.DownloadManager
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.entity.SettingEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.setting.LoadSettingEvent
import com.quanoto.medikaynak.model.event.setting.SelectSettingEvent
import com.quanoto.medikaynak.model.model.SettingModel
import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.adapter.setting.SettingAdapter
import com.quanoto.medikaynak.view.policy.PolicyBrowserActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.setting.SettingActivityViewModel
import com.quanoto.medikaynak.widget.AppBottomToolbar
import com.quanoto.medikaynak.widget.InAppInformationSnackbar
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class SettingActivity : AbsPodcastPlayerHostActivity<SettingModel, SettingActivityViewModel>(), SettingActivityView {
    // ------------------------------------------------------------------------
    // region Fields
    // ------------------------------------------------------------------------
    // region Injected
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var activeConfig: Variable<ConfigEntity>
    @Inject
    lateinit var activeUser: Variable<UserEntity>
    @Inject
    lateinit var appContext: Context
    /**
     * Loaded entries are appended here and never replaced in place, so each reload must clear it
     * first (see the refresh stream in attach).
     */
    @Inject
    lateinit var dataSet: ObservableList<SettingEntity>
    @Inject
    lateinit var downloadManager: DownloadManager
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager
    @Inject
    lateinit var preferenceRepository: PreferenceRepository
    @Inject
    lateinit var settingAdapter: SettingAdapter
    // endregion
    // region Internal
    private val verticalDivider: Drawable? by lazy {
        // May be null, so the divider is only added when the drawable resolves.
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_product_divider, theme)
    }
    private val glide: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * Computed once, on first access, which happens on the first app bar offset emission; later
     * changes to the app bar height are not picked up.
     */
    private val appBarHalfHeight: Int by lazy { findViewById<AppBarLayout>(R.id.viewAppBarLayout).height / 2 }
    // endregion
    // endregion

    // region Overridden functions
    // ------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour only takes effect when the window draws system bar backgrounds, so
        // the flag is added before the colour is set to transparent, and both are set before
        // super.onCreate.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Entry animation; finish plays the reverse pair so the screen slides back out the way it
        // came in.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        // Set recycler view.
        findViewById<RecyclerView>(R.id.viewRecycler).apply {
            // Keeps up to RECYCLER_CACHE_SIZE (10) off-screen rows bound so scrolling back does
            // not rebind them.
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = settingAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            verticalDivider?.addDivider(this, 1)
        }
        findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).apply { setColorSchemeResources(R.color.dark_blue_grey) }
        // Hide the badge of the bottom toolbar.
        findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).apply { findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.GONE }
        // Builds the toolbar menu for the current user right away, so the menu items exist before
        // attach subscribes to menu clicks and later user changes.
        renderUserChange(activeUser.value)
    }

    override fun attach() {
        super.attach()
        // Only SelectSettingEvent is handled; any other bus message falls through the when and is
        // ignored.
        disposeBag += BusManager.add {
            when (it) {
                is SelectSettingEvent -> resolveSetting(it.stringRes)
            }
        }
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
        // The list is cleared before the load request goes out because render appends, so without
        // the clear a refresh would duplicate every entry.
        disposeBag += swipeRefreshLayout
                .refreshes()
                .map { LoadSettingEvent() }
                .doOnNext { dataSet.clear() }
                .subscribe(this::accept)
        disposeBag += findViewById<AppBarLayout>(R.id.viewAppBarLayout)
                .offsetChanges()
                .map { (it + appBarHalfHeight).toFloat() / appBarHalfHeight }
                .subscribe(findViewById<ConstraintLayout>(R.id.viewSubToolbar)::bindAlpha)
        val toolbar = findViewById<Toolbar>(R.id.viewToolbar)
        disposeBag += toolbar.navigationClicks().subscribe { finish() }
        disposeBag += toolbar
                .menuItemClicks()
                .map { it.itemId }
                .subscribe(this::selectMenu)
        // The refresh spinner is shown only while the state is an Operation of type 1, the same
        // type that render treats as carrying setting data.
        disposeBag += viewModel
                .state()
                .map { it is Operation && it.type == 1 }
                .subscribe(swipeRefreshLayout::bind)
        disposeBag += viewModel
                .storage()
                .subscribe(this::render)
        disposeBag += activeUser
                .asObservable()
                .subscribe(this::renderUserChange)
        // Runs last so the storage subscription above is already active when the first load result
        // arrives.
        checkIfInitialLoadNeeded()
    }

    override fun getLayoutRes(): Int = R.layout.view_setting_activity

    /**
     * Routes back presses through finish so the exit animation is applied.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Must come after super.finish to replace the default close transition.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }
    // endregion

    // region Data functions
    // ------------------------------------------------------------------------
    override fun render(model: SettingModel) {
        // Only an Operation of type 1 delivers entries to the list; Idle and Failure states leave
        // the list unchanged.
        when (model.state) {
            is Operation -> {
                if (model.state.type == 1) {
                    render(model.data)
                }
            }
            is Idle,
            is Failure -> { // No Op
            }
        }
    }

    private fun render(data: List<SettingEntity>) {
        // An empty result adds nothing.
        if (data.isNotEmpty()) dataSet.addAll(data)
    }

    private fun checkIfInitialLoadNeeded() {
        // Skips the request when the retained list already holds entries, for example when attach
        // runs again.
        if (dataSet.isEmpty()) accept(LoadSettingEvent())
    }
    // endregion

    // region Menu items
    // ------------------------------------------------------------------------
    private fun selectMenu(@IdRes menuId: Int) {
        // Any menu id other than profile or search is ignored.
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }
    // endregion

    // region Functions
    // ------------------------------------------------------------------------
    @Suppress("ComplexMethod")
    private fun resolveSetting(@StringRes stringRes: Int) {
        // Each case matches the string resource id of the tapped entry; an id that matches no case
        // does nothing.
        when (stringRes) {
            R.string.str_leave_membership_setting_title -> {
                // The indefinite length keeps the prompt on screen until one of its buttons
                // dismisses it.
                val snackbar = InAppInformationSnackbar.make(
                    findViewById<ViewGroup>(android.R.id.content),
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setTitle(stringRes)
                snackbar.setDescription(R.string.str_leave_membership_sub_title)
                snackbar.setPositiveTitle(R.string.str_leave_membership_ok_title)
                // The request runs on the io scheduler and its result comes back on the main
                // thread, together with the snackbar, so success can update the UI and dismiss the
                // prompt.
                snackbar.setPositiveCallback({
                    disposeBag += accountRepository
                            .leaveMembership()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { success(it, snackbar) }
                }, false)
                snackbar.setNegativeTitle(R.string.str_leave_membership_cancel_title)
                snackbar.setNegativeCallback({ }, true)
                snackbar.show()
            }
            R.string.str_contact_info_setting_title -> resolveActivity(ChangeContactInfoActivity::class.java)
            R.string.str_change_password_setting_title -> resolveActivity(ChangePasswordActivity::class.java)
            R.string.str_user_agreement_setting_title -> {
                val bundle = Bundle()
                // The browser screen receives the tapped entry's own title together with a fixed
                // address; the two cases below follow the same pattern with different addresses.
                bundle.putString("bundle.args.title", getString(stringRes))
                bundle.putString("bundle.args.url", "https://www.portal.example/api/v2/agreement")
                resolveActivity(PolicyBrowserActivity::class.java, bundle)
            }
            R.string.str_personal_info_agreement_setting_title -> {
                val bundle = Bundle()
                bundle.putString("bundle.args.title", getString(stringRes))
                bundle.putString("bundle.args.url", "https://www.portal.example/api/v2/terms")
                resolveActivity(PolicyBrowserActivity::class.java, bundle)
            }
            R.string.str_privacy_policy_setting_title -> {
                val bundle = Bundle()
                bundle.putString("bundle.args.title", getString(stringRes))
                bundle.putString("bundle.args.url", "https://www.portal.example/api/v2/privacy")
                resolveActivity(PolicyBrowserActivity::class.java, bundle)
            }
            R.string.str_meeting_event_setting_title -> resolveActivity(MeetingEventAgreementActivity::class.java)
            R.string.str_notification_setting_title -> resolveActivity(NotificationActivity::class.java)
            R.string.str_content_preference_setting_title -> resolveActivity(ChangeContentPreferenceActivity::class.java)
            // Signs out locally: it deletes downloaded files, wipes stored preferences, resets the
            // shared user and config to their EMPTY values, opens the landing page through
            // resolveActivityClear and stops podcast playback.
            R.string.str_sign_out_setting_title -> {
                downloadManager.cleanUp(context())
                preferenceRepository.clear()
                activeUser.value = UserEntity.EMPTY
                activeConfig.value = ConfigEntity.EMPTY
                resolveActivityClear(LandingPageActivity::class.java)
                podcastPlayerManager.stop()
            }
        }
    }

    @Suppress("ComplexMethod")
    internal fun success(it: Resource<Boolean>, snackbar: InAppInformationSnackbar) {
        when (it) {
            is Resource.Success -> {
                downloadManager.cleanUp(context())
                preferenceRepository.clear()
                activeUser.value = UserEntity.EMPTY
                activeConfig.value = ConfigEntity.EMPTY
                resolveActivityClear(LandingPageActivity::class.java)
                podcastPlayerManager.stop()
            }
            is Resource.Failure -> {}
        }
        // Dismisses the prompt whether the request succeeded or failed.
        snackbar.dismiss()
    }
    // endregion

    // region Binding
    private fun renderUserChange(user: UserEntity) {
        // Clearing the menu before inflating it keeps repeated calls, one for each user change,
        // from stacking duplicate menu items. The user's image is then loaded with a circular crop
        // into the profile menu item.
        findViewById<Toolbar>(R.id.viewToolbar).apply {
            menu?.clear()
            inflateMenu(R.menu.ic_main_menu)
            // Set the profile image Uri.
            glide
                    .load(user.imageUrl)
                    .applyCircularCrop()
                    .into(menu.findItem(R.id.ic_action_profile).toGlideTarget(appContext, true))
        }
    }
    // endregion

    companion object {

        // region Companion
        // ------------------------------------------------------------------------
        private const val RECYCLER_CACHE_SIZE = 10
        // endregion
    }
}
