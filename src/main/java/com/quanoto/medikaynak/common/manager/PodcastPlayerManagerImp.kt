/*
 * Plays a queue of podcast episodes through one ExoPlayer instance. It keeps its own copy of the
 * queue and the current index, and it publishes the active episode to a shared Variable. play
 * loads a queue and starts at a given position. playAt, next, previous and reset move within that
 * queue, while stop clears it and releases the player, so the next play builds a fresh one. State
 * changes come back through playerListener into playbackStateChanged, which notifies attached
 * callbacks and moves on when an episode ends. A self-rescheduling runnable re-sends the state
 * every UI_DELAY ms, and audio focus changes pause or resume playback.
 */
package com.quanoto.medikaynak.common.manager

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.quanoto.medikaynak.common.player.SimplePlayerListener
import com.quanoto.medikaynak.common.podcast.MedikaynakPodcastService
import com.quanoto.medikaynak.model.entity.PodcastEntity
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.rx.extensions.common.Variable

@Singleton
class PodcastPlayerManagerImp @Inject constructor(
    private val mediaSourceFactory : ExtractorMediaSource.Factory,
    private val trackSelector : DefaultTrackSelector,
    private val context : Context,
    private val activePodcast : Variable<PodcastEntity>
) : PodcastPlayerManager {

    companion object {
        private const val UI_DELAY = 250L
    }

    override var playerNotificationManager: PlayerNotificationManager? = null

    /**
     * Callbacks added by attach receive the raw playbackState Int on every state change, including
     * the periodic re-sends from progressTracker.
     */
    private val playbackStateQueue = arrayListOf<((Int) -> Unit)>()
    private val playbackQueue = arrayListOf<PodcastEntity>()
    /**
     * Set once stop has released the player. play checks it to create a new SimpleExoPlayer
     * instead of reusing the released one, and stop checks it to avoid releasing twice.
     */
    internal var playerRelease = false
    /**
     * Set by pause(true). While it is true, progressTracker stops re-publishing state, and the
     * next attach resumes playback.
     */
    internal var shouldResumeOnReturn = false
    internal var shouldShowUiIfFocusCleared = false
    internal var player : SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
    /**
     * Routes ExoPlayer state and error events to playbackStateChanged and playbackError.
     */
    internal val playerListener : SimplePlayerListener by lazy {
        SimplePlayerListener(::playbackStateChanged, ::playbackError)
    }
    // re-publishes the player state to the listener every UI_DELAY while playback is active
    private val progressTracker : Runnable by lazy {
        Runnable {
            if (!playerRelease && !shouldResumeOnReturn) {
                playerListener.onPlayerStateChanged(player.playWhenReady, player.playbackState)
                // Re-arms itself, giving one state event about every 250 ms. The loop ends only
                // when playerRelease or shouldResumeOnReturn is true at firing time, or when
                // clearTracker(false) cancels it.
                clearTracker(true)
            }
        }
    }
    private val musicService by lazy { Intent(context, MedikaynakPodcastService::class.java) }

    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Int.MIN_VALUE means no current episode, so the range checks in hasNextPodcast,
     * hasPreviousPodcast and currentPlayingPodcast all fail for it.
     */
    private var currentPlaybackIndex = Int.MIN_VALUE

    private val audioFocusChangeListener : AudioManager.OnAudioFocusChangeListener by lazy {
        object : AudioManager.OnAudioFocusChangeListener {
            override fun onAudioFocusChange(focusChange : Int) {
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        resume()
                        shouldShowUiIfFocusCleared = false
                    }

                    // Uses plain pause(), which leaves shouldResumeOnReturn false, so the progress
                    // loop keeps running while focus is lost.
                    AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        pause()
                        shouldShowUiIfFocusCleared = true
                    }
                }
            }
        }
    }

    /**
     * The same request object is passed to requestAudioFocus and to abandonAudioFocusRequest in
     * stop, and its focus callbacks run on the main looper.
     */
    private val audioFocus =
        AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setOnAudioFocusChangeListener(audioFocusChangeListener, Handler(Looper.getMainLooper()))
            .build()

    override fun hasPlayingContent() = playbackQueue.isNotEmpty()

    override fun hasNextPodcast() : Boolean {
        // Example: with 3 queued items, index 1 gives 2 < 3, which is true. Index 2 gives false,
        // and Int.MIN_VALUE fails the range check.
        return (currentPlaybackIndex >= 0 && currentPlaybackIndex < playbackQueue.size) && (currentPlaybackIndex + 1) < playbackQueue.size
    }

    override fun nativePlayer() : Player = player

    override fun hasPreviousPodcast() : Boolean {
        return (currentPlaybackIndex >= 0 && currentPlaybackIndex < playbackQueue.size) && (currentPlaybackIndex - 1) >= 0
    }

    override fun currentPlayingPodcast() : PodcastEntity {
        return if (currentPlaybackIndex >= 0 && currentPlaybackIndex < playbackQueue.size) playbackQueue[currentPlaybackIndex] else PodcastEntity.EMPTY
    }

    override fun pause(shouldResumeOnReturn : Boolean) {
        this.shouldResumeOnReturn = shouldResumeOnReturn
        if (player.playWhenReady)
            player.playWhenReady = false
        clearTracker(true)
    }

    override fun resume() {
        if (!player.playWhenReady)
            player.playWhenReady = true
        shouldResumeOnReturn = false
        shouldShowUiIfFocusCleared = true
        clearTracker(true)
    }

    override fun seekTo(ms : Long) = player.seekTo(ms)

    override fun currentPlayingPosition() = player.currentPosition

    override fun currentPlayingDuration() : Long = player.duration

    override fun currentPlaybackQueue() : List<PodcastEntity> = playbackQueue

    /**
     * A callback added twice is invoked twice, and detach removes one copy per call.
     */
    override fun attach(callback : (Int) -> Unit) {
        if (shouldResumeOnReturn)
            resume()
        playbackStateQueue.add(callback)
    }

    override fun detach(callback : (Int) -> Unit) {
        playbackStateQueue.remove(callback)
    }

    /**
     * position must be a valid index into podcasts, or the lookup below throws.
     */
    override fun play(podcasts : List<PodcastEntity>, position : Int) {
        if (playerRelease) {
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
            playerRelease = false
        } else player.stop()

        val audioUrl = podcasts[position].audioUrl
        // A null audioUrl is parsed as String.EMPTY rather than failing here.
        val uri = Uri.parse(audioUrl ?: String.EMPTY)
        if(uri != null) {
            currentPlaybackIndex = position
            playbackQueue.clear()
            playbackQueue.addAll(podcasts)
            activePodcast.value = podcasts[position]
            val source = mediaSourceFactory.createMediaSource(uri)
            player.prepare(source)
            player.addListener(playerListener)
            shouldResumeOnReturn = false
            clearTracker(true)
            // Playback starts only if focus is granted. Otherwise the source stays prepared but
            // paused.
            player.playWhenReady = AudioManagerCompat.requestAudioFocus(audioManager, audioFocus) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            ContextCompat.startForegroundService(context, musicService)
        }
    }

    override fun stop() {
        activePodcast.value = PodcastEntity.EMPTY
        currentPlaybackIndex = Int.MIN_VALUE
        playbackQueue.clear()
        player.removeListener(playerListener)
        // Skips stop and release when the player was already released by an earlier stop.
        if (!playerRelease) {
            player.stop()
            player.release()
        }
        playerRelease = true
        shouldResumeOnReturn = false
        // Cancels the progress loop without rescheduling it.
        clearTracker(false)
        shouldShowUiIfFocusCleared = false
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocus)
        playerNotificationManager?.setPlayer(null)
    }

    override fun reset() {
        // Rewinds to the first episode without playing. On an empty queue, playAt's lookup throws.
        currentPlaybackIndex = 0
        playAt(currentPlaybackIndex, false)
    }

    override fun next() {
        if (hasNextPodcast())
            // The pre-increment moves the index before playAt reads the item, and playAt then
            // stores the same value again.
            playAt(++currentPlaybackIndex, true)
    }

    override fun previous() {
        if (hasPreviousPodcast())
            playAt(--currentPlaybackIndex, true)
    }

    /**
     * For each incoming item, only the first queued element equal to it is replaced. Items with no
     * match are ignored, so queue length and order never change.
     */
    override fun applyDataChange(podcasts : List<PodcastEntity>) {
        if (podcasts.isNotEmpty()) {
            podcasts.forEach { podcast ->
                val index = playbackQueue.indexOfFirst { it == podcast }
                if (index != -1) playbackQueue[index] = podcast
            }
        }
    }

    override fun playAt(position : Int, playWhenReady : Boolean) {
        // position must be inside playbackQueue, or this throws.
        val playable = playbackQueue[position]
        val audioUrl = playable.audioUrl
        val uri = Uri.parse(audioUrl?: String.EMPTY)

        uri?.let {
            val currentSource = mediaSourceFactory.createMediaSource(it)
            player.prepare(currentSource)
            // Restarts the new source from its beginning.
            player.seekTo(0)
            currentPlaybackIndex = position
            activePodcast.value = playable
            clearTracker(true)
            // Playback begins only when focus is granted and the caller asked for playWhenReady. A
            // denied request leaves the episode prepared and paused.
            player.playWhenReady = AudioManagerCompat.requestAudioFocus(audioManager, audioFocus) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && playWhenReady
            ContextCompat.startForegroundService(context, musicService)
        }
    }

    internal fun playbackStateChanged(playWhenReady : Boolean, playbackState : Int) {
        // Callbacks run before the end handling, so listeners see STATE_ENDED before the next
        // episode is prepared.
        playbackStateQueue.forEach { it.invoke(playbackState) }
        if (playbackState == Player.STATE_ENDED) {
            // Example: a queue of 3 at index 2 ends, so hasNextPodcast is false. reset then
            // prepares index 0 and leaves it paused.
            if (hasNextPodcast()) playAt(++currentPlaybackIndex, true)
            else reset()
        }
    }

    internal fun clearTracker(shouldReSchedule : Boolean) {
        ThreadManager.clear(progressTracker)
        // pause, resume and play all pass true here, so any of them restarts the periodic state
        // updates.
        if (shouldReSchedule)
            ThreadManager.runOnUiThreadDelayed(progressTracker, UI_DELAY)
    }

    /**
     * Only logs the full stack trace. Playback is neither stopped nor advanced on error.
     */
    internal fun playbackError(error : Throwable?) {
        if (error != null) {
            val writer = StringWriter()
            error.printStackTrace(PrintWriter(writer))
            Log.e("PodcastPlayerManagerImp", writer.toString())
        }
    }
}
