/*
 * Plays one video with ExoPlayer and returns the viewer's position to the caller. setUp reads a
 * VideoPlayerEntity from the bundle, shows its title, seeks to its saved position and prepares the
 * media source. The lazy player is built on that first access from the injected context and track
 * selector. Resume and pause toggle playWhenReady, and destroy stops and releases the player.
 * Either exit button or back records the current position in the entity and returns it as a
 * RESULT_OK extra.
 */
package com.quanoto.medikaynak.view.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.player.SimplePlayerListener
import com.quanoto.medikaynak.common.ui.SystemBarManager
import com.quanoto.medikaynak.model.entity.VideoPlayerEntity
import com.quanoto.medikaynak.model.model.VideoPlayerModel
import com.quanoto.medikaynak.vm.video.VideoPlayerActivityViewModel

import io.reactivex.Observable

import java.io.PrintWriter
import java.io.StringWriter

import javax.inject.Inject

import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class VideoPlayerActivity : AbstractActivity<VideoPlayerModel, VideoPlayerActivityViewModel>(),
                            VideoPlayerActivityView {
    
    companion object {
        
        /**
         * Key for both the incoming entity in setUp's bundle and the entity returned in the result
         * Intent.
         */
        const val BUNDLE_ARGS_VIDEO_PLAYER = "bundle.args.video.player"
    }
    
    @Inject
    lateinit var appContext: Context
    
    @Inject
    lateinit var factory: ExtractorMediaSource.Factory
    
    @Inject
    lateinit var defaultTrackSelector: DefaultTrackSelector
    
    private val player: SimpleExoPlayer by lazy {
        ExoPlayerFactory.newSimpleInstance(appContext, defaultTrackSelector)
    }
    
    private val playerListener: SimplePlayerListener by lazy {
        SimplePlayerListener(this::playbackStateChanged, this::playbackError)
    }

    private val systemBarManager: SystemBarManager by lazy {
        SystemBarManager.instance(window)
    }

    private val portraitConstraintSet: ConstraintSet by lazy {
        ConstraintSet()
            .apply { clone(appContext, R.layout.view_video_media_controller) }
    }

    private val landscapeConstraintSet: ConstraintSet by lazy {
        ConstraintSet()
            .apply { clone(appContext, R.layout.view_video_media_controller_land) }
    }
    
    private val playerView: PlayerView by lazy {
        findViewById<PlayerView>(R.id.viewPlayer)
    }
    private val exitView: ImageButton by lazy {
        findViewById<ImageButton>(R.id.exo_exit)
    }
    private val exitFullScreenView: ImageButton by lazy {
        findViewById<ImageButton>(R.id.exo_exit_full_screen)
    }
    
    /**
     * Holds EMPTY until setUp runs; exits replace it with a copy carrying player.currentPosition
     * before it is returned.
     */
    private var videoPlayer: VideoPlayerEntity = VideoPlayerEntity.EMPTY
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the entry animation pair; finish registers the reverse pair on exit.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }
    
    override fun getLayoutRes(): Int =
        R.layout.view_video_player_activity
    
    override fun render(model: VideoPlayerModel) {
    }
    
    override fun setUp(state: Bundle?) {
        // A missing bundle or entry falls back to EMPTY, so the title, URL and position all come
        // from that default.
        videoPlayer =
            state?.getParcelable(BUNDLE_ARGS_VIDEO_PLAYER) ?: VideoPlayerEntity.EMPTY
        val viewVideoTitle = findViewById<TextView>(R.id.viewVideoTitle)
        viewVideoTitle.text = videoPlayer.title
        val uri = Uri.parse(videoPlayer.videoUrl) ?: Uri.EMPTY
        val source = factory.createMediaSource(uri)
        player.playWhenReady = true
        // Seeking before prepare makes playback start at the saved position rather than at zero.
        player.seekTo(videoPlayer.position)
        playerView.player = player
        player.prepare(source)
        // Routes state changes to playbackStateChanged and errors to playbackError.
        player.addListener(playerListener)
    }

  override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the matching cloned constraint set to the controller layout; an undefined
        // orientation gets the landscape set.
        when(newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                landscapeConstraintSet
                        .applyTo(findViewById<ConstraintLayout>(R.id.viewPlayerControllerLayout))
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                portraitConstraintSet
                        .applyTo(findViewById<ConstraintLayout>(R.id.viewPlayerControllerLayout))
            }
            Configuration.ORIENTATION_UNDEFINED -> {
                landscapeConstraintSet
                        .applyTo(findViewById<ConstraintLayout>(R.id.viewPlayerControllerLayout))
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        player.playWhenReady = true
    }
    
    override fun onPause() {
        // Cleared before super.onPause so playback halts as the activity leaves the foreground;
        // onResume sets it again.
        player.playWhenReady = false
        super.onPause()
    }

    override fun finish() {
       super.finish()
       overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }
    
    override fun onDestroy() {
        // Stops then releases the lazy player; touching player here would create it if setUp never
        // ran.
        player.stop()
        player.release()
        super.onDestroy()
    }
    
    override fun attach() {
        super.attach()
        // Both exit buttons share one path: record the current position, then return the entity
        // and finish.
        disposeBag += Observable.merge(exitView.clicks(), exitFullScreenView.clicks())
            .doOnNext { videoPlayer = videoPlayer.copy(player.currentPosition) }
            .subscribe { setResultAndFinish() }
        disposeBag += viewModel.storage()
            .subscribe(this::render)
        systemBarManager.hide()
    }

    override fun onBackPressed() {
        // Same as the exit buttons: record the position, then return it as the result.
        videoPlayer = videoPlayer.copy(player.currentPosition)
        setResultAndFinish()
        finish()
    }
    
    private fun playbackStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // ExoPlayer states 2 and 3 are buffering and ready, so idle (1) and ended (4) let the
        // screen sleep.
        playerView.keepScreenOn = playbackState in 2..3
        player.playWhenReady = playWhenReady
    }
    
    private fun playbackError(error: ExoPlaybackException?) {
        // A null error is ignored; otherwise the full stack trace is written into a string and
        // logged at error level.
        error?.run {
            val errorString: String =
                with(StringWriter()) {
                    printStackTrace(PrintWriter(this))
                    toString()
                }
            Log.e("VideoPlayerActivity", errorString)
        }
    }
    
    private fun setResultAndFinish() {
        // Puts the entity, with its updated position, under BUNDLE_ARGS_VIDEO_PLAYER for the
        // caller's result.
        val data = Intent().apply { putExtra(BUNDLE_ARGS_VIDEO_PLAYER, videoPlayer) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
