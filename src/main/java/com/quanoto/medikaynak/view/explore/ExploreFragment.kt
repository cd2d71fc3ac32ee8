/*
 * Shows a paged explore feed in a RecyclerView whose adapter reads the same injected
 * ObservableList that this fragment fills. In attach, bus selection events open detail screens,
 * view-model state drives the refresh spinner and a load-more placeholder row, and refresh or
 * scroll-to-end gestures become intents passed to accept. Stored models are rendered by appending
 * their items and saving the returned paging cursor. A refresh clears the list and cursor before
 * the first page is requested, and load-more only fires while a cursor exists and the list is
 * non-empty. The toolbar menu is rebuilt from the active user each time the user changes.
 */
package com.quanoto.medikaynak.view.explore

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.SelectEventEvent
import com.quanoto.medikaynak.model.event.SelectLinkEvent
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.model.event.event.ShowSelfEvent
import com.quanoto.medikaynak.model.event.explore.LoadExploreEvent
import com.quanoto.medikaynak.model.event.explore.LoadMoreExploreEvent
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.model.ExploreModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.explore.ExploreAdapter
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.detail.event.EventDetailActivity
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.view.link.InAppBrowserActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.view.user.UserEventActivity
import com.quanoto.medikaynak.vm.explore.ExploreFragmentViewModel
import io.reactivex.Observable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_explore_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class ExploreFragment : AbstractFragment<ExploreModel, ExploreFragmentViewModel>(), ExploreFragmentView {

    /**
     * Dependencies.
     */
    @Inject lateinit var activeUser: Variable<UserEntity>
    @Inject lateinit var appContext: Context

    /**
     * Properties.
     */
    private val glide: GlideRequests by lazy { applyLovelyGlide() }
    private val dividerDrawable: Drawable? by lazy { applyDividerDrawable() }

    /**
     * Observables.
     */
    @Inject lateinit var dataSet: ObservableList<ExploreEntity>
    private val exploreAdapter: ExploreAdapter by lazy { applyExploreAdapter() }
    /**
     * Set only through newInstance and held weakly; if the fragment is created another way, setUp
     * passes null on to the app bar layout.
     */
    private var bottomAppBarLayoutReference: WeakReference<BottomAppBar>? = null

    /**
     * Storage params.
     */
    private var cursor: String? = null

    /**
     * Lifecycle.
     */

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(true)
        viewRecycler.apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = exploreAdapter
            // The divider is added only when the drawable resource resolves to a non-null value.
            dividerDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }
        viewSwipeRefreshLayout.setColorSchemeResources(
                R.color.opaque_60_dark_blue_grey,
                R.color.dark_blue_grey
        )
        // Builds the menu from the user's current value. renderUserChange clears the menu first,
        // so calling it again from the activeUser subscription does not stack duplicate items.
        renderUserChange(activeUser.value)
        viewAppBarLayout.bottomAppBarLayout = bottomAppBarLayoutReference?.get()
    }

    override fun attach() {
        super.attach()
        getDisposeBag() += BusManager.add { event ->
            when (event) {
                is SelectArticleEvent -> resolveActivity(ArticleDetailActivity::class.java, event.bundle)
                is SelectEventEvent -> resolveActivity(EventDetailActivity::class.java, event.bundle)
                is SelectVideoEvent -> resolveActivity(VideoDetailActivity::class.java, event.bundle)
                is SelectLinkEvent -> resolveActivity(InAppBrowserActivity::class.java, event.bundle)
                is ShowSelfEvent -> resolveActivity(UserEventActivity::class.java)
            }
        }
        // Emits true only for an Operation of type 1, which shows the swipe-refresh spinner; every
        // other state, failures included, hides it.
        getDisposeBag() += viewModel.state()
                .map { syncState ->
                    syncState is Operation && syncState.type == 1
                }
                .subscribe(viewSwipeRefreshLayout::bind)
        // Emits true only for an Operation of type 2, so loadMore adds the placeholder row; any
        // later state emits false and removes it.
        getDisposeBag() += viewModel.state()
                .map { syncState ->
                    syncState is Operation && syncState.type == 2
                }
                .subscribe(this::loadMore)
        // Navigation clicks are not handled here but broadcast on the bus as OpenOrCloseMenuEvent.
        getDisposeBag() += viewToolbar.navigationClicks()
                .map { OpenOrCloseMenuEvent() }
                .subscribe(BusManager.Companion::send)
        getDisposeBag() += viewToolbar.menuItemClicks()
                .map(MenuItem::getItemId)
                .subscribe(this::selectMenu)
        getDisposeBag() += bindLoadExploreEvent()
                .subscribe(this::accept)
        getDisposeBag() += bindLoadMoreExploreEvent()
                .subscribe(this::accept)
        getDisposeBag() += viewModel.storage()
                .subscribe(this::render)
        getDisposeBag() += activeUser.asObservable()
                .subscribe(this::renderUserChange)
        // Runs after all subscriptions so the state and storage streams are already observed when
        // an initial LoadExploreEvent is accepted.
        checkIfInitialLoadNeeded()
    }

    override fun getLayoutRes(): Int = R.layout.view_explore_fragment

    /**
     * View contract
     */

    override fun bindLoadExploreEvent(): Observable<LoadExploreEvent> {
        return viewSwipeRefreshLayout.refreshes()
                .doOnNext {
                    // render only appends, so the list must be emptied here or a refreshed first
                    // page would be added after the old items. A null cursor also blocks load-more
                    // until the new page arrives.
                    dataSet.clear()
                    cursor = null
                }
                .map { LoadExploreEvent() }
    }

    override fun bindLoadMoreExploreEvent(): Observable<LoadMoreExploreEvent> {
        // Scroll-to-end events are dropped before any page exists or after the last cursor came
        // back null.
        return viewRecycler.loadMore()
                .filter { cursor != null && !dataSet.isEmpty() }
                .map { LoadMoreExploreEvent(cursor ?: String.EMPTY) }
    }

    override fun fragmentManager(): FragmentManager {
        return childFragmentManager
    }

    /**
     * Only Operation states of type 1 and 2 carry data to append; a Failure shows its error in a
     * snackbar and other states are ignored.
     */
    override fun render(model: ExploreModel) {
        val result = model.state
        when (result) {
            is Operation -> when (result.type) {
                1, 2 -> {
                    render(model.data, model.cursor)
                }
            }
            is Failure -> showErrorSnackbar(result.error)
            else -> Unit
        }
    }

    /**
     * Render call.
     */

    private fun loadMore(loadMore: Boolean = false) {
        // ExploreEntity.EMPTY serves as the placeholder row. For example, true with no placeholder
        // at index -1 adds one, a second true finds it and adds nothing, and a later false removes
        // it.
        val itemIndex = dataSet.indexOfFirst { it == ExploreEntity.EMPTY }
        if (itemIndex == -1 && loadMore) {
            dataSet.add(ExploreEntity.EMPTY)
        }
        if (itemIndex != -1 && !loadMore) {
            dataSet.remove(ExploreEntity.EMPTY)
        }
    }

    private fun render(data: List<ExploreEntity>, cursor: String?) {
        // Overwritten even when the page is empty, so a null cursor from the model ends paging
        // through the filter in bindLoadMoreExploreEvent.
        this.cursor = cursor
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    /**
     * Handy.
     */

    private fun applyLovelyGlide(): GlideRequests {
        return GlideApp.with(this)
    }

    private fun applyDividerDrawable(): Drawable? {
        // The theme is null when the fragment has no context, and the drawable then resolves
        // against no theme.
        return ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme)
    }

    private fun checkIfInitialLoadNeeded() {
        // Because dataSet is injected rather than built here, items still held in it on a later
        // attach skip the reload.
        if (dataSet.isEmpty()) {
            accept(LoadExploreEvent())
        }
    }

    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // Clearing first keeps repeated calls from inflating the menu items twice.
        viewToolbar.menu?.clear()
        if (user != UserEntity.EMPTY) {
            viewToolbar.inflateMenu(R.menu.ic_main_menu)
            // The user's image is loaded with a circular crop straight into the profile menu item
            // as its icon.
            viewToolbar.menu.findItem(R.id.ic_action_profile).let { profile ->
                glide.load(user.imageUrl)
                        .applyCircularCrop()
                        .into(profile.toGlideTarget(appContext, true))
            }
        } else {
            // A UserEntity.EMPTY user gets the menu without the profile item, so selectMenu only
            // sees search clicks then.
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user)
        }
    }

    private fun applyExploreAdapter(): ExploreAdapter {
        // The adapter receives the same dataSet instance, so the adds and removes in render and
        // loadMore are the list it displays.
        return ExploreAdapter(fragmentManager(), activeUser, dataSet, appContext)
    }

    /**
     * Companion.
     */

    companion object {

        /**
         * Creates a new instance of ExploreFragment.
         */
        @JvmStatic
        fun newInstance(bottomAppBar: BottomAppBar): ExploreFragment {
            // The bottom app bar is kept only as a weak reference, so it is not held alive by this
            // fragment.
            return ExploreFragment().also {
                it.bottomAppBarLayoutReference = WeakReference(bottomAppBar)
            }
        }

        /**
         * Private.
         */
        private const val RECYCLER_CACHE_SIZE = 10

    }
}
