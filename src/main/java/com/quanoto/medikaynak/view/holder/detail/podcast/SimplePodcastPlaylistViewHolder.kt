/*
 * Binds one podcast entity into a compact playlist row: image, date, duration, title and favorite
 * state. It then turns clicks on the row and on the favorite button into select and favorite
 * events posted to the bus. Row colors are set once in the initializer from the selected flag,
 * while bind fills the views and opens click subscriptions held in a composite disposable. Each
 * bind must be paired with unbind, which drops those subscriptions so a recycled row stops sending
 * events for its old entity. A favorite click swaps the button for a spinner until the next bind
 * resets it.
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

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class SimplePodcastPlaylistViewHolder(
    view: View,
    private val glide: GlideRequests,
    defaultSelected: Boolean
) : BasePodcastPlaylistViewHolder(view) {

    /* <--------------------------------------------- Instance Initializers ---------------------------------------------> */

    constructor(parent: ViewGroup, glide: GlideRequests, defaultSelected: Boolean) : this(
        parent.inflate(R.layout.view_podcast_simple_item),
        glide,
        defaultSelected
    )

    /* <--------------------------------------------- Instance Properties ------------------------------------------> */

    private val dateFormat by lazy { SimpleDateFormat("dd\tMMMM\tyyyy", Locale.getDefault()) }
    /**
     * UTC keeps a millisecond duration from being shifted by the device's time zone offset when it
     * is read as minutes and seconds.
     */
    private val timeFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    private val context by lazy { itemView.context }
    private val disposeBag by lazy { CompositeDisposable() }

    // resources
    private val resources by lazy { context.resources }
    private val corner by lazy { resources.getDimensionPixelSize(R.dimen.dp6) }

    // views
    private val viewImageView by lazy { itemView.findViewById<ImageView>(R.id.viewImageView) }
    private val viewTextTime by lazy { itemView.findViewById<TextView>(R.id.viewTextTime) }
    private val viewTextDate by lazy { itemView.findViewById<TextView>(R.id.viewTextDate) }
    private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewImageButtonFavorite by lazy { itemView.findViewById<ImageView>(R.id.viewImageButtonFavorite) }
    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewProgress) }

    /**
     * A selected row uses white and any other row uses dark blue-grey; SRC_IN tints both the
     * spinner and the favorite icon so only their shapes take the color.
     */
    init {
        itemView.isSelected = defaultSelected
        val color = ResourcesCompat.getColor(
            resources,
            if (defaultSelected) android.R.color.white else R.color.dark_blue_grey,
            context.theme
        )
        viewProgress.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        // The layout must give this button a StateListDrawable, or the cast throws when the holder
        // is built.
        val drawable = viewImageButtonFavorite.drawable as StateListDrawable
        drawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    /* <--------------------------------------------- Methods --------------------------------------------> */

    override fun bind(value: PodcastEntity) {
        // Resets the loading state that a favorite click may have left on a recycled row.
        invalidateProgress(false)
        viewImageButtonFavorite.visibility = View.VISIBLE

        // Clearing first stops an earlier, still-pending load for another entity from landing in
        // this reused view.
        glide.clear(viewImageView)
        glide.load(value.imageUrl).applyRoundedRectCrop(corner).into(viewImageView)
        // A missing date falls back to 0, the epoch, so the row never keeps the previous entity's
        // date text.
        viewTextDate.text = dateFormat.format(Date(value.date ?: 0L))
        viewTextTitle.text = value.title
        // Duration in milliseconds is shown as minutes and seconds, e.g. 185000 shows as 03:05,
        // prefixed with hours when present.
        viewTextTime.text = timeFormat.formatDuration(value.duration ?: 0L)
        // A missing favorite flag shows as not favorited.
        viewImageButtonFavorite.isSelected = value.favorited ?: false

        // Each bind adds two subscriptions, so if bind runs twice without unbind in between, each
        // click is sent once per bind.
        disposeBag += bindSelectPodcastEvent(value).subscribe(BusManager.Companion::send)
        disposeBag += bindFavoritePodcastEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear, unlike dispose, leaves the bag usable for the next bind.
        disposeBag.clear()
    }

    private fun bindSelectPodcastEvent(value: PodcastEntity): Observable<SelectPodcastEvent> {
        return itemView.clicks().map { SelectPodcastEvent(value.toBundle()) }
    }

    private fun bindFavoritePodcastEvent(value: PodcastEntity): Observable<FavoritePodcastEvent> {
        return viewImageButtonFavorite.clicks().map { FavoritePodcastEvent(value.toBundle()) }
            .doOnNext {
                invalidateProgress(true)
                viewImageButtonFavorite.visibility = View.INVISIBLE
            }
    }

    private fun invalidateProgress(isVisible: Boolean) {
        viewProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewProgress.isIndeterminate = isVisible
    }
}
