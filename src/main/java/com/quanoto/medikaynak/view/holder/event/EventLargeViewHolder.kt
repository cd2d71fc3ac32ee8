/*
 * Shows one event as a large list row with a styled date, title, location and image, and turns
 * clicks on the row into SelectEventEvent messages on the bus. The bind step fills the views and
 * subscribes to clicks, and unbind drops those subscriptions. The views, calendar and subscription
 * bag are created on first use and reused each time the holder is bound again.
 */
package com.quanoto.medikaynak.view.holder.event

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.event.SelectEventEvent
import com.quanoto.medikaynak.util.toEventDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class EventLargeViewHolder(view: View, private val glide: GlideRequests) : BaseEventViewHolder(view) {

    /**
     * Builds the holder by inflating the large event row layout into the given parent.
     */
    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(parent.inflate(R.layout.view_event_large_item), glide)

    private val viewEventImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewEventImage) }
    private val viewEventTitle by lazy { itemView.findViewById<TextView>(R.id.viewEventTitle) }
    private val viewEventDate by lazy { itemView.findViewById<TextView>(R.id.viewEventDate) }
    private val viewEventLocation by lazy { itemView.findViewById<TextView>(R.id.viewEventLocation) }
    /**
     * One calendar per holder, reused on every bind, so dates follow the device's default time
     * zone.
     */
    private val calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }
    private val context: Context by lazy { itemView.context }

    /**
     * clear() in unbind empties this bag but keeps it usable, so the next bind can add new
     * subscriptions to it.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: EventEntity) {
        // A null date falls back to epoch millis 0, so the row still shows a date instead of
        // failing.
        calendar.time = Date(value.date ?: 0)

        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // Uses the full month name in the device locale.
        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val year = calendar.get(Calendar.YEAR)
        val date = SpannableString("$dayOfMonth\n$month\n$year")

        // Only the day number gets the black date style. For day 15, the span covers indices 0 to
        // 2, and the month and year lines keep the view's own style.
        date.setSpan(
            TextAppearanceSpan(context, R.style.MedikaynakTextAppearance_Black_Date),
            0,
            dayOfMonth.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewEventDate.text = date
        viewEventTitle.text = value.title
        viewEventLocation.text = value.location

        // Cancels any earlier load into this recycled view, so the previous event's image cannot
        // appear on this row.
        glide.clear(viewEventImage)
        glide.load(value.imageUrl)
            .applyCrop()
            .into(viewEventImage)

        // The subscription lasts until unbind. Each click sends the event built by
        // bindSelectEventEvent.
        disposeBag += bindSelectEventEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The entity is captured from this bind, so a click always refers to the event the row
     * currently shows. The bundle is built again on every click.
     */
    private fun bindSelectEventEvent(entity: EventEntity): Observable<SelectEventEvent> =
        itemView.clicks()
            .map { SelectEventEvent(entity.toEventDetailBundle()) }
}
