/*
 * Binds one podcast entity into a list row. It loads the rounded cover image, writes the date,
 * title and duration text, and turns row and star clicks into select and favourite events sent
 * through BusManager. Views and formatters are looked up lazily once per holder and reused on
 * every later bind. Each bind adds two click subscriptions to a shared CompositeDisposable, which
 * unbind clears. A star click shows a spinner and hides the star until the next bind resets both.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastEvent
import com.quanoto.medikaynak.util.formatDuration
import com.quanoto.medikaynak.util.toPodcastBundle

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

class SimpleMedipodViewHolder
private constructor(itemView: View, private val glide: GlideRequests) : BaseMedipodViewHolder(itemView) {

    // The public constructor inflates the simple item layout into parent; the private one only
    // receives the finished view.
    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_medipod_simple_item)
        , glide
    )

    // Tabs separate the day, the full month name and the year, with the month name taken from the
    // device locale.
    private val dateFormat by lazy {
        SimpleDateFormat("dd\tMMMM\tyyyy", Locale.getDefault())
    }

    // UTC keeps the local time-zone offset from shifting a millisecond count when it is formatted
    // as a clock time.
    private val timeFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    private val context by lazy {
        itemView.context
    }

    private val resources by lazy {
        context.resources
    }

    // Corner radius in pixels for the rounded crop, read once from the dp6 dimension.
    private val corner by lazy {
        resources.getDimensionPixelSize(R.dimen.dp6)
    }

    private val viewImageView by lazy {
        itemView.findViewById<ImageView>(R.id.viewImageView)
    }

    private val viewTextTime by lazy {
        itemView.findViewById<TextView>(R.id.viewTextTime)
    }

    private val viewTextDate by lazy {
        itemView.findViewById<TextView>(R.id.viewTextDate)
    }

    private val viewTextTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewTextTitle)
    }

    private val viewProgress by lazy {
        itemView.findViewById<ProgressBar>(R.id.viewProgress)
    }

    private val viewImageButtonFavorite by lazy {
        itemView.findViewById<ImageView>(R.id.viewImageButtonFavorite)
    }

    override fun bind(value: MedipodEntity) {
        // Hides any spinner that an earlier star click left visible on this recycled row.
        invalidateProgress(false)

        // A null favourite flag counts as not favourited.
        val favorited = value.favorited ?: false

        itemView.isSelected = favorited

        // Every row shows the star, selected on favourites and unselected elsewhere.
        viewImageButtonFavorite.visibility = View.VISIBLE

        // Cancels any pending load for the reused image view, so an earlier row's cover cannot
        // appear after the new one.
        glide
            .clear(viewImageView)

        glide
            .load(value.imageUrl)
            .applyRoundedRectCrop(corner)
            .into(viewImageView)

        // A missing date is formatted as the epoch, shown in the device time zone.
        val formattedDate = dateFormat
            .format(Date(value.date ?: 0L))

        viewTextDate
            .text = formattedDate

        viewTextTitle
            .text = value.title

        // Duration is formatted in UTC with its hours in front; 125000 ms gives "02:05".
        val podcastLength = timeFormat.formatDuration(value.duration ?: 0L)

        viewTextTime
            .text = podcastLength

        // Row clicks and star clicks are separate streams, and each event they emit is passed to
        // BusManager.send.
        disposeBag += bindFavoritePodcastEvent(value)
            .subscribe(BusManager.Companion::send)

        disposeBag += bindSelectPodcastEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear disposes the subscriptions but leaves the bag usable, so the next bind can add new
        // ones.
        disposeBag.clear()
    }

    private fun bindSelectPodcastEvent(value: MedipodEntity): Observable<SelectPodcastEvent> {
        return itemView
            .clicks()
            .map {
                // The bundle is built at click time from the entity captured by this bind.
                SelectPodcastEvent(value.toPodcastBundle())
            }
    }

    private fun bindFavoritePodcastEvent(value: MedipodEntity): Observable<FavoritePodcastEvent> {
        return viewImageButtonFavorite
            .clicks()
            .map {
                FavoritePodcastEvent(value.toPodcastBundle())
            }
            .doOnNext {
                // After a star click the spinner replaces the star, and only the next bind's
                // invalidateProgress(false) brings the star back.
                invalidateProgress(true)

                viewImageButtonFavorite.visibility = View.INVISIBLE
            }
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        // Visibility and indeterminate mode always switch together.
        viewProgress.isIndeterminate = showProgress
    }
}
