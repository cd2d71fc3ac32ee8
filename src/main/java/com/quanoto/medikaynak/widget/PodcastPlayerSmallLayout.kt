/*
 * Compact podcast player bar that inflates its own layout, shows the title, poster and a plain
 * progress bar, and passes play/pause, next, previous and close taps out as Rx Observables. Unlike
 * the large player it shows no time labels and exposes no seek stream, so position only comes in
 * through applyTimelineState.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.PodcastEntity
import io.reactivex.Observable
import org.fs.rx.extensions.util.clicks

class PodcastPlayerSmallLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    init {
        inflate(context, R.layout.view_podcast_player_small_layout, this)
    }

    fun loadPodcastArt(podcast: PodcastEntity, glide: GlideRequests) {
        findViewById<ImageView>(R.id.viewImagePodcastPoster).run {
            // Clearing first cancels any earlier Glide request on this reused ImageView, so an
            // older poster cannot land after the new one; with no override, the target size comes
            // from the view.
            glide.clear(this)
            glide
                .load(podcast.imageUrl)
                .applyCrop()
                .into(this)
        }
    }

    fun applyPodcast(podcast: PodcastEntity) {
        findViewById<TextView>(R.id.viewTextPodcastTitle).text = podcast.title
    }

    fun applyButtonState(previous: Boolean, next: Boolean, playing: Boolean) {
        findViewById<ImageView>(R.id.viewImageButtonForward).isEnabled = next
        findViewById<ImageView>(R.id.viewImageButtonBackward).isEnabled = previous
        findViewById<ImageView>(R.id.viewImageButtonPausePlay).isSelected = playing
    }

    /**
     * Both values are in the same unit, narrowed from Long to Int for the bar.
     */
    fun applyTimelineState(progress: Long, duration: Long) {
        findViewById<NoPaddingProgressBar>(R.id.viewPodcastSeekBar).max = duration.toInt()
        findViewById<NoPaddingProgressBar>(R.id.viewPodcastSeekBar).progress = progress.toInt()
    }

    fun playPause(): Observable<View> =
        findViewById<ImageView>(R.id.viewImageButtonPausePlay).clicks()

    fun next(): Observable<View> = findViewById<ImageView>(R.id.viewImageButtonForward).clicks()

    fun previous(): Observable<View> = findViewById<ImageView>(R.id.viewImageButtonBackward).clicks()

    fun close(): Observable<View> = findViewById<ImageView>(R.id.viewImageButtonClose).clicks()

}
