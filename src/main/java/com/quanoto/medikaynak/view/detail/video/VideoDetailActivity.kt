/*
 * Shows one video's detail screen: the video plays inline in an ExoPlayer, and below it a pager
 * holds a playlist page and an info page supplied by the view model. Video data comes either from
 * the bundle passed to setUp or from a deep-link URI. For a link, the resolved VideoEntity is
 * turned back into a bundle and goes through the same readFromBundle, loadVideoAndTitle and
 * checkIfInitialLoadNeeded path. Save clicks and initial loads become events passed to accept, and
 * the view model's storage stream drives render, which branches on the operation type. Bus events
 * from the pages switch the playing video or open other screens, and the player is paused, resumed
 * and released along with the activity.
 */
package com.quanoto.medikaynak.view.detail.video

import android.animation.TypeEvaluator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.player.SimplePlayerListener
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.common.validator.Validator
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.entity.VideoPlayerEntity
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.SelectLiteraturePaperEvent
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.model.event.detail.video.CheckIfVideoSavedEvent
import com.quanoto.medikaynak.model.event.detail.video.LoadVideoDetailEvent
import com.quanoto.medikaynak.model.event.detail.video.RemoveVideoEvent
import com.quanoto.medikaynak.model.event.detail.video.SaveVideoEvent
import com.quanoto.medikaynak.model.event.detail.video.UpdateVideoPlaylistEvent
import com.quanoto.medikaynak.model.model.VideoDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.adapter.detail.video.VideoDetailPagerAdapter
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivity
import com.quanoto.medikaynak.view.video.VideoPlayerActivity
import com.quanoto.medikaynak.vm.detail.video.VideoDetailActivityViewModel
import com.quanoto.medikaynak.widget.AspectPlayerView
import com.quanoto.medikaynak.widget.TabLayoutItem

import io.reactivex.functions.Consumer

import java.io.PrintWriter
import java.io.StringWriter

import javax.inject.Inject

import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindBackgroundColor
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.util.toVideoDetailBundle

import kotlinx.android.synthetic.main.view_video_detail_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

class VideoDetailActivity : AbstractActivity<VideoDetailModel, VideoDetailActivityViewModel>(), VideoDetailActivityView {

    override fun getLayoutRes(): Int = R.layout.view_video_detail_activity

    companion object {
        /**
         * Keys that readFromBundle reads, both from the bundle given to setUp and from the bundle
         * built for a resolved link.
         */
        const val BUNDLE_ARGS_VIDEO_ID = "bundle.args.video.id"
        const val BUNDLE_ARGS_VIDEO_TITLE = "bundle.args.video.title"
        const val BUNDLE_ARGS_VIDEO_IMAGE_URL = "bundle.args.video.image.url"
        const val BUNDLE_ARGS_VIDEO_URL = "bundle.args.video.url"
        const val BUNDLE_ARGS_VIDEO_DATE = "bundle.args.video.date"
        const val BUNDLE_ARGS_VIDEO_SHARE_LINK = "bundle.args.video.share.link"

        /**
         * These codes tell results apart in onActivityResult, which acts only on the player code.
         */
        private const val REQUEST_LITERATURE_PAPER_CODE = 152
        private const val REQUEST_VIDEO_PLAYER_CODE = 153
    }

    @Inject
    lateinit var activeTheme: Variable<ThemeEntity>

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * The save action needs the active user to pass this check; otherwise the user is sent to the
     * landing page instead.
     */
    @Inject
    lateinit var validator: Validator<UserEntity>

    /**
     * Paused in setUp so a podcast and this video do not play together, and stopped when a failed
     * save check leaves for the landing page.
     */
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var defaultTrackSelector: DefaultTrackSelector

    @Inject
    lateinit var dataSender: DataSender

    @Inject
    lateinit var factory: ExtractorMediaSource.Factory

    /**
     * Created on first use, so the injected appContext and defaultTrackSelector must be set by
     * then; onDestroy releases it.
     */
    private val player: SimpleExoPlayer by lazy { ExoPlayerFactory.newSimpleInstance(appContext, defaultTrackSelector) }

    /**
     * Each element is one page of the pager: the playlist list first, then the info list, as
     * render adds them.
     */
    private val dataSet = ObservableList<List<VideoDetailEntity>>()

    /**
     * The adapter shares dataSet, so pages added in render reach it; it is registered in attach
     * and unregistered in detach.
     */
    private val videoDetailPagerAdapter: VideoDetailPagerAdapter by lazy {
        VideoDetailPagerAdapter(dataSet, this, supportFragmentManager)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the entry animation replaces the default one.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
        // Selected only when the stored scale is exactly 1.3, the larger of the two values the
        // text-size click switches between.
        findViewById<TabLayoutItem>(R.id.ic_action_text_size).setSelected(preferenceRepository.getFontScale()==1.3f)
        // A launch without data is stored as Uri.EMPTY, which checkIfInitialLoadNeeded treats as
        // "no link".
        uri = intent.data ?: Uri.EMPTY
    }

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)
        if (podcastPlayerManager.nativePlayer().playWhenReady) {
            podcastPlayerManager.pause(true)
        }
        // Must run before loadVideoAndTitle, which plays from the fields this fills.
        readFromBundle(state)
        viewPager.adapter = videoDetailPagerAdapter
        // The two tabs themselves are added by updateDetailTabLayout right after this.
        viewDetailTabLayout.setupWithViewPager(viewPager, false)
        updateDetailTabLayout()
        // Swipe gestures are off; the layout only shows the loading spinner bound in attach.
        viewSwipeRefreshLayout.isEnabled = false
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
        // Tabs stay hidden until render receives a non-empty playlist.
        viewDetailTabLayout.visibility = View.GONE
        loadVideoAndTitle()
    }

    override fun attach() {
        super.attach()
        videoDetailPagerAdapter.register()
        // Bus events: these come from the pager's pages and are dropped by the disposeBag when the
        // activity detaches.
        disposeBag.plusAssign(BusManager.add(Consumer<Event> {
            when (it) {
                is SelectVideoEvent -> resolveActivity(VideoDetailActivity::class.java, it.bundle)
                is SelectLiteraturePaperEvent -> {
                    // The literature screen asks for the paper by the id of the content it belongs to.
                    it.bundle.putLong(ContentLiteratureActivity.BUNDLE_ARGS_ARTICLE_ID, videoId)
                    resolveActivityForResult(ContentLiteratureActivity::class.java, it.bundle, REQUEST_LITERATURE_PAPER_CODE)
                }
                is UpdateVideoPlaylistEvent -> bindVideo(it.video)
            }
        }))

        disposeBag.plusAssign(exoEnterFullScreenView.clicks().map {
            // This captures the current position so the full-screen player resumes from it.
            // onActivityResult seeks back to the returned position.
            // EMPTY has no title or url, so before any video is bound the screen's own ones are used.
            val videoPlayer = VideoPlayerEntity(player.currentPosition, currentPlayer.title ?: videoTitle, videoImageUrl, currentPlayer.videoUrl ?: videoVideoUrl)
            val bundle = Bundle()
            // onActivityResult reads the result under this same key.
            bundle.putParcelable("bundle.args.video.player", videoPlayer)
            bundle
        }.subscribe { bundle ->
            resolveActivityForResult(VideoPlayerActivity::class.java, bundle, REQUEST_VIDEO_PLAYER_CODE)
        })

        // fade the overlay from startColor to endColor while the app bar collapses
        disposeBag.plusAssign(viewAppBarLayout.offsetChanges().map {
            // Offset is 0 when fully expanded and negative while collapsing; with height 600 and
            // offset -300 this gives 300/600 = 0.5.
            val scrollRange = viewAppBarLayout.height + it.toInt()
            scrollRange.toFloat() / viewAppBarLayout.height.toFloat()
        }.map {
            // The fraction is inverted, so 0 means expanded (startColor) and it grows toward 1 as
            // the bar collapses; the 0.5 above stays 0.5.
            1 - it
        }.map {
            argbEvaluator.evaluate(it, startColor, endColor)
        }.subscribe {
            viewOverlayLayout.bindBackgroundColor(it)
        })

        disposeBag.plusAssign(ic_action_save.clicks().map {
            // The choice follows saved, which changes only when render gets a type 3, 4 or 5
            // result from the view model.
            if (saved) RemoveVideoEvent(videoId) else SaveVideoEvent(videoId)
        }.subscribe {
            // A user who fails validation gets no event; the task is cleared to the landing page
            // and the podcast stops.
            if (!validator.validate(activeUser.getValue())) {
                resolveActivityClear(LandingPageActivity::class.java)
                podcastPlayerManager.stop()
            } else {
                accept(it)
                // -1 is the "no video" sentinel from readFromBundle, so no analytics event is sent
                // without a real id.
                if (videoId != -1L) {
                    if (it is RemoveVideoEvent)
                        dataSender.send(MedikaynakAnalyticEvent.videoRemoveBookmarkEvent(value = videoId.toString())) else
                        dataSender.send(MedikaynakAnalyticEvent.videoAddBookmarkEvent(value = videoId.toString()))
                }
            }
        })

        disposeBag.plusAssign(ic_action_share.clicks().subscribe {
            if (videoId != -1L)
                dataSender.send(MedikaynakAnalyticEvent.videoShareEvent(value = videoId.toString()))
            // share builds a fresh intent, so the chooser gets the current title and link.
            startActivity(Intent.createChooser(share, null))
        })

        disposeBag.plusAssign(ic_action_text_size.clicks().map {
            // Toggles the scale, and any stored value other than exactly 1.0 counts as large; a
            // stored 1.3 becomes 1.0, and a stored 1.15 also becomes 1.0.
            if (preferenceRepository.getFontScale() == 1.0f) 1.3f else 1.0f
        }.doOnNext {
            ic_action_text_size.setSelected(it == 1.3f)
            // The preference is written before the new theme is published below.
            preferenceRepository.setFontScale(it)
        }.map {
            ThemeEntity(it)
        }.subscribe {
            activeTheme.setValue(it)
        })

        disposeBag.plusAssign(viewModel.state().map { state ->
            (state is Operation && (state.type == 1 || state.type == 12))
        }.subscribe {
            viewSwipeRefreshLayout.bind(it)
        })

        disposeBag.plusAssign(viewToolbar.navigationClicks().subscribe {
            // Leaving through the toolbar goes through finish, so the exit animation applies.
            finish()
        })

        disposeBag.plusAssign(viewModel.storage().subscribe {
            render(it)
        })

        // Runs after the storage subscription exists, so render is already listening when the load
        // events are sent.
        checkIfInitialLoadNeeded()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause, so the inline video pauses in the background and plays again on
        // return.
        player.playWhenReady = true
    }

    override fun onPause() {
        player.playWhenReady = false
        super.onPause()
    }

    override fun detach() {
        videoDetailPagerAdapter.unregister()
        super.detach()
    }

    override fun render(model: VideoDetailModel) {
        // Idle and Failure render nothing, so a failed load leaves the screen as it was.
        when (model.state) {
            is Idle, is Failure -> {
            }
            is Operation -> {
                // 1: detail loaded, 12: link resolved, 3..5: saved state changed (5 shows no snackbar)
                when (model.state.type) {
                    1 -> render(model.data)
                    12 -> renderLink(model.video)
                    else -> with(model.state) {
                        when (type) {
                            3, 4, 5 ->
                                render(initialState, model.saved, type != 5)
                        }
                    }
                }
            }
        }
    }


    private fun render(data: VideoDetailResponse) {
        // EMPTY responses are ignored; a null playlist or info counts as empty. For example, a
        // 3-item playlist with no info adds just one page and shows the tabs.
        if (data != VideoDetailResponse.EMPTY) {
            val playlist = data.playlist ?: emptyList()
            val info = data.info ?: emptyList()
            val collection = ArrayList<List<VideoDetailEntity>>()
            if (playlist.isNotEmpty()) {
                viewDetailTabLayout.visibility = View.VISIBLE
                collection.add(playlist)
            }
            if (info.isNotEmpty()) {
                collection.add(info)
            }
            if (collection.isNotEmpty()) {
                // Because dataSet is no longer empty after this, later attach calls skip
                // LoadVideoDetailEvent.
                dataSet += collection
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // With a deep-link launch, videoId is -1 at first, so only the link is resolved;
        // renderLink then fills the id and calls this again, when the detail load and saved check
        // run.
        val shouldLoadVideoInfo = (videoId != -1L) && dataSet.isEmpty()
        val shouldCheckIfVideoIsSavedByCurrentUser = videoId != -1L
        if (uri != Uri.EMPTY) {
            val resolveRequest = uriResolver.resolveUri(uri)

            // Only links that resolve to "videos" are loaded; any other link is dropped, and the
            // uri is still cleared.
            if (resolveRequest != ResolveRequest.EMPTY && resolveRequest.type == "videos") {
                accept(LoadResolveLinkEvent(resolveRequest))
            }
            // Cleared so the link is resolved once; later calls go by videoId.
            uri = Uri.EMPTY
        } else if (shouldLoadVideoInfo)
            accept(LoadVideoDetailEvent(videoId))
        // The saved check needs both a known id and a signed-in user.
        if (activeUser.getValue() != UserEntity.EMPTY && shouldCheckIfVideoIsSavedByCurrentUser) {
            if (activeUser.getValue() != UserEntity.EMPTY)
                accept(CheckIfVideoSavedEvent(videoId))
        }
    }


    private fun render(initialState: Boolean, checkIfSaved: Boolean, shouldNotify: Boolean) {
        // The flag and the button always follow the reported state; only the snackbar depends on
        // the other two arguments.
        saved = checkIfSaved
        ic_action_save.setSelected(saved)
        // No snackbar for the initial check or for type 5; a user save that returns saved = true
        // shows the "added" text with the done icon.
        if (shouldNotify && !initialState) {
            showSnackbar({
                if (checkIfSaved) {
                    R.string.str_video_added_in_your_list
                } else {
                    R.string.str_video_deleted_from_your_list
                }
            }.invoke(), { if (checkIfSaved) R.drawable.ic_done_all else R.drawable.ic_remove_white }.invoke())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VIDEO_PLAYER_CODE) {
            // A missing result or extra becomes EMPTY, and the player is then left as it was.
            val videoPlayer = data?.getParcelableExtra<VideoPlayerEntity>("bundle.args.video.player") ?: VideoPlayerEntity.EMPTY
            if (videoPlayer != VideoPlayerEntity.EMPTY) {
                player.playWhenReady = true
                // Resumes playing at the position the full-screen player returned.
                player.seekTo(videoPlayer.position)
            }
        }
    }

    /**
     * -1 and String.EMPTY mean "not known"; each readFromBundle call overwrites all six fields,
     * including after a link resolves.
     */
    private var videoId = -1L
    private var videoTitle = String.EMPTY
    private var videoImageUrl = String.EMPTY
    private var videoVideoUrl = String.EMPTY
    private var videoShareLink = String.EMPTY
    private var videoDate = 0L
    @Inject
    lateinit var uriResolver: UriResolver
    /**
     * Holds the intent's link only until checkIfInitialLoadNeeded first uses it.
     */
    private var uri: Uri = Uri.EMPTY
    /**
     * The playlist entry now playing; while it is EMPTY, the full-screen action falls back to
     * videoTitle and videoVideoUrl, and bindVideo compares against it to skip rebinding.
     */
    private var currentPlayer: VideoDetailEntity = VideoDetailEntity.EMPTY

    private fun renderLink(data: VideoEntity) {
        if (data != VideoEntity.EMPTY) {
            // Reuses the bundle path, so fields, title, playback and loads work as for a normal
            // launch.
            readFromBundle(data.toVideoDetailBundle())
            loadVideoAndTitle()
            checkIfInitialLoadNeeded()
        }
    }

    private fun readFromBundle(state: Bundle?) {
        // A null bundle or a missing key yields the -1 "no video" sentinel.
        videoId = state?.getLong(BUNDLE_ARGS_VIDEO_ID, -1L) ?: -1
        videoTitle = state?.getString(BUNDLE_ARGS_VIDEO_TITLE) ?: String.EMPTY
        videoImageUrl = state?.getString(BUNDLE_ARGS_VIDEO_IMAGE_URL) ?: String.EMPTY
        videoVideoUrl = state?.getString(BUNDLE_ARGS_VIDEO_URL) ?: String.EMPTY
        // getLong without a default returns 0 for a missing key, and a null bundle also gives 0.
        videoDate = state?.getLong(BUNDLE_ARGS_VIDEO_DATE) ?: 0
        videoShareLink = state?.getString(BUNDLE_ARGS_VIDEO_SHARE_LINK) ?: String.EMPTY

        if (videoId != -1L)
            // Sent each time a real id is read, so once in setUp and again after a link resolves.
            dataSender.send(MedikaynakAnalyticEvent.videoDetailEvent(value = videoId.toString()))
    }

    /**
     * Start and end colours for the app-bar overlay fade in attach.
     */
    private var startColor: Int = 0
    private val endColor: Int = 0x88000000.toInt()

    @Inject
    lateinit var argbEvaluator: TypeEvaluator<Int>

    private val exoEnterFullScreenView: ImageButton by lazy { findViewById<ImageButton>(R.id.exo_enter_full_screen) }
    /**
     * The intent is built on each use, so the title and link it carries are the ones held at the
     * time of the share click.
     */
    private val share: Intent get() =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, videoTitle)
            putExtra(Intent.EXTRA_TEXT, videoShareLink)
        }
    /**
     * Mirrors the last saved state reported through render and picks save or remove on the next
     * click.
     */
    private var saved = false

    private fun updateDetailTabLayout() {
        // The tabs are added in the same order, playlist then info, that render adds pages.
        val playlistTabView = viewDetailTabLayout.newTab().setCustomView(R.layout.view_video_detail_tab_item).setText(R.string.str_video_detail_playlist_title)
        viewDetailTabLayout.addTab(playlistTabView)

        val infoTabView = viewDetailTabLayout.newTab().setCustomView(R.layout.view_video_detail_tab_item).setText(R.string.str_video_detail_info_title)
        viewDetailTabLayout.addTab(infoTabView)
    }

    private fun bindVideo(entity: VideoDetailEntity) {
        // EMPTY entries and the entry already playing are ignored, so a repeated event does not
        // restart playback.
        if (entity != VideoDetailEntity.EMPTY && currentPlayer != entity) {
            currentPlayer = entity
            viewVideoDetailTitle.text = entity.title
            val uri = Uri.parse(entity.videoUrl) ?: Uri.EMPTY
            val source = factory.createMediaSource(uri)
            // Removing the listener before adding it keeps a single registration across repeated
            // switches.
            player.removeListener(playerListener)
            player.playWhenReady = true
            // Each newly bound video starts from the beginning.
            player.seekTo(0)
            viewVideoDetailPlayer.player = player
            player.prepare(source)
            player.addListener(playerListener)
        }
    }

    private fun loadVideoAndTitle() {
        // Titles are set even when there is no url.
        viewToolbar.title = videoTitle
        viewVideoDetailTitle.text = videoTitle
        val uri = Uri.parse(videoVideoUrl) ?: Uri.EMPTY
        // An empty url parses to a Uri equal to Uri.EMPTY (Uri equality compares string forms), so
        // without a url nothing is prepared.
        if (uri == Uri.EMPTY) {
            return
        }
        val source = factory.createMediaSource(uri)
        player.playWhenReady = true
        player.seekTo(0)
        viewVideoDetailPlayer.player = player
        player.prepare(source)
        player.addListener(playerListener)
    }

    private val playerView: AspectPlayerView by lazy { findViewById<AspectPlayerView>(R.id.viewVideoDetailPlayer) }
    /**
     * Forwards the player's state changes and errors to the two methods below.
     */
    private val playerListener = SimplePlayerListener({ playWhenReady, playbackState ->
        playbackStateChanged(playWhenReady, playbackState)
    }, { error ->
        playbackError(error)
    })

    private fun playbackStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The screen stays on except when the player is idle or has ended.
        playerView.keepScreenOn = !(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED)
        player.playWhenReady = playWhenReady
    }

    private fun playbackError(error: ExoPlaybackException?) {
        // Errors are only logged with their stack trace; a null error is ignored and playback is
        // not retried.
        error?.let {
            val errors = StringWriter()
            val printWriter = PrintWriter(errors)
            it.printStackTrace(printWriter)
            Log.e("VideoDetailActivity", errors.toString())
        }
    }

    override fun onDestroy() {
        // Stops and resets before release; after this, the player cannot be used again.
        player.stop(true)
        player.release()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }
}
