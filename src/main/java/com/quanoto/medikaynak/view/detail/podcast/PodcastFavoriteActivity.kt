/*
 * Shows a paginated list of the user's favorite podcasts, sending user actions to the view model
 * as events and drawing the models it emits into the injected ObservableList. attach subscribes to
 * the event bus, the view model's state and storage streams, the toolbar, scroll-to-end and
 * pull-to-refresh, then asks for the first page if the list is empty. Operations of type 1 and 2
 * append a page and keep its cursor, while types 31 and 47 replace one changed item and show a
 * snackbar. A PodcastEntity.EMPTY entry marks the load-more progress row and is added or removed
 * as type 2 operations start and stop.
 */
package com.quanoto.medikaynak.view.detail.podcast

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.detail.podcast.LoadMorePodcastFavoriteEvent
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastFavoriteEvent
import com.quanoto.medikaynak.model.event.detail.podcast.UpdatePlayStateChange
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.model.PodcastFavoriteModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastFavoriteAdapter
import com.quanoto.medikaynak.vm.detail.podcast.PodcastFavoriteActivityViewModel

import io.reactivex.functions.Consumer

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.navigationClicks

/**
 * Viewer for user favorite podcast.
 *
 * @property dataSet Observable collection of [PodcastEntity] items.
 * @property podcastFavoriteAdapter [PodcastFavoriteAdapter] is adapter to manage dataSet events.
 * @property cursor State of the pagination.
 * @property podcastPlayerManager [PodcastPlayerManager] to synchronize data changes.
 */
class PodcastFavoriteActivity : AbsPodcastPlayerHostActivity<PodcastFavoriteModel,
        PodcastFavoriteActivityViewModel>(),
        PodcastFavoriteActivityView {

    @Inject
    lateinit var dataSet: ObservableList<PodcastEntity>
    @Inject
    lateinit var podcastFavoriteAdapter: PodcastFavoriteAdapter
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    /**
     * Pagination cursor taken from the last rendered page; while it is null, scroll-to-end events
     * are dropped, and a refresh sets it back to null.
     */
    private var cursor: String? = null
    private var title: String? = null
    /**
     * Lazy so resources and theme are read only when setUp first needs them; getDrawable may
     * return null, and then no divider is added.
     */
    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enter animation, reversed by the pair set in finish.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.view_podcast_fravoite_activity

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // A null bundle or a missing key gives String.EMPTY, so the title view never receives
        // null.
        title = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        findViewById<RecyclerView>(R.id.viewRecycler).apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = podcastFavoriteAdapter
            verticalDivider?.addDivider(this, RecyclerView.VERTICAL)
        }
        findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout).setColorSchemeResources(R.color.dark_blue_grey)
        findViewById<TextView>(R.id.viewTextTitle).text = title
    }

    override fun attach() {
        super.attach()
        disposeBag.apply {
            // Favorite events go on to the view model, while play-state changes edit the local
            // list directly; any other bus event is ignored.
            plusAssign(BusManager.add(Consumer {
                when (it) {
                    is FavoritePodcastEvent -> accept(it)
                    is UpdatePlayStateChange -> playStateChanged(it.podcast)
                }
            }))
            // operation type 1: initial load, drives the refresh indicator
            plusAssign(viewModel.state()
                    .map { it is Operation && it.type == 1 }
                    .subscribe((findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout))::bind))
            // operation type 2: load more, drives the progress item
            plusAssign(viewModel.state()
                    .map { it is Operation && it.type == 2 }
                    .subscribe(::loadMore))
            // Goes through the overridden finish, so the exit animation applies.
            plusAssign(findViewById<Toolbar>(R.id.viewToolbar).navigationClicks()
                    .subscribe { finish() })
            // Load-more is sent only with a known cursor and a non-empty list, and the event
            // carries that cursor so the view model can fetch the next page.
            plusAssign(findViewById<RecyclerView>(R.id.viewRecycler)
                    .loadMore()
                    .filter { cursor != null && dataSet.isNotEmpty() }
                    .map { LoadMorePodcastFavoriteEvent(cursor) }
                    .subscribe { accept(it) })
            // doOnNext runs before map, so the list and cursor are cleared before the new first
            // page is requested and that page is not appended to stale items.
            plusAssign(findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
                    .refreshes()
                    .doOnNext { dataSet.clear();cursor = null }
                    .map { LoadPodcastFavoriteEvent() }
                    .subscribe { accept(it) })
            // Each model from storage is drawn by render below.
            plusAssign(viewModel.storage()
                    .subscribe { render(it) })
        }
        // On a later attach where items are still in the list, no reload is sent.
        checkIfInitialLoadNeeded()
    }


    override fun render(model: PodcastFavoriteModel) {
        when (model.state) {
            is Operation -> {
                // Type values other than 1, 2, 31 and 47 leave the screen unchanged.
                when (model.state.type) {
                    // load, load more
                    1,
                    2 -> {
                        render(model.data, model.cursor)
                    }
                    // favorite added, favorite removed
                    31,
                    47 -> {
                        renderFavorite(model.data)
                    }
                }
            }
            is Failure -> {
                /*NOP*/
            }
            is Idle -> {
                /*NOP*/
            }
        }
    }

    override fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) accept(LoadPodcastFavoriteEvent())
    }

    /**
     * Back behaves like the toolbar navigation and uses the same exit animation.
     */
    override fun onBackPressed() {
       finish()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so this pair replaces the default closing transition.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    private fun render(data: List<PodcastEntity>, cursor: String?) {
        // The cursor is stored even for an empty page, so an empty page with a null cursor stops
        // further load-more requests.
        this.cursor = cursor
        data.apply {
            if (isNotEmpty()) {
                dataSet.addAll(this)
                // The count is shown only when a page brings items; for example, 10 items plus a
                // page of 5 shows 15.
                findViewById<TextView>(R.id.viewTextPodcastCount).text = getString(R.string.str_podcast_format, dataSet.size)
            }
        }
    }

    private fun renderFavorite(data: List<PodcastEntity>) {
        // Only the first entity counts; empty data or an EMPTY entity leads to no change and no
        // snackbar.
        val favoritePodcast: PodcastEntity = data.firstOrNull() ?: PodcastEntity.EMPTY
        if (data.isNotEmpty() &&
                favoritePodcast != PodcastEntity.EMPTY) {

            // Items are matched by both id and contentType; if there is no match, nothing is
            // replaced but the snackbar still shows.
            val favPodcastPosition = dataSet.indexOfFirst { it.id == favoritePodcast.id && it.contentType == favoritePodcast.contentType }
            if (favPodcastPosition != -1) {
                dataSet[favPodcastPosition] = favoritePodcast
            }
            // The player manager gets the changed entity only while something is playing.
            if (podcastPlayerManager.hasPlayingContent()) {
                podcastPlayerManager.applyDataChange(listOf(favoritePodcast))
            }
            // A null favorited flag is treated as removed.
            val isSelected = favoritePodcast.favorited ?: false

            showSnackbar(when (isSelected) {
                true -> R.string.str_success_added_favorite
                else -> R.string.str_success_removeded_favorite
            }, when (isSelected) {
                true -> R.drawable.ic_done_all
                else -> R.drawable.ic_remove_white
            })
        }
    }



    /**
     * Keeps at most one EMPTY progress row: true adds it if absent and false removes it if
     * present, so 20 items with true become 21 with EMPTY last, and false brings them back to 20.
     */
    private fun loadMore(loadMore: Boolean = false) {
        val emptyItem = dataSet.indexOfFirst { it == PodcastEntity.EMPTY }
        if (emptyItem == -1 && loadMore) dataSet.add(PodcastEntity.EMPTY)
        if (emptyItem != -1 && !loadMore) dataSet.remove(PodcastEntity.EMPTY)
    }

    private fun playStateChanged(podcast: PodcastEntity) {
        dataSet.apply {
            if (this.isNotEmpty()) {
                // A matched item that is no longer favorited is removed, and a favorited one not
                // yet listed is appended; when the list is empty nothing is added.
                val favPodcastPosition = indexOfFirst { it.id == podcast.id && it.contentType == podcast.contentType }
                val isSelected = podcast.favorited ?: false

                if (favPodcastPosition != -1) {
                    if (!isSelected) removeAt(favPodcastPosition)
                } else if (isSelected) {
                    add(podcast)
                }

            }
        }
    }

    companion object {
        /**
         * Bundle key read in setUp for the screen title.
         */
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"

        /**
         * Number of off-screen item views the RecyclerView keeps before recycling.
         */
        private const val RECYCLER_CACHE_SIZE = 10
    }

}
