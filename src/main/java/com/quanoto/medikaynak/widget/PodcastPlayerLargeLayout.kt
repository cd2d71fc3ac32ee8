/*
 * Full-size podcast player that inflates its own layout and pushes podcast data, button states and
 * playback position into its child views. User input (seek drags, play/pause, next, previous and
 * favorite taps) goes out as Rx Observables. Children are looked up with findViewById on every
 * call rather than kept in fields. A favorite tap starts a pending state, with the button hidden
 * and a spinner shown, that lasts until applyPodcastStateChange is called.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.PodcastEntity
import io.reactivex.Observable
import org.fs.rx.extensions.model.SeekState
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.progresses
import java.util.Locale

class PodcastPlayerLargeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) :
        ClipConstraintLayout(context, attrs, style) {

    /**
     * Read once on first use; loadPodcastArt sizes the poster to the full screen width and height
     * taken from it.
     */
    private val displayMetrics: DisplayMetrics by lazy {
        resources.displayMetrics
    }

    init {
        inflate(context, R.layout.view_podcast_player_large_layout, this)
    }

    fun loadPodcastArt(podcast: PodcastEntity, glide: GlideRequests) {
        glide.load(podcast.imageUrl)
                .applyCrop()
                .override(
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels
                )
                .into(findViewById(R.id.viewImagePodcastPoster))
    }

    fun applyPodcast(podcast: PodcastEntity) {
        findViewById<TextView>(R.id.viewTextPodcastTitle).text = podcast.title
        // A null favorited flag shows the button unselected.
        findViewById<ImageView>(R.id.viewImageButtonFavorite).isSelected = podcast.favorited ?: false
    }

    fun applyButtonState(previous: Boolean, next: Boolean, playing: Boolean) {
        findViewById<ImageView>(R.id.viewImageButtonForward).isEnabled = next
        findViewById<ImageView>(R.id.viewImageButtonBackward).isEnabled = previous
        findViewById<ImageView>(R.id.viewImageButtonPausePlay).isSelected = playing
    }

    fun applyPodcastChange(podcast: PodcastEntity) {
        findViewById<ImageView>(R.id.viewImageButtonFavorite).isSelected = podcast.favorited ?: false
    }

    /**
     * Ends the pending state that favorite() starts: shows the button again, syncs its selection
     * and hides the spinner.
     */
    fun applyPodcastStateChange(podcast: PodcastEntity) {
        findViewById<ImageView>(R.id.viewImageButtonFavorite).visibility = View.VISIBLE
        applyPodcastChange(podcast)
        invalidateProgress(false)
    }

    /**
     * The view with the elapsed id gets the time left, duration minus progress, while the duration
     * view gets the total; both are in milliseconds.
     */
    fun applyTimelineState(progress: Long, duration: Long) {
        findViewById<SeekBar>(R.id.viewPodcastSeekBar).max = duration.toInt()
        findViewById<SeekBar>(R.id.viewPodcastSeekBar).progress = progress.toInt()
        findViewById<TextView>(R.id.viewTextElapsed).text =
                formatTime(duration - progress)
        findViewById<TextView>(R.id.viewTextDuration).text =
                formatTime(duration)
    }

    /**
     * Examples: 3,725,000 ms gives 3725 s and prints 1:02:05; 90,500 ms gives 90 s and prints
     * 01:30; a negative value is clamped to zero and prints 00:00.
     */
    private fun formatTime(millis: Long): String {
        val totalSeconds = millis.coerceAtLeast(0L) / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Keeps only SeekState items whose byUser flag is true.
     */
    fun seek(): Observable<SeekState> {
        return findViewById<SeekBar>(R.id.viewPodcastSeekBar)
                .progresses()
                .filter { it.byUser }
    }

    fun playPause(): Observable<View> =
            findViewById<ImageView>(R.id.viewImageButtonPausePlay).clicks()

    fun next(): Observable<View> = findViewById<ImageView>(R.id.viewImageButtonForward).clicks()

    fun previous(): Observable<View> = findViewById<ImageView>(R.id.viewImageButtonBackward).clicks()

    /**
     * Each click hides the button and starts the indeterminate spinner before the click reaches
     * the subscriber; the button stays hidden until applyPodcastStateChange runs.
     */
    fun favorite(): Observable<View> = findViewById<ImageView>(R.id.viewImageButtonFavorite)
            .clicks()
            .doOnNext {
                findViewById<ImageView>(R.id.viewImageButtonFavorite).visibility = View.INVISIBLE
                invalidateProgress(true)
            }

    private fun invalidateProgress(showProgress: Boolean) {
        // Hiding uses GONE, so the spinner takes no layout space while idle.
        findViewById<ProgressBar>(R.id.viewProgress).isIndeterminate = showProgress
        findViewById<ProgressBar>(R.id.viewProgress).visibility =
                if (showProgress) View.VISIBLE else View.GONE
    }

}
