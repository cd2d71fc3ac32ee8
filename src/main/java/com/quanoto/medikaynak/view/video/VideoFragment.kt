/*
 * Shows a pull-to-refresh, paged list of videos filtered by tags, and links the toolbar, filter
 * screen and active user to that list. attach subscribes the view's streams: refresh and
 * scroll-end events go to accept as load requests, and viewModel.storage() results go to render,
 * which appends rows to the shared dataSet. render also stores the returned cursor. Operation
 * states of type 1 drive the refresh spinner, and type 2 adds or removes a VideoEntity.EMPTY
 * placeholder row. The tags and cursor fields hold the paging state. A filter result or a refresh
 * resets the cursor and clears the list before the next first-page request.
 */
package com.quanoto.medikaynak.view.video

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
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.model.event.video.LoadMoreVideoEvent
import com.quanoto.medikaynak.model.event.video.LoadVideoEvent
import com.quanoto.medikaynak.model.model.VideoModel
import com.quanoto.medikaynak.net.model.request.VideoRequest
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.video.VideoAdapter
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.video.VideoFragmentViewModel
import com.quanoto.medikaynak.widget.AppBarLayout
import com.quanoto.medikaynak.widget.AppBottomToolbar
import io.reactivex.Observable
import java.lang.ref.WeakReference
import javax.inject.Inject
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

class VideoFragment : AbstractFragment<VideoModel, VideoFragmentViewModel>(), VideoFragmentView {
    /**
     * ResourcesCompat.getDrawable may return null, so setUp adds the divider only when a drawable
     * was found.
     */
    private val dividerDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme)
    }
    private val glide by lazy { GlideApp.with(this) }
    /**
     * Read once, on the first app bar offset event. Example: height 200 gives 100, and offset -50
     * maps to (100-50)/100 = 0.5 alpha for the sub toolbar, while offset 0 gives 1 and offset -100
     * gives 0.
     */
    private val appBarHalfHeight by lazy {
        requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout).run { height / 2 }
    }

    /* <filter> */
    private val filterBundle by lazy {
        // Created once and reused for every sub toolbar click.
        Bundle().apply {
            putInt("bundle.args.style", 2)
        }
    }
    /* </filter> */

    /* <data> */
    private var bottomAppBarLayoutReference: WeakReference<BottomAppBar>? = null
    /**
     * Bound to the RecyclerView in setUp.
     */
    @Inject lateinit var videoAdapter: VideoAdapter
    /**
     * Written by render, loadMore, the refresh stream and the filter result. An empty list is what
     * makes checkIfInitialLoadNeeded request the first page.
     */
    @Inject lateinit var dataSet: ObservableList<VideoEntity>
    /* </data> */

    /* <injection> */
    @Inject lateinit var appContext: Context
    /**
     * Its tags seed the filter in renderUserChange. The filter result writes new tags back into
     * it.
     */
    @Inject lateinit var activeUser: Variable<UserEntity>
    /* </injection> */

    /* <pagination> */
    private var tags: List<TagEntity>? = null
    /**
     * Null means the next request starts from the first page. bindLoadMoreVideoEvent emits nothing
     * while it is null.
     */
    private var cursor: String? = null
    /* </pagination> */


    override fun setUp(state: Bundle?) {
        // Uses the project helpers applyThemeOptions and applyStatusBarTint with these flags.
        applyThemeOptions(false)
        applyStatusBarTint(true)
        requireView().findViewById<RecyclerView>(R.id.viewRecycler).apply {
            // Keeps up to RECYCLER_CACHE_SIZE (10) off-screen rows bound.
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = videoAdapter
            dividerDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey)
        // Draws the toolbar menu for the current user right away, and may set tags from that user
        // before the counter below is set.
        renderUserChange(activeUser.value)
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout)
        // Null when the fragment was not created through newInstance or the bar has been garbage
        // collected.
        appBarLayout.bottomAppBarLayout = bottomAppBarLayoutReference?.get()
        // Shows how many filter tags are selected, with 0 when tags is null.
        requireView().findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar).setCount(tags?.size ?: 0)
    }


    override fun attach() {
        super.attach()
        // Only SelectVideoEvent is handled here. It opens the detail screen with the event's
        // bundle, and other bus events are ignored.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectVideoEvent -> resolveActivity(VideoDetailActivity::class.java, event.bundle)
            }
        }

        /* <filter> */
        disposeBag += requireView().findViewById<ConstraintLayout>(R.id.viewSubToolbar).clicks().map { filterBundle }.subscribe {
            // The result comes back to onActivityResult under REQUEST_CODE_FILTER.
            resolveActivityForResult(FilterActivity::class.java, it, REQUEST_CODE_FILTER)
        }
        /* </filter> */

        /* <operations> */
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe { requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).bind(it) }
        // A type 2 state calls loadMore(true) to show the placeholder row. Any other state calls
        // loadMore(false) to take it away.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 2 }
            .subscribe { loadMore(it) }
        /* </operations> */

        /* <appBarLayout> */
        disposeBag += requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout)
            .offsetChanges()
            .map { (appBarHalfHeight + it).toFloat() / appBarHalfHeight.toFloat() }
            .subscribe { requireView().findViewById<ConstraintLayout>(R.id.viewSubToolbar).bindAlpha(it) }
        /* </appBarLayout> */

        /* <toolbar> */
        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar)
            .navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe { BusManager.send(it) }
        // Item ids are routed to selectMenu, which only knows the profile and search ids.
        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar)
            .menuItemClicks()
            .map { it.itemId }
            .subscribe { selectMenu(it) }
        /* </toolbar> */

        /* <list> */
        disposeBag += bindLoadVideoEvent().subscribe(this@VideoFragment::accept)
        // Both refresh and scroll-end requests go through accept to the view model.
        disposeBag += bindLoadMoreVideoEvent().subscribe(this@VideoFragment::accept)
        // Every stored model goes to render, which appends data only for Operation states of type
        // 1 or 2.
        disposeBag += viewModel.storage().subscribe(this@VideoFragment::render)
        /* </list> */

        /* <user> */
        disposeBag += activeUser.asObservable().subscribe(this@VideoFragment::renderUserChange)
        /* </user> */

        checkIfInitialLoadNeeded()
    }


    override fun getLayoutRes() = R.layout.view_video_fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            data?.let {
                (it.getParcelableExtra<FilterEntity>("bundle.args.data") ?: FilterEntity.EMPTY).let {
                    if (it != FilterEntity.EMPTY) {
                        tags = it.tags
                        requireView().findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
                            .setCount(tags?.size ?: 0)
                        // The new tags are copied into the active user only when someone is logged
                        // in.
                        if (activeUser.value != UserEntity.EMPTY) {
                            activeUser.value = activeUser.value.copy(tags = tags)
                        }
                        // The cursor and list are reset before the check, so the list is empty and
                        // a first-page request with the new tags is always sent.
                        cursor = null
                        dataSet.clear()
                        checkIfInitialLoadNeeded()
                    }
                }
            }
        }
    }

    /**
     * Scroll-end events are dropped until a page has returned a cursor and the list has rows. This
     * keeps an end-of-list signal on an empty list from sending a cursorless load-more.
     */
    override fun bindLoadMoreVideoEvent(): Observable<LoadMoreVideoEvent> = requireView()
        .findViewById<RecyclerView>(R.id.viewRecycler)
        .loadMore()
        .filter { cursor != null && dataSet.isNotEmpty() }
        .map { LoadMoreVideoEvent(VideoRequest(tags = tags, cursor = cursor)) }

    /**
     * Clearing in doOnNext runs before map, so every refresh request carries cursor null and the
     * current tags.
     */
    override fun bindLoadVideoEvent(): Observable<LoadVideoEvent> = requireView()
        .findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
        .refreshes()
        .doOnNext {
            dataSet.clear()
            cursor = null
        }
        .map { LoadVideoEvent(VideoRequest(tags = tags, cursor = cursor)) }

    /**
     * Idle and Failure leave the list as it is. Operation types 1 and 2 apply the model's data and
     * cursor, and other types are ignored.
     */
    override fun render(model: VideoModel) = when (val state = model.state) {
        is Idle, is Failure -> Unit
        is Operation -> {
            when (state.type) {
                1, 2 -> render(model.data, model.cursor)
                else -> Unit
            }
        }
    }

    /** Data render. **/
    private fun loadMore(custom: Boolean = false) {
        // Finds the index of the first placeholder row, or keeps -1 when there is none.
        var position = -1
        dataSet.forEachIndexed { index, videoEntity ->
            if (position == -1 && videoEntity == VideoEntity.EMPTY) {
                position = index
            }
        }
        // A placeholder is added only when none exists, so repeated type 2 states do not stack
        // rows.
        if (position == -1 && custom) {
            dataSet.add(VideoEntity.EMPTY)
        }
        // Example: with [a, b, EMPTY] and custom false, position is 2 and the list becomes [a, b].
        // remove drops only the first match.
        if (position != -1 && !custom) {
            dataSet.remove(VideoEntity.EMPTY)
        }
    }

    private fun render(data: List<VideoEntity>, cursor: String?) {
        // The cursor is overwritten even when data is empty. A null cursor from the model stops
        // further load-more requests.
        this.cursor = cursor
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }
    /** </Data render> **/

    /** Helpers. **/
    private fun checkIfInitialLoadNeeded() {
        // Skipped when rows are already present, so attaching again with a kept list does not
        // fetch again.
        if (dataSet.isEmpty()) {
            accept(LoadVideoEvent(VideoRequest(tags = tags, cursor = cursor)))
        }
    }

    /**
     * Any id other than profile and search does nothing.
     */
    private fun selectMenu(menuId: Int) = when (menuId) {
        R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
        R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        else -> Unit
    }

    private fun renderUserChange(user: UserEntity) {
        // The menu is cleared first, so inflating again does not duplicate items.
        requireView().findViewById<Toolbar>(R.id.viewToolbar).menu?.clear()
        if (user != UserEntity.EMPTY) {
            requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu)
            requireView().findViewById<Toolbar>(R.id.viewToolbar).menu.findItem(R.id.ic_action_profile).let {
                // A logged-in user's saved tags replace the current filter tags.
                tags = user.tags
                // The avatar is cropped to a circle and loaded into the profile menu item through
                // a Glide target.
                glide.load(user.imageUrl).applyCircularCrop().into(it.toGlideTarget(appContext, true))
            }
        } else {
            requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu_wo_user)
        }
    }
    /** </Helpers> **/

    companion object {
        /**
         * Matched against requestCode in onActivityResult.
         */
        private const val REQUEST_CODE_FILTER = 153
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Holds the bottom bar only weakly. setUp passes it to the app bar if it is still alive.
         */
        @JvmStatic fun newInstance(bottomAppBar: BottomAppBar) = VideoFragment().apply {
            bottomAppBarLayoutReference = WeakReference(bottomAppBar)
        }
    }
}
