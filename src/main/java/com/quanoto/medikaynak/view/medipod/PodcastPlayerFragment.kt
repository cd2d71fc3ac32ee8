/*
 * Runs the podcast mini player and full player, wiring their controls to a shared
 * PodcastPlayerManager and reacting to bus events that pick a podcast group or a ready-made queue.
 * attach subscribes to the event bus, the active user, every control stream and the view model
 * storage, all into the dispose bag, then registers a playback-state listener with the manager;
 * detach removes that listener. Group picks go to the view model as LoadGroupPodcastEvent and come
 * back through render, which starts playback, while queue picks play at once. Playback callbacks
 * refresh titles, art, buttons and timelines, and favorite results update the manager, the shared
 * activePodcast variable and listeners of UpdatePlayStateChange.
 */
package com.quanoto.medikaynak.view.medipod

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.detail.podcast.UpdatePlayStateChange
import com.quanoto.medikaynak.model.event.medipod.AddOrRemoveFavoritePodcastPlayerEvent
import com.quanoto.medikaynak.model.event.medipod.LoadGroupPodcastEvent
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastEvent
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastGroupEvent
import com.quanoto.medikaynak.model.model.PodcastPlayerModel
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.detail.podcast.PodcastPlaylistActivity
import com.quanoto.medikaynak.vm.medipod.PodcastPlayerFragmentViewModel
import com.quanoto.medikaynak.widget.PodcastPlayerLargeLayout
import com.quanoto.medikaynak.widget.PodcastPlayerSmallLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.clicks
import javax.inject.Inject

class PodcastPlayerFragment : AbstractFragment<PodcastPlayerModel, PodcastPlayerFragmentViewModel>(), PodcastPlayerFragmentView {

    /**
     * RequestManager object
     */
    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    /**
     * ActivePodcastEntity object
     */
    @Inject
    lateinit var activePodcast: Variable<PodcastEntity>

    /**
     * ActiveUserEntity object
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * PodcastPlayerManager object
     */
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    /**
     * Current playing podcast object
     */
    private var currentPodcastPlayback = PodcastEntity.EMPTY

    /**
     * Nothing is wired here; attach does all the setup and dereferences view with !!, so it must
     * run after the layout is inflated.
     */
    override fun setUp(state: Bundle?) {
        // do nothing
    }

    override fun attach() {
        super.attach()

        // Only these two event types are handled; any other bus event passes through without
        // effect.
        getDisposeBag() += BusManager.add(Consumer { it ->
            when (it) {

                is SelectPodcastGroupEvent -> loadGroupPodcasts(it.bundle)
                is SelectPodcastEvent -> loadPodcasts(it.bundle)
            }
        })

        // Each emission of the active user sets whether the favorite button is visible.
        getDisposeBag() += activeUser.asObservable().subscribe(::renderUserChange)

        // The close button exists only on the small player; it stops playback and hides the whole
        // fragment.
        getDisposeBag() += togglePlayerUI(view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).close())

        // Both layouts share one handler, so play/pause from either player flips the same manager
        // state.
        getDisposeBag() += togglePlaybackState(view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).playPause())
        getDisposeBag() += togglePlaybackState(view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).playPause())

        getDisposeBag() += toggleNextState(view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).next())
        getDisposeBag() += toggleNextState(view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).next())

        getDisposeBag() += togglePreviousState(view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).previous())
        getDisposeBag() += togglePreviousState(view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).previous())

        // The playlist button lives only on the large player and opens the playlist screen.
        getDisposeBag() += view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge)
                .findViewById<ImageView>(R.id.viewImageButtonPlaylist)
                .clicks()
                .subscribe {
                    resolveActivity(PodcastPlaylistActivity::class.java)
                }

        // The podcast is read from the manager at click time, not from the layout, and the event
        // goes to the view model; its result comes back through render as an Operation of type 3
        // or 4.
        getDisposeBag() += view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge)
                .favorite()
                .map { AddOrRemoveFavoritePodcastPlayerEvent(podcastPlayerManager.currentPlayingPodcast()) }
                .subscribe { accept(it) }

        // The seek bar progress is passed unchanged to seekTo, so it must use the same units as
        // the manager's position.
        getDisposeBag() += view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge)
                .seek()
                .map { it.progress.toLong() }
                .subscribe(podcastPlayerManager::seekTo)

        getDisposeBag() += viewModel.storage().subscribe { render(it) }

        // The listener is registered after the view subscriptions because every callback reads and
        // writes the inflated layouts.
        podcastPlayerManager.attach(this.playbackStateListener)

        // When the fragment re-attaches while something is already playing, this restores labels,
        // buttons and art; otherwise they would stay blank until the next state callback.
        if (podcastPlayerManager.hasPlayingContent()) {
            applyPlayingPodcast(podcastPlayerManager.currentPlayingPodcast())
            loadPodcastArt(podcastPlayerManager.currentPlayingPodcast())
        }
    }

    override fun detach() {
        // The listener is removed before the base detach so no callback touches a view that is
        // going away.
        podcastPlayerManager.detach(this.playbackStateListener)
        super.detach()
    }

    override fun render(model: PodcastPlayerModel) {
        // Idle and Failure states are ignored; for Operation, type 1 carries a list to play, types
        // 3 and 4 carry a favorite change, and any other type is dropped.
        when (model.state) {

            is Idle -> {
                //Do nothing
            }

            is Failure -> {
                //Do nothing
            }

            is Operation -> when (model.state.type) {

                1 -> {
                    render(model.data)
                }

                3,
                4 -> {
                    renderFavoriteState(model.data)
                }
            }
        }
    }

    /**
     * Renders result into screen.
     *
     * @param data result
     */
    private fun render(data: List<PodcastEntity>) {
        // An empty result leaves the current playback untouched.
        if (data.isNotEmpty()) {

            val firstItem = data.firstOrNull() ?: PodcastEntity.EMPTY
            // The whole result replaces the queue and playback always starts at its first item.
            podcastPlayerManager.play(data, 0)
            applyPlayingPodcast(firstItem)
            changeSelfVisibilityOverParent(true)
        }
    }

    /**
     * Render altered favorite state.
     *
     * @param data list in favorite element
     */
    private fun renderFavoriteState(data: List<PodcastEntity>) {

        // EMPTY stands for an empty result, so an empty list does nothing.
        val dataFirstItem = data.firstOrNull() ?: PodcastEntity.EMPTY

        if (dataFirstItem != PodcastEntity.EMPTY) {
            podcastPlayerManager.applyDataChange(data)
            // Labels are refreshed only when the changed item is the one the playback listener
            // last recorded as playing.
            if (dataFirstItem == currentPodcastPlayback) {
                applyPlayingPodcast(dataFirstItem)
            }
            notifyPodcastFavoriteState(dataFirstItem)
        }
    }

    /**
     * Toggle player ui.
     *
     * @param source source
     */
    private fun togglePlayerUI(source: Observable<View>): Disposable {
        // Playback is stopped before the broadcast, so other screens receive the podcast in its
        // stopped state.
        return source.subscribe {
            podcastPlayerManager.stop()

            changeSelfVisibilityOverParent(false)

            BusManager.send(UpdatePlayStateChange(podcastPlayerManager.currentPlayingPodcast()))
        }
    }

    override fun hasPlayableContent(): Boolean {

        return podcastPlayerManager.hasPlayingContent()
    }

    /**
     * The mini player fades as the fraction grows, e.g. sf 0.25 gives alpha 0.75 and sf 1 makes it
     * fully transparent.
     */
    override fun proceed(sf: Float) {
        view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).alpha = (1 - sf)
    }

    override fun playerView(): View? = view

    /**
     * Toggle playback state.
     *
     * @param source source
     */
    private fun togglePlaybackState(source: Observable<View>): Disposable {
        return source.subscribe {
            // playWhenReady is read before toggling, and applyPlayerUI below reads it again so the
            // play/pause icons show the new value.
            if (podcastPlayerManager.nativePlayer().playWhenReady) {
                podcastPlayerManager.pause()
            } else {
                podcastPlayerManager.resume()
            }

            applyPlayerUI(podcastPlayerManager.currentPlayingPodcast())
        }
    }

    /**
     * Toggle next state.
     *
     * @param source source
     */
    private fun toggleNextState(source: Observable<View>): Disposable {
        // Only the manager is moved; this handler does not refresh the layouts.
        return source.subscribe {
            podcastPlayerManager.next()
        }
    }

    /**
     * Toggle previous state.
     *
     * @param source source
     */
    private fun togglePreviousState(source: Observable<View>): Disposable {
        return source.subscribe {
            podcastPlayerManager.previous()
        }
    }

    /**
     * Notifies user by changed podcast favorite state.
     *
     * @param podcast [PodcastEntity] object
     */
    private fun notifyPodcastFavoriteState(podcast: PodcastEntity) {

        // A null favorited flag counts as not favorited and shows the removal message.
        val favorited = podcast.favorited ?: false

        val message = if (favorited) {
            R.string.str_success_added_favorite
        } else {
            R.string.str_success_removeded_favorite
        }

        val icon = if (favorited) {
            R.drawable.ic_done_all
        } else {
            R.drawable.ic_remove_white
        }

        // The manager only receives the change when something is playing.
        if (podcastPlayerManager.hasPlayingContent()) {
            podcastPlayerManager.applyDataChange(listOf(podcast))
        }

        // The shared variable gets the currently playing podcast, which may differ from the
        // podcast whose favorite changed.
        activePodcast.value = podcastPlayerManager.currentPlayingPodcast()

        view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).applyPodcastStateChange(podcast)

        BusManager.send(UpdatePlayStateChange(podcastPlayerManager.currentPlayingPodcast()))

        // The snackbar appears only when the host is an AbsPodcastPlayerHostActivity; any other
        // host gets no message.
        parentAsAbsPodcastPlayerHostActivity()?.showSnackbar(message, icon)
    }

    /**
     * Apply current podcast data to player ui.
     *
     * @param podcast podcast
     */
    private fun applyPlayingPodcast(podcast: PodcastEntity) {
        // For EMPTY the layouts keep their old text, and applyPlayerUI also does nothing for
        // EMPTY.
        if (podcast != PodcastEntity.EMPTY) {
            view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).applyPodcast(podcast)
            view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).applyPodcast(podcast)
        }

        applyPlayerUI(podcast)
    }

    /**
     * Load podcast art.
     *
     * @param podcast podcast
     */
    private fun loadPodcastArt(podcast: PodcastEntity) {
        // Glide requests come from GlideApp.with(this), so the image loads follow this fragment's
        // lifecycle.
        view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge)
                .loadPodcastArt(podcast, this.glide)

        view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall)
                .loadPodcastArt(podcast, this.glide)
    }

    /**
     * Applies podcast data to player.
     *
     * @param podcast podcast object
     */
    private fun applyPlayerUI(podcast: PodcastEntity) {

        // Button states are read fresh from the manager on each call, so both players always
        // agree.
        if (podcast != PodcastEntity.EMPTY) {

            val hasNext = podcastPlayerManager.hasNextPodcast()
            val hasPrevious = podcastPlayerManager.hasPreviousPodcast()
            val playWhenReady = podcastPlayerManager.nativePlayer().playWhenReady

            view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).applyButtonState(hasPrevious, hasNext, playWhenReady)
            view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).applyButtonState(hasPrevious, hasNext, playWhenReady)

            view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).applyPodcastChange(podcast)
        }
    }

    /**
     * Listener object
     */
    private val playbackStateListener: (Int) -> Unit = { state ->
        when {
            // In ExoPlayer the states strictly between IDLE and ENDED are BUFFERING and READY; a
            // track change is detected by comparing the manager's podcast with the one last
            // recorded, and only then are art and the broadcast refreshed.
            state > Player.STATE_IDLE && state < Player.STATE_ENDED -> {
                val currentPlayingPodcast = podcastPlayerManager.currentPlayingPodcast()
                if (currentPlayingPodcast != currentPodcastPlayback) {
                    currentPodcastPlayback = currentPlayingPodcast
                    applyPlayingPodcast(currentPlayingPodcast)
                    loadPodcastArt(podcastPlayerManager.currentPlayingPodcast())
                    BusManager.send(UpdatePlayStateChange(podcastPlayerManager.currentPlayingPodcast()))
                }
            }

            // Clearing the record after ENDED makes a later replay of the same podcast count as a
            // change again.
            state == Player.STATE_ENDED -> currentPodcastPlayback = PodcastEntity.EMPTY

        }

        applyPlayerUI(podcastPlayerManager.currentPlayingPodcast())
        applyPlayerState()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_podcast_player_fragment
    }

    /**
     * Applies player state.
     */
    private fun applyPlayerState() {
        // Only the playback listener calls this method, so both timelines move only when a state
        // callback arrives.
        val position = podcastPlayerManager.currentPlayingPosition()
        val duration = podcastPlayerManager.currentPlayingDuration()

        view!!.findViewById<PodcastPlayerSmallLayout>(R.id.viewPodcastPlayerSmall).applyTimelineState(position, duration)
        view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).applyTimelineState(position, duration)
    }

    /**
     * Handle user session.
     *
     * @param user user object
     */
    private fun renderUserChange(user: UserEntity) {

        // A logged-out user, shown as UserEntity.EMPTY, hides the favorite button; INVISIBLE keeps
        // its space in the layout.
        val visibility = if (user == UserEntity.EMPTY) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        view!!.findViewById<PodcastPlayerLargeLayout>(R.id.viewPodcastPlayerLarge).findViewById<ImageView>(R.id.viewImageButtonFavorite).visibility = visibility
    }

    /**
     * Loads podcasts items was related with selected podcast group.
     *
     * @param bundle bundle object
     */
    private fun loadGroupPodcasts(bundle: Bundle) {
        // 0 is both the default for a missing key and the rejected value, so a group with id 0 can
        // never be loaded.
        val id = bundle.getLong(BUNDLE_ARGS_PODCAST_GROUP_ID, 0)
        if (id != 0L) {
            accept(LoadGroupPodcastEvent(id))
        }
    }

    /**
     * Loads podcast items into player and, start playing mechanism.
     */
    private fun loadPodcasts(bundle: Bundle) {

        // A missing list becomes empty and nothing happens; the index must lie inside the list
        // because list[index] is read below.
        val index = bundle.getInt(BUNDLE_ARGS_PODCAST_PLAYBACK_INDEX, 0)
        val list: List<PodcastEntity> = bundle.getParcelableArrayList(BUNDLE_ARGS_PODCAST_PLAYBACK_DATA) ?: emptyList()
        if (list.isNotEmpty()) {

            val currentPlaybackQueue = podcastPlayerManager.currentPlaybackQueue()
            // The queue counts as the same when it contains every selected item, whatever its
            // order or extra items; e.g. queue [A,B,C] with selection [C,A] and index 0 plays at
            // queue position 2.
            val isSameQueue = currentPlaybackQueue.containsAll(list)
            if (isSameQueue) {

                val queueIndex = currentPlaybackQueue.indexOf(list[index])
                if (queueIndex != -1) {
                    podcastPlayerManager.playAt(queueIndex, true)
                }

            } else {
                // Otherwise the old queue is stopped and replaced by the selection, starting at
                // the chosen index.
                podcastPlayerManager.stop()
                podcastPlayerManager.play(list, index)
            }

            // The layouts show the selected item right away, before any playback callback arrives.
            val item = list[index]
            applyPlayingPodcast(item)
            changeSelfVisibilityOverParent(true)
        }
    }

    /**
     * Resolves holden as parent to show/hide podcast player.
     */
    private fun parentAsAbsPodcastPlayerHostActivity() = activity as? AbsPodcastPlayerHostActivity<*, *>

    /**
     * Changes podcast layout, it depends that function status.
     */
    private fun changeSelfVisibilityOverParent(mode: Boolean) {
        // With any host other than AbsPodcastPlayerHostActivity, no visibility change takes place.
        parentAsAbsPodcastPlayerHostActivity()?.applyVisibilityForPodcastPlayerFragment(mode)
    }

    /**
     * Bundle keys read from SelectPodcastGroupEvent and SelectPodcastEvent bundles; senders must
     * use the same keys.
     */
    companion object {
        const val BUNDLE_ARGS_PODCAST_GROUP_ID = "bundle.args.podcast.group.id"
        const val BUNDLE_ARGS_PODCAST_PLAYBACK_DATA = "bundle.args.podcast.playback.data"
        const val BUNDLE_ARGS_PODCAST_PLAYBACK_INDEX = "bundle.args.podcast.playback.index"
    }
}
