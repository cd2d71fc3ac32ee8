/*
 * Hosts a learning group's video player with playlist and info tabs under a collapsing header.
 * setUp reads the id, group id, title and image URL from the bundle it receives and builds the
 * tabs and header, while attach wires the bus, clicks, app bar offset and view-model storage
 * before asking for the first load. When an Operation state of type 1 arrives, its playlist and
 * info lists go into dataSet, which the pager adapter is built on, and the first playlist entry
 * with a video URL is bound. One lazily created ExoPlayer is shared by bindVideo, the lifecycle
 * callbacks and the full-screen hand-off, and it is released in onDestroy.
 */
package com.quanoto.medikaynak.view.detail.learning

import android.animation.TypeEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageButton
import androidx.core.net.toUri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.player.SimplePlayerListener
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.model.entity.VideoPlayerEntity
import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupDetailEvent
import com.quanoto.medikaynak.model.event.detail.learning.UpdateLearningGroupPlaylistEvent
import com.quanoto.medikaynak.model.model.LearningGroupDetailModel
import com.quanoto.medikaynak.net.model.response.LearningGroupDetailResponse
import com.quanoto.medikaynak.view.adapter.detail.learning.LearningGroupDetailPagerAdapter
import com.quanoto.medikaynak.view.video.VideoPlayerActivity
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupDetailActivityViewModel
import com.quanoto.medikaynak.widget.AspectPlayerView
import com.quanoto.medikaynak.util.bindBackgroundColor
import com.quanoto.medikaynak.util.resolveActivityForResult
import io.reactivex.functions.Consumer
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_learning_detail_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

class LearningGroupDetailActivity : AbstractActivity<LearningGroupDetailModel, LearningGroupDetailActivityViewModel>(),
        LearningGroupDetailActivityView {

    companion object {

        const val BUNDLE_ARGS_ID = "bundle.args.id"

        const val BUNDLE_ARGS_GROUP_ID = "bundle.args.group.id"

        const val BUNDLE_ARGS_TITLE = "bundle.args.title"

        const val BUNDLE_ARGS_IMAGE_URL = "bundle.args.image.url"

        /**
         * Matches the full-screen player's result in onActivityResult.
         */
        private const val REQUEST_VIDEO_PLAYER_CODE = 153
    }

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var defaultTrackSelector: DefaultTrackSelector

    @Inject
    lateinit var factory: ExtractorMediaSource.Factory

    @Inject
    lateinit var argbEvaluator: TypeEvaluator<Int>

    /**
     * Created on first use, from onResume or bindVideo, and kept for the activity's lifetime.
     */
    private val player by lazy {
        ExoPlayerFactory.newSimpleInstance(appContext, defaultTrackSelector)
    }

    /**
     * Each successful render appends up to two lists, the playlist first and then the info list.
     */
    private val dataSet by lazy {
        ObservableList<List<LearningGroupDetailEntity>>()
    }

    private val learningDetailPagerAdapter by lazy {
        LearningGroupDetailPagerAdapter(dataSet, this, supportFragmentManager)
    }

    private var learningId = 0L

    private var learningGroupId = 0L

    private var learningTitle = String.EMPTY

    private var learningImageUrl = String.EMPTY

    /**
     * Stays 0 (transparent) here, so the overlay fades from transparent toward endColor.
     */
    private var startColor = 0

    /**
     * ARGB white with alpha 0x88 (136 of 255). toInt is needed because the literal exceeds Int
     * range and is typed as a Long.
     */
    private val endColor = 0x88FFFFFF.toInt()

    private val exoEnterFullScreenView by lazy {
        findViewById<ImageButton>(R.id.exo_enter_full_screen)
    }

    private val glide by lazy {
        GlideApp.with(this)
    }

    private val playerListener by lazy {
        SimplePlayerListener(
                this::playbackStateChanged,
                this::playbackError
        )
    }

    /**
     * The EMPTY sentinel means nothing is bound yet. It lets bindVideo skip rebinding the same
     * entity and supplies the title and URL for the full-screen request.
     */
    private var currentPlayer = LearningGroupDetailEntity.EMPTY

    private val playerView by lazy {
        findViewById<AspectPlayerView>(R.id.viewLearningDetailPlayer)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        with(window) {
            statusBarColor = Color.TRANSPARENT
        }

        // Pauses any running podcast so its audio doesn't overlap the video.
        if (podcastPlayerManager.nativePlayer().playWhenReady) {
            podcastPlayerManager.pause(true)
        }

        // A null bundle gives 0L or EMPTY through the elvis fallbacks, and getLong also returns 0
        // for a missing key.
        this.learningId = state?.getLong(BUNDLE_ARGS_ID) ?: 0L
        this.learningGroupId = state?.getLong(BUNDLE_ARGS_GROUP_ID) ?: 0L
        this.learningTitle = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        this.learningImageUrl = state?.getString(BUNDLE_ARGS_IMAGE_URL) ?: String.EMPTY

        viewPager.adapter = learningDetailPagerAdapter

        // With autoRefresh false, later adapter changes do not rebuild the tabs, so the two custom
        // tabs added next stay in place.
        viewDetailTabLayout.setupWithViewPager(viewPager, false)

        updateDetailTabLayout()

        viewLearningTitleText.text = learningTitle

        // Cancels any earlier request on the image view before the new load.
        glide.clear(viewLearningTitleImage)
        glide.load(learningImageUrl)
                .applyCenterInside()
                .into(viewLearningTitleImage)
    }

    override fun attach() {
        super.attach()

        // Paired with unregister in detach.
        learningDetailPagerAdapter.register()

        // Lets another screen switch the playing video. Other event types are ignored.
        disposeBag += BusManager.add(Consumer<Event> { event ->
            when (event) {
                is UpdateLearningGroupPlaylistEvent -> {
                    bindVideo(event.playlist)
                }
            }
        })

        disposeBag += exoEnterFullScreenView
                .clicks()
                .map {
                    // Captures the current position so the full-screen player can continue from
                    // the same point.
                    VideoPlayerEntity(player.currentPosition,
                            currentPlayer.title,
                            null,
                            currentPlayer.videoUrl)
                }
                .map { entity ->
                    Bundle().apply {
                        putParcelable("bundle.args.video.player", entity)
                    }
                }
                .subscribe {
                    // The returned position is applied in onActivityResult.
                    resolveActivityForResult(
                            VideoPlayerActivity::class.java,
                            it,
                            REQUEST_VIDEO_PLAYER_CODE
                    )
                }

        // overlay colour follows how far the app bar is collapsed
        disposeBag += viewAppBarLayout
                .offsetChanges()
                .map {
                    // Turns the offset (0 when expanded, negative while collapsing) into a
                    // fraction. With height 600 and offset -300, the result is 1 - 300/600 = 0.5,
                    // halfway from startColor to endColor.
                    1f - (it + viewAppBarLayout.height) / viewAppBarLayout.height.toFloat()
                }
                .map { fraction -> argbEvaluator.evaluate(fraction, startColor, endColor) }
                .subscribe(viewOverlayLayout::bindBackgroundColor)

        disposeBag += viewToolbar
                .navigationClicks()
                .subscribe { finish() }

        disposeBag += viewModel
                .storage()
                .subscribe { state -> render(state) }

        // Runs after the storage subscription so the load result gets rendered. It skips the
        // request when dataSet already holds data, as on a re-attach.
        checkIfInitialLoadNeeded()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_VIDEO_PLAYER_CODE) {
            // A missing intent or extra falls back to EMPTY, which leaves playback untouched.
            val bundle = data?.getParcelableExtra<VideoPlayerEntity>("bundle.args.video.player") ?: VideoPlayerEntity.EMPTY
            if (bundle != VideoPlayerEntity.EMPTY) {
                // Resumes inline at the position the full-screen player returned.
                player.playWhenReady = true
                player.seekTo(bundle.position)
            }
        }
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /**
     * Routes back navigation through finish so the exit animation is applied.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Resumes playback with the activity. This also creates the player if it isn't created
        // yet.
        player.playWhenReady = true
    }

    override fun onPause() {
        // Pauses before super.onPause so the video stops as the screen leaves the foreground.
        player.playWhenReady = false

        super.onPause()
    }

    override fun detach() {
        learningDetailPagerAdapter.unregister()

        super.detach()
    }

    override fun onDestroy() {
        // Stops playback and detaches the listener before release, so no callbacks reach the
        // activity afterwards.
        player.stop()
        player.removeListener(playerListener)
        player.release()

        super.onDestroy()
    }

    override fun render(model: LearningGroupDetailModel) {
        // Only an Operation of type 1 renders data. Idle and Failure change nothing on screen.
        when (model.state) {
            is Idle -> {
                Unit
            }

            is Operation -> {
                when (model.state.type) {
                    1 -> {
                        render(model.data)
                    }
                }
            }

            is Failure -> {
                Unit
            }
        }
    }

    private fun render(data: LearningGroupDetailResponse) {
        // An EMPTY response is ignored.
        if (data != LearningGroupDetailResponse.EMPTY) {
            val playlist = data.playlist ?: emptyList()
            val info = data.info ?: emptyList()

            // Empty lists are dropped. For example, with an empty playlist and three info items,
            // dataSet gets only the info list and bindVideo receives EMPTY, so no video is bound.
            listOf(playlist, info)
                    .filter { it.isNotEmpty() }
                    .let { items ->
                        if (items.isNotEmpty()) {
                            dataSet.addAll(items)

                            // Picks the first entry that has a non-null videoUrl.
                            bindVideo(playlist.firstOrNull { it.videoUrl != null } ?: LearningGroupDetailEntity.EMPTY)
                        }
                    }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadLearningGroupDetailEvent(
                    learningId,
                    learningGroupId
            ))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_learning_detail_activity
    }

    private fun playbackStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Keeps the screen on only while buffering or ready, the states strictly between
        // STATE_IDLE and STATE_ENDED.
        playerView.keepScreenOn = playbackState > Player.STATE_IDLE && playbackState < Player.STATE_ENDED

        // Writes the reported play-when-ready flag back onto the player.
        player.playWhenReady = playWhenReady
    }

    private fun playbackError(error: ExoPlaybackException?) {
        // Writes the stack trace into a string for the log. A null error logs an empty message.
        val errorString = if (error != null) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            error.printStackTrace(pw)
            sw.toString()
        } else String.EMPTY
        Log.e(javaClass.simpleName, errorString)
    }

    private fun updateDetailTabLayout() {
        // Adds the playlist tab and then the info tab, both using the same custom item layout.
        viewDetailTabLayout.newTab()
                .setCustomView(R.layout.view_video_detail_tab_item)
                .setText(R.string.str_video_detail_playlist_title)
                .also { tabItem ->
                    viewDetailTabLayout.addTab(tabItem)
                }

        viewDetailTabLayout.newTab()
                .setCustomView(R.layout.view_video_detail_tab_item)
                .setText(R.string.str_video_detail_info_title)
                .also {
                    viewDetailTabLayout.addTab(it)
                }
    }

    private fun bindVideo(entity: LearningGroupDetailEntity) {
        // Ignores EMPTY, and does not rebind the entity that is already playing.
        if (entity != LearningGroupDetailEntity.EMPTY) {
            if (currentPlayer != entity) {
                currentPlayer = entity

                viewVideoDetailTitle.text = entity.title

                // A null URL becomes Uri.EMPTY.
                val uri = entity.videoUrl?.toUri() ?: Uri.EMPTY

                val source = factory.createMediaSource(uri)

                with(player) {
                    // Removing before adding keeps the listener registered only once across
                    // repeated binds.
                    removeListener(playerListener)
                    addListener(playerListener)

                    playWhenReady = true
                    // Starts the new source from the beginning.
                    seekTo(0)
                }

                with(playerView) {
                    // The qualified this is needed because inside with(playerView), `player`
                    // refers to the view's own property.
                    player = this@LearningGroupDetailActivity.player
                }

                with(player) {
                    // Prepare runs last, after the listener and the view are attached, so the new
                    // source's state changes reach both.
                    prepare(source)
                }
            }
        }
    }
}
