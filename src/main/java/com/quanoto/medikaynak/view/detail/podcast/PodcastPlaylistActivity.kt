/*
 * Shows the podcast player's current playback queue as a refreshable list, with the playing
 * episode's artwork above it. Events from the shared bus (selection, favorite toggles, play-state
 * changes) and swipe refreshes become player commands or view-model events. View-model storage
 * updates return through render, which appends rows or swaps in changed favorites. The injected
 * dataSet is an ObservableList that the adapter also receives by injection, and every write to it
 * here goes through that list. setUp configures the window and list; attach wires the
 * subscriptions, then asks for a first load only if the list is still empty.
 */
package com.quanoto.medikaynak.view.detail.podcast

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastPlaylistEvent
import com.quanoto.medikaynak.model.event.detail.podcast.UpdatePlayStateChange
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastEvent
import com.quanoto.medikaynak.model.model.PodcastPlaylistModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastPlaylistAdapter
import com.quanoto.medikaynak.vm.detail.podcast.PodcastPlaylistActivityViewModel

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_podcast_playlist_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.navigationClicks

class PodcastPlaylistActivity : AbstractActivity<PodcastPlaylistModel, PodcastPlaylistActivityViewModel>(),
    PodcastPlaylistActivityView {

    companion object {
        /**
         * Number of off-screen row views the RecyclerView keeps ready without rebinding them.
         */
        private const val RECYCLER_CACHE_SIZE = 10
    }

    @Inject
    lateinit var dataSet: ObservableList<PodcastEntity>

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var podcastPlaylistAdapter: PodcastPlaylistAdapter

    private val verticalDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme)
    }

    override fun getLayoutRes(): Int = R.layout.view_podcast_playlist_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set here; finish sets the matching exit animation.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // A color of 0 is fully transparent in ARGB, so the window content shows through the
        // status bar.
        window.statusBarColor = 0
        applyStatusBarTint(false)
        applyThemeOptions(false)
        viewRecycler.run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = podcastPlaylistAdapter
            // The divider is added only when the drawable resolved; a null drawable leaves the
            // list without dividers.
            verticalDrawable?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }
        viewSwipeRefreshLayout.run {
            setColorSchemeResources(R.color.dark_blue_grey)
        }
        // Artwork appears at once if the player already has a current podcast.
        loadPodcasArt()
    }

    override fun attach() {
        super.attach()
        // Bus events of any other type fall through the when and are ignored.
        disposeBag += BusManager.add(Consumer {
            when (it) {
                is SelectPodcastEvent -> loadPodcasts(it.bundle)
                is FavoritePodcastEvent -> accept(it)
                is UpdatePlayStateChange -> playStateChanged(it.podcast)
            }
        })

        // The spinner shows only while the state is an Operation of type 1, the same type that
        // render treats as playlist data; any other state hides it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(viewSwipeRefreshLayout::bind)
        // The rows are cleared before the queue is requested again because render appends rather
        // than replaces, so without the clear every refresh would duplicate the list.
        disposeBag += viewSwipeRefreshLayout
            .refreshes()
            .map { LoadPodcastPlaylistEvent(podcastPlayerManager.currentPlaybackQueue()) }
            .doOnNext { dataSet.clear() }
            .subscribe { accept(it) }
        disposeBag += viewToolbar.navigationClicks()
            .subscribe { finish() }
        disposeBag += viewModel.storage().subscribe { render(it) }
        // Runs last, so the storage subscription already exists when the load event is sent.
        checkIfInitialLoadNeeded()
    }

    /**
     * Back goes through finish, so the exit animation still runs.
     */
    override fun onBackPressed() = finish()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    /**
     * Idle and Failure draw nothing; Operation type 1 appends list data, types 31 and 47 apply a
     * favorite change, and other Operation types are ignored. Any other state type throws.
     */
    override fun render(model: PodcastPlaylistModel) = when {
        model.state is Idle -> Unit
        model.state is Operation -> when (model.state.type) {
            1 -> render(model.data)
            31, 47 -> renderFavorite(model.data)
            else -> Unit
        }
        model.state is Failure -> Unit
        else -> throw NoWhenBranchMatchedException()
    }

    private fun loadPodcasts(bundle: Bundle) {
        // A missing index defaults to 0, the first entry of the selected playlist.
        val index = bundle.getInt("bundle.args.podcast.playback.index", 0)
        val playlist = bundle.getParcelableArrayList<PodcastEntity>("bundle.args.podcast.playback.data") ?: emptyList()
        if (playlist.isNotEmpty()) {
            val current = podcastPlayerManager.currentPlaybackQueue()
            // When every selected entry is already queued, the player jumps to the chosen entry's
            // position in the queue instead of restarting. Example: queue [A,B,C], playlist [B,C],
            // index 1 gives C, which is at queue position 2, so playAt(2). Otherwise the queue is
            // replaced with the playlist, starting at index.
            if (current.containsAll(playlist)) {
                val fixedIndex = current.indexOf(playlist[index])
                if (fixedIndex != -1) podcastPlayerManager.playAt(fixedIndex, true)
            } else {
                podcastPlayerManager.stop()
                podcastPlayerManager.play(playlist, index)
            }
        }
    }

    private fun render(data: List<PodcastEntity>) {
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
            // The count covers the whole list after the append; 3 existing rows plus 2 new ones
            // show 5.
            viewTextPodcastCount.text = getString(R.string.str_podcast_format, dataSet.size)
        }
    }

    private fun renderFavorite(data: List<PodcastEntity>) {
        if (data.isNotEmpty()) {
            // Only the first entry of the result is applied.
            val result = data.firstOrNull() ?: PodcastEntity.EMPTY
            if (result != PodcastEntity.EMPTY) {
                // A row matches only when both id and contentType are equal.
                val indexCurrent = dataSet.indexOfFirst { it.id == result.id && it.contentType == result.contentType }
                if (indexCurrent != -1) dataSet[indexCurrent] = result
                // The player receives the changed entity only while it has content playing.
                if (podcastPlayerManager.hasPlayingContent()) podcastPlayerManager.applyDataChange(listOf(result))
                showSnackbar(
                    if (result.favorited == true) R.string.str_success_added_favorite else R.string.str_success_removeded_favorite,
                    if (result.favorited == true) R.drawable.ic_done_all else R.drawable.ic_remove_white
                )
            }
        }
    }

    override fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            val currentPlaylist = podcastPlayerManager.currentPlaybackQueue()
            accept(LoadPodcastPlaylistEvent(currentPlaylist))
        }
    }

    private fun playStateChanged(podcast: PodcastEntity) {
        if (dataSet.isNotEmpty()) {
            val update = dataSet.indexOfFirst { it.id == podcast.id && it.contentType == podcast.contentType }
            if (update != -1) {
                val replaced = dataSet[update]
                // Both branches write back to the slot, so the matched row is set again even when
                // its favorited flag is unchanged.
                if (podcast.favorited != replaced.favorited) {
                    dataSet[update] = replaced.copy(favorited = podcast.favorited)
                } else {
                    dataSet[update] = replaced
                }
            }
            if (podcast == PodcastEntity.EMPTY) {
                // re-set the first entry that has audio so its row is refreshed
                val empty = dataSet.indexOfFirst { !it.audioUrl.isNullOrEmpty() }
                if (empty != -1) {
                    val replaced = dataSet[empty]
                    dataSet[empty] = replaced
                }
            }
            // Artwork is reloaded on every play-state change, but only while the list has rows.
            loadPodcasArt()
        }
    }

    private fun loadPodcasArt() {
        val currentPodcast = podcastPlayerManager.currentPlayingPodcast()
        if (currentPodcast != PodcastEntity.EMPTY) {
            // The old request on the poster is cleared before the new load; when nothing is
            // playing, the previous artwork stays.
            glide.clear(viewImagePodcastPoster)
            glide.load(currentPodcast.imageUrl)
                .applyCrop()
                .into(viewImagePodcastPoster)
        }
    }

    /**
     * Lazy, so the Glide request manager is created on first use, from the running activity.
     */
    private val glide by lazy { GlideApp.with(this) }
}
