/*
 * A list row that shows one podcast's artwork, date, title, duration and favorite state, and turns
 * taps into bus events. The init block tints the spinner and favorite icon white or dark
 * blue-grey, depending on defaultSelected. bind fills the views and adds two click subscriptions
 * to disposeBag, each sending its event through BusManager. unbind clears them, so it has to run
 * before the row is bound again, or the old subscriptions keep sending events for the earlier
 * podcast.
 */
package com.quanoto.medikaynak.view.holder.detail.podcast

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastEvent
import com.quanoto.medikaynak.util.formatDuration
import com.quanoto.medikaynak.util.toBundle
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class SimplePodcastFavoriteViewHolder(
    view: View,
    private val glide: GlideRequests,
    defaultSelected: Boolean
) :
    BasePodcastFavoriteViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests, defaultSelected: Boolean) :
            this(parent.inflate(R.layout.view_podcast_simple_item), glide, defaultSelected)

    /**
     * Day, month name and year are separated by tab characters.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd\tMMMM\tyyyy", Locale.getDefault()) }
    /**
     * UTC keeps the device's zone offset from shifting the minutes and seconds of a duration
     * formatted as a Date.
     */
    private val timeFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    private val context by lazy { itemView.context }
    /**
     * Only clear is called on it, and a cleared CompositeDisposable still accepts new
     * subscriptions on the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    private val resources by lazy { context.resources }
    private val corner by lazy { resources.getDimensionPixelSize(R.dimen.dp6) }

    private val viewImageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.viewImageView) }
    private val viewTextTime: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextTime) }
    private val viewTextDate: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextDate) }
    private val viewTextTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewImageButtonFavorite: ImageView by lazy { itemView.findViewById<ImageView>(R.id.viewImageButtonFavorite) }
    private val viewProgress: ProgressBar by lazy { itemView.findViewById<ProgressBar>(R.id.viewProgress) }

    init {

        // The row's selected state mirrors defaultSelected and is set once, not per bind.
        itemView.isSelected = defaultSelected

        val color =
            if (defaultSelected) {
                ResourcesCompat.getColor(resources, android.R.color.white, context.theme)
            } else {
                ResourcesCompat.getColor(resources, R.color.dark_blue_grey, context.theme)
            }

        // SRC_IN keeps each drawable's shape and alpha but replaces its color. The favorite icon
        // must be a StateListDrawable, or the cast below throws.
        viewProgress.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        (viewImageButtonFavorite.drawable as StateListDrawable).colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun bind(value: PodcastEntity) {

        // A recycled row may still be in the loading state left by a favorite tap, so the spinner
        // is hidden and the icon shown again here.
        invalidateProgress(false)

        viewImageButtonFavorite.visibility = View.VISIBLE

        // Clearing first cancels any earlier image request aimed at this reused view.
        glide.clear(viewImageView)

        glide.load(value.imageUrl).applyRoundedRectCrop(corner).into(viewImageView)

        // A null date falls back to 0, which formats as the start of the epoch.
        viewTextDate.text = dateFormat.format(Date(value.date ?: 0))

        viewTextTitle.text = value.title

        // Duration is read as milliseconds and shown as minutes and seconds, prefixed with hours
        // when present, so 125000 shows "02:05" and 3725000 shows "1:02:05".
        viewTextTime.text = timeFormat.formatDuration(value.duration ?: 0L)

        // Drives which state of the state-list icon is drawn.
        viewImageButtonFavorite.isSelected = value.favorited ?: false

        disposeBag += bindSelectPodcastEvent(value).subscribe { BusManager.send(it) }

        disposeBag += bindFavoritePodcastEvent(value).subscribe { BusManager.send(it) }

    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectPodcastEvent(value: PodcastEntity) =
        itemView.clicks().map { SelectPodcastEvent(value.toBundle()) }

    /**
     * doOnNext runs before the subscriber in bind sends the event, so the spinner appears first.
     */
    private fun bindFavoritePodcastEvent(value: PodcastEntity) =
        viewImageButtonFavorite.clicks().map { FavoritePodcastEvent(value.toBundle()) }
            .doOnNext {
                invalidateProgress(true)
                viewImageButtonFavorite.visibility = View.INVISIBLE
            }

    private fun invalidateProgress(showProgress: Boolean) {
        // GONE also gives up the spinner's layout space.
        viewProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        viewProgress.isIndeterminate = showProgress
    }
}
