/*
 * Hosts the main screen: a drawer whose navigation pane holds CategoryFragment and a content pane
 * whose fragment changes with the selected category. onCreate initializes the meeting SDK and, if
 * launched with a link, keeps a pending ResolveRequest and a pending category. attach subscribes
 * to the event bus, the config and the view model, then checkIfInitialLoadNeeded either requests
 * the config or renders the held one, and then consumes the pending link. The injected Variable
 * holders are shared state that render(ConfigEntity) fills. Each pending link value is reset to
 * EMPTY once it has been used.
 */
package com.quanoto.medikaynak.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.manager.CacheManager
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.uri.CategoryResolver
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.common.validator.Validator
import com.quanoto.medikaynak.common.zoom.ZoomAuthorizationHelper
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelper
import com.quanoto.medikaynak.common.zoom.initJwt
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.VersionEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.model.entity.ZoomUserInfo
import com.quanoto.medikaynak.model.event.LoadConfigEvent
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.model.model.ConfigModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.util.async
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.executeOrSignIn
import com.quanoto.medikaynak.util.put
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.toMeetingBundle
import com.quanoto.medikaynak.util.toWebinarBundle
import com.quanoto.medikaynak.view.calculation.CalculationToolsFragment
import com.quanoto.medikaynak.view.category.CategoryFragment
import com.quanoto.medikaynak.view.clinic.ClinicWorkFragment
import com.quanoto.medikaynak.view.consult.ConsultCaseFragment
import com.quanoto.medikaynak.view.custom.CustomCategoryFragment
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.digipath.DigiPathFragment
import com.quanoto.medikaynak.view.effect.SideEffectFragment
import com.quanoto.medikaynak.view.event.EventFragment
import com.quanoto.medikaynak.view.learning.LearningFragment
import com.quanoto.medikaynak.view.literature.LiteratureFragment
import com.quanoto.medikaynak.view.live.LiveSupportFragment
import com.quanoto.medikaynak.view.medikal.MedikalFragment
import com.quanoto.medikaynak.view.medipod.MedipodFragment
import com.quanoto.medikaynak.view.meeting.MeetingsFragment
import com.quanoto.medikaynak.view.pharma.PharmaFragment
import com.quanoto.medikaynak.view.treatment.TreatmentFragment
import com.quanoto.medikaynak.view.webinar.WebinarsFragment
import com.quanoto.medikaynak.vm.MainActivityViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams
import us.zoom.sdk.ZoomSDKInitializeListener

class MainActivity : AbsPodcastPlayerHostActivity<ConfigModel, MainActivityViewModel>(),
        MainActivityView {

    /*
     * Constants
     * */

    companion object {
        /**
         * Delay in milliseconds between toggling the drawer and running a category change. detach
         * removes any run that is still pending.
         */
        private const val UI_DELAY = 500L
        const val BUNDLE_ARGS_MEETING_ID = "meeting_id"
    }

    /*
     * Inject
     * */

    @Inject
    lateinit var activeConfig: Variable<ConfigEntity>

    /**
     * Written from the config's tags in render(ConfigEntity); an absent list becomes an empty one.
     */
    @Inject
    lateinit var activeTags: Variable<List<TagEntity>>

    /**
     * Filled from the config, or from the cache in onCreate. Its first non-empty value resolves a
     * launch link's category, and setUp selects its first entry.
     */
    @Inject
    lateinit var activeCategories: Variable<List<CategoryEntity>>

    /**
     * Replaced only when the config carries a non-EMPTY user. It is passed to executeOrSignIn for
     * every category change that comes from a link or a SelectCategoryEvent.
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Set from the config's contact, or String.EMPTY when the config has none.
     */
    @Inject
    lateinit var activeContact: Variable<String>

    /**
     * The current selection; applyCategoryChange compares against it, so reselecting the same
     * category does not swap content.
     */
    @Inject
    lateinit var activeCategory: Variable<CategoryEntity>

    @Inject
    lateinit var activeZoomUserInfo: Variable<ZoomUserInfo>

    /**
     * Receives category change analytics and is cleared in onDestroy.
     */
    @Inject
    lateinit var dataSender: DataSender

    /**
     * Turns an incoming link into the ResolveRequest that checkIfResolvePayload or onNewIntent
     * acts on.
     */
    @Inject
    lateinit var uriResolver: UriResolver

    /**
     * Initialized in each onCreate with a params object that carries a JWT.
     */
    @Inject
    lateinit var zoomSdk: ZoomSDK

    @Inject
    lateinit var zoomJoinHelper: ZoomJoinHelper

    @Inject
    lateinit var zoomAuthorizationHelper: ZoomAuthorizationHelper

    /**
     * Before joining a meeting or webinar, the player is paused if it is playing, with a request
     * to resume on return.
     */
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    /**
     * Passed with the current user to executeOrSignIn, which gates every category change started
     * by a link or by the bus.
     */
    @Inject
    lateinit var validator: Validator<UserEntity>

    /**
     * Maps a link URI to a CategoryEntity; an EMPTY result leaves no category pending.
     */
    @Inject
    lateinit var categoryResolver: CategoryResolver

    /**
     * Stores the config's categories after each render, and supplies them in onCreate when none
     * are held.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    /*
     * Variables
     * */

    override fun getLayoutRes(): Int = R.layout.view_main_activity

    /**
     * Main-thread handler for delayed category changes. detach clears all of its callbacks.
     */
    private val uiHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Starts as true. getAndSet(false) lets a held config be rendered on the first attach of this
     * instance only; later attaches skip that step.
     */
    private val state: AtomicBoolean by lazy {
        AtomicBoolean(true)
    }

    /**
     * Both callbacks are empty, so nothing in this class reacts to the initialization result or to
     * identity expiry.
     */
    private val zoomSdkCallback by lazy {
        object : ZoomSDKInitializeListener {
            override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
                // Do nothing
            }

            override fun onZoomAuthIdentityExpired() {
                // Do nothing
            }
        }
    }

    /**
     * Pending link action. It is set from the launch intent or a new intent, and reset to EMPTY
     * after a custom category opens or after an operation of type 12 renders.
     */
    private var resolvePayload: ResolveRequest = ResolveRequest.EMPTY
    /**
     * Pending category from a link; checkIfResolvedCategory applies it once and then resets it to
     * EMPTY.
     */
    private var resolvedCategory: CategoryEntity = CategoryEntity.EMPTY

    /**
     * Category ids shown as tabs inside ContentFragment, each mapped to the tab id to select.
     * applyCategoryChange checks this map before categoryFragments.
     */
    private val categoryMaps: ArrayMap<Long, Int> by lazy {
        ArrayMap<Long, Int>().apply {
            put(C.EXPLORE_FRAGMENT, R.id.ic_tab_explore)
            put(C.ARTICLE_FRAGMENT, R.id.ic_tab_article)
            put(C.VIDEO_FRAGMENT, R.id.ic_tab_video)
            put(C.PRODUCT_FRAGMENT, R.id.ic_tab_product)
        }
    }

    /**
     * Factories for categories that have their own fragment, keyed by category id. Only the
     * consult case and side effect factories use the category argument.
     */
    private val categoryFragments: ArrayMap<Long, (CategoryEntity) -> Fragment> by lazy {
        ArrayMap<Long, (CategoryEntity) -> Fragment>().apply {
            put(C.EVENT_FRAGMENT) {
                EventFragment.newInstance()
            }
            put(C.RX_PHARMA_MEDIA_FRAGMENT) {
                PharmaFragment.newInstance()
            }
            put(C.TREATMENT_FRAGMENT) {
                TreatmentFragment.newInstance()
            }
            put(C.CLINIC_WORK_FRAGMENT) {
                ClinicWorkFragment.newInstance()
            }
            put(C.LITERATURE_FRAGMENT) {
                LiteratureFragment.newInstance()
            }
            put(C.LEARNING_FRAGMENT) {
                LearningFragment.newInstance()
            }
            put(C.LIVE_SUPPORT_FRAGMENT) {
                LiveSupportFragment.newInstance()
            }
            put(C.MEDIKAL_FRAGMENT) {
                MedikalFragment.newInstance()
            }
            put(C.CONSULT_CASE_FRAGMENT) {
                ConsultCaseFragment.newInstance(it)
            }
            put(C.DIGI_PATH_FRAGMENT) {
                DigiPathFragment.newInstance()
            }
            put(C.CALCULATION_TOOLS_FRAGMENT) {
                CalculationToolsFragment.newInstance()
            }
            put(C.SIDE_EFFECT_FRAGMENT) {
                SideEffectFragment.newInstance(it)
            }
            put(C.MEETINGS_FRAGMENT) {
                MeetingsFragment.newInstance()
            }
            put(C.WEBINARS_FRAGMENT) {
                WebinarsFragment.newInstance()
            }
            put(C.MEDIPOD_FRAGMENT) {
                MedipodFragment.newInstance()
            }
        }
    }

    /*
    * Lifecycle
    * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The SDK is initialized before any link handling, with a token from initJwt.
        val meetingSDKInitParams = ZoomSDKInitParams()
        meetingSDKInitParams.jwtToken = initJwt()

        zoomSdk.initialize(this, zoomSdkCallback, meetingSDKInitParams)

        // A missing or empty URI means an ordinary launch with no link to resolve.
        val uri = intent.data ?: Uri.EMPTY

        if (uri != Uri.EMPTY) {
            // Only stored here; checkIfResolvePayload acts on it during attach.
            resolvePayload = uriResolver.resolveUri(uri)

            // resolvedCategory is set once categories are known (held, cached or from the config,
            // whichever comes first); until then checkIfResolvedCategory sees EMPTY and does
            // nothing, and attach or the config's render applies it afterwards.
            disposeBag += activeCategories.asObservable().filter { it.isNotEmpty() }.take(1).subscribe {
                resolvedCategory = categoryResolver.resolveUri(uri)
            }
            if (activeCategories.value.isEmpty()) {
                // categories are not loaded yet, read them from cache before resolving the category
                disposeBag += cacheManager.loadCache().async().subscribe({
                    // Publishing the cached list fires the take(1) subscription above, which sets
                    // resolvedCategory from the launch URI.
                    activeCategories.value = it
                }, { /* no cache yet (first start): the config's categories resolve the link */ })
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val uri = intent?.data ?: Uri.EMPTY

        // A link that arrives while the activity already exists is handled here at once, instead
        // of waiting for attach.
        if (uri != Uri.EMPTY) {
            resolvePayload = uriResolver.resolveUri(uri)

            if (resolvePayload != ResolveRequest.EMPTY) {
                // A customCategories link opens its detail screen with the full URI string as the
                // url, and the payload is dropped. Any other type goes to the view model as a
                // LoadResolveLinkEvent.
                if (resolvePayload.type == "customCategories") {
                    val customCategoryDetailEntity = CustomCategoryDetailEntity(
                            url = uri.toString()
                    )
                    val bundle = Bundle()
                    bundle.putParcelable("bundle.args.custom.category.detail", customCategoryDetailEntity)
                    resolveActivity(CustomCategoryDetailActivity::class.java, bundle)
                    resolvePayload = ResolveRequest.EMPTY
                } else {
                    accept(LoadResolveLinkEvent(resolvePayload))
                }
            }

            // Resolved immediately, without waiting on activeCategories as onCreate does. It is
            // then applied without toggling the drawer, and cleared.
            resolvedCategory = categoryResolver.resolveUri(uri)

            if (resolvedCategory != CategoryEntity.EMPTY && resolvedCategory != CategoryEntity.EMPTY) {
                executeOrSignIn(this, validator, activeUser.value, resolvedCategory) {
                    applyCategoryChange(resolvedCategory, false)
                }
                resolvedCategory = CategoryEntity.EMPTY
            }
        }
    }

    override fun setUp(savedInstanceState: Bundle?) {
        // Lets the window draw behind the transparent status bar that the next line sets.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        // With no categories held yet the selection is EMPTY, so the first real category chosen
        // later always counts as a change in applyCategoryChange.
        activeCategory.value = activeCategories.value.firstOrNull()
                ?: CategoryEntity.EMPTY
    }

    override fun attach() {
        super.attach()

        // Bus events from other screens. A category selection toggles the drawer and swaps the
        // content after UI_DELAY, subject to executeOrSignIn.
        disposeBag += BusManager.add(Consumer {
            when (it) {
                is OpenOrCloseMenuEvent -> {
                    openOrCloseMenu()
                }
                is SelectCategoryEvent -> {
                    executeOrSignIn(this, validator, activeUser.value, it.category) {
                        applyCategoryChange(it.category)
                    }
                }
            }
        })

        // Every non-EMPTY config that has a version runs the update check, including each config
        // that render(ConfigEntity) writes.
        disposeBag += activeConfig.asObservable().subscribe {
            if (it != ConfigEntity.EMPTY) {
                val version = it.version ?: VersionEntity.EMPTY
                if (version != VersionEntity.EMPTY) {
                    bindVersionUpdate(version)
                }
            }
        }

        // Progress shows only while the state is an Operation of type 1 or 12; every other state,
        // Failure included, hides it.
        val operationFilteredState: Observable<Boolean> = viewModel
                .state()
                .map {
                    (it is Operation)
                            && (it.type == 1
                            || it.type == 12)
                }

        disposeBag += operationFilteredState.subscribe(findViewById<ProgressBar>(R.id.viewProgress)::bind)

        // Subscribed before checkIfInitialLoadNeeded, which may send LoadConfigEvent.
        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        checkIfInitialLoadNeeded()
    }

    override fun detach() {
        // Drops pending delayed category changes so that none of them swaps fragments after
        // detach.
        uiHandler.removeCallbacksAndMessages(null)
        super.detach()
    }

    override fun render(model: ConfigModel) {
        when (model.state) {
            is Idle -> Unit
            is Operation -> {
                // Type 1 renders the model's config data; type 12 joins the model's meeting or
                // webinar.
                when (model.state.type) {
                    1 -> {
                        render(model.data)
                    }
                    12 -> {
                        // A meeting is joined in preference to a webinar when both are set. The
                        // podcast is paused only if it is playing.
                        if (model.meeting != MeetingEntity.EMPTY) {
                            zoomJoinHelper.joinMeeting(model.meeting.toMeetingBundle())
                            if (podcastPlayerManager.nativePlayer().playWhenReady) {
                                podcastPlayerManager.pause(shouldResumeOnReturn = true)
                            }
                        } else if (model.webinar != WebinarEntity.EMPTY) {
                            zoomJoinHelper.joinWebinar(model.webinar.toWebinarBundle())
                            if (podcastPlayerManager.nativePlayer().playWhenReady) {
                                podcastPlayerManager.pause(shouldResumeOnReturn = true)
                            }
                        }
                        // Cleared even when neither a meeting nor a webinar is set, so a later
                        // attach does not send the payload again.
                        resolvePayload = ResolveRequest.EMPTY
                    }
                }
            }
            is Failure -> showErrorSnackbar(model.state.error)
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer first. Otherwise it finishes the activity without popping the
        // category fragment from the back stack.
        val viewDrawerLayout = findViewById<DrawerLayout>(R.id.viewDrawerLayout)
        if (viewDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewDrawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    /*
     * Destroyer
     * */

    override fun onDestroy() {
        // Releases the analytics sender and the authorization helper after the base teardown.
        super.onDestroy()
        dataSender.clear()
        zoomAuthorizationHelper.clear()
    }

    /*
     * Private API
     * */

    private fun render(configEntity: ConfigEntity) {
        // EMPTY configs are ignored, and all shared holders stay unchanged.
        if (configEntity != ConfigEntity.EMPTY) {
            activeConfig.value = configEntity
            activeTags.value = configEntity.tags ?: listOf()
            // When a link is pending and no categories were held, setting them here fires the
            // take(1) subscription from onCreate.
            activeCategories.value = configEntity.categories ?: listOf()

            // Caches the categories in the background for the next start.
            disposeBag += cacheManager.invokeCache(configEntity.categories ?: listOf()).async().subscribe()

            val user = configEntity.user ?: UserEntity.EMPTY
            if (user != UserEntity.EMPTY) {
                activeUser.value = user
                // The authorization load runs only when the config includes a user.
                zoomAuthorizationHelper.load()
            }
            activeContact.value = configEntity.contact ?: String.EMPTY

            // A pending link category replaces only the navigation pane and then swaps the content
            // itself. Otherwise the explore tab and navigation are added only when the content
            // pane is empty, so a re-render keeps the current content.
            if (checkIfResolvedCategory()) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setReorderingAllowed(true)
                fragmentTransaction.replace(R.id.viewNavigationFrameLayout, CategoryFragment.newInstance())
                fragmentTransaction.addToBackStack("back.stack.category.fragment")
                fragmentTransaction.commit()
            } else if (supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) == null) {
                val contentFragment = ContentFragment.newInstance(R.id.ic_tab_explore)
                val fragment = CategoryFragment.newInstance()
                var fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.viewContentFrameLayout, contentFragment)
                fragmentTransaction.commit()

                // In both branches the navigation fragment goes on the back stack under the same
                // name.
                fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setReorderingAllowed(true)
                fragmentTransaction.replace(R.id.viewNavigationFrameLayout, fragment)
                fragmentTransaction.addToBackStack("back.stack.category.fragment")
                fragmentTransaction.commit()
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // An EMPTY config asks the view model to load one; a held config is rendered on the first
        // attach only. Links are checked in both cases, so a pending category is applied once it
        // has been resolved from held or cached categories, without waiting for the config.
        if (activeConfig.value == ConfigEntity.EMPTY) {
            accept(LoadConfigEvent())
        } else if (state.getAndSet(false)) {
            render(activeConfig.value)
        }

        checkIfResolvePayload()

        checkIfResolvedCategory()
    }

    private fun applyCategoryChange(newCategory: CategoryEntity, forceOpenOrClose: Boolean = true) {
        // Reselecting the current category swaps nothing, but it may still toggle the drawer.
        if (newCategory != activeCategory.value) {
            // A null or zero id sends no analytics event.
            val id = newCategory.id ?: 0L
            if (id != 0L) {
                dataSender.send(MedikaynakAnalyticEvent.categoryChangeEvent(id.toString()))
            }
            activeCategory.value = newCategory
            // Runs now or after UI_DELAY, and a null id becomes -1L for the lookups. The order is:
            // tab ids reuse an existing ContentFragment by switching its tab (or open a new one on
            // that tab, with 0 as fallback); then dedicated fragments; then CustomCategoryFragment
            // for any non-empty url. If none match, activeCategory has still changed.
            val body: () -> Unit = {
                val key = newCategory.id ?: -1L
                if (categoryMaps.containsKey(key)) {
                    val contentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout)
                    if (contentFragment is ContentFragment) {
                        contentFragment.render(tabId = categoryMaps[key] ?: 0)
                    } else {
                        supportFragmentManager.put(id = R.id.viewContentFrameLayout,
                                fragment = ContentFragment.newInstance(selectedContentTab = categoryMaps[key]
                                        ?: 0))
                    }
                } else if (categoryFragments.containsKey(key)) {
                    val fragment = categoryFragments[key]
                    val instance: (Fragment)? = fragment?.invoke(newCategory)
                    if (instance != null) {
                        supportFragmentManager.put(id = R.id.viewContentFrameLayout,
                                fragment = instance)
                    }
                } else if (newCategory.url?.isNotEmpty() == true) {
                    val fragment = CustomCategoryFragment.newInstance(newCategory)
                    supportFragmentManager.put(id = R.id.viewContentFrameLayout,
                            fragment = fragment)
                }
            }
            // Bus selections use the default true, so the drawer toggles and the body runs after
            // the delay. Link selections pass false and swap at once.
            if (forceOpenOrClose)
                openOrCloseMenu(body)
            else
                body.invoke()
        } else {
            if (forceOpenOrClose)
                openOrCloseMenu()
        }
    }

    private fun openOrCloseMenu(body: (() -> Unit)? = null) {
        // Toggles the start drawer. The optional body is posted after UI_DELAY whichever way the
        // drawer moved.
        val viewDrawerLayout = findViewById<DrawerLayout>(R.id.viewDrawerLayout)
        if (viewDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewDrawerLayout.closeDrawer(GravityCompat.START)
        } else {
            viewDrawerLayout.openDrawer(GravityCompat.START)
        }
        body?.let {
            uiHandler.postDelayed({ it() }, UI_DELAY)
        }
    }

    private fun checkIfResolvedCategory(): Boolean {
        // Returns true whenever a category was pending, whatever executeOrSignIn does with it, and
        // clears the pending value in both cases.
        return if (resolvedCategory != CategoryEntity.EMPTY) {
            executeOrSignIn(this, validator, activeUser.value, resolvedCategory) {
                applyCategoryChange(resolvedCategory, false)
            }
            resolvedCategory = CategoryEntity.EMPTY
            true
        } else {
            false
        }
    }

    private fun checkIfResolvePayload() {
        // Branches the same way as onNewIntent, but uses the payload's url. A non-custom payload
        // stays pending until a type 12 render clears it.
        if (resolvePayload != ResolveRequest.EMPTY) {
            if (resolvePayload.type == "customCategories") {
                val customCategoryDetailEntity = CustomCategoryDetailEntity(
                        url = resolvePayload.url
                )
                val bundle = Bundle()
                bundle.putParcelable("bundle.args.custom.category.detail", customCategoryDetailEntity)
                resolveActivity(CustomCategoryDetailActivity::class.java, bundle)
                resolvePayload = ResolveRequest.EMPTY
            } else {
                accept(LoadResolveLinkEvent(resolvePayload))
            }
        }
    }

    private fun bindVersionUpdate(version: VersionEntity) {
        // The dialog shows only when the android entry is non-null and its shouldForceUpdate is
        // true.
        version.android?.let {
            if (it.shouldForceUpdate == true) {
                val listener = DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // The negative button finishes the activity; any other button opens the store
                    // page for this package through ACTION_VIEW.
                    if (which == DialogInterface.BUTTON_NEGATIVE)
                        finish()
                    else
                        startActivity(Intent(Intent.ACTION_VIEW).also { intent ->
                            intent.data = Uri.parse("https://market.android.com/details?id=${packageName}")
                        })
                }

                // The dialog cannot be cancelled, so it can only be left through one of its
                // buttons.
                val builder = AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog)
                        .setTitle(version.title)
                        .setMessage(version.message)
                        .setPositiveButton(version.pButtonText, listener)
                        .setCancelable(false)

                // The negative button, and with it the way to close the app, exists only when
                // nButtonText is non-empty.
                if (version.nButtonText?.isNotEmpty() == true)
                    builder.setNegativeButton(version.nButtonText, listener)

                builder.show()
            }
        }
    }

}
