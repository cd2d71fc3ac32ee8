/*
 * Fills a meeting row with its start time or a started label, plus the speaker and title. Each row
 * click becomes a SelectMeetingEvent carrying the meeting bundle, posted through BusManager. Bind
 * adds the click subscription to a CompositeDisposable and unbind clears it, so every bind needs a
 * matching unbind or a reused row stacks subscriptions.
 */
package com.quanoto.medikaynak.view.holder.meeting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.event.meeting.SelectMeetingEvent
import com.quanoto.medikaynak.util.toMeetingBundle

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class SimpleMeetingViewHolder(view: View) : BaseMeetingViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_simple_meeting_item))

    private val viewTextDateAndState by lazy { itemView.findViewById<TextView>(R.id.viewTextDateAndState) }
    private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewTextSpeaker by lazy { itemView.findViewById<TextView>(R.id.viewTextSpeaker) }

    private val calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }
    private val context by lazy { itemView.context }
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Day, full month name in the device locale, year, a literal " - " and 24-hour time.
     */
    private val format by lazy { SimpleDateFormat("dd MMMM yyyy' - 'HH:mm", Locale.getDefault()) }

    override fun unbind() {
        disposeBag.clear()
    }

    override fun bind(value: MeetingEntity) {
        // A missing start time becomes 0, which is always in the past, so the row shows as
        // started.
        val startAt = value.startAt ?: 0L
        val now = calendar.apply { timeInMillis = System.currentTimeMillis() }.time

        // The selected state and the label below use the same check: a meeting counts as started
        // only when now is strictly after its start.
        viewTextDateAndState.isSelected = now.time > startAt

        viewTextDateAndState.text = when {
            now.time > startAt -> context.getString(R.string.str_meeting_started_title)
            else -> format.format(Date(startAt))
        }

        viewTextSpeaker.text = value.speaker
        viewTextTitle.text = value.title

        disposeBag += bindSelectMetingEvent(value).subscribe(BusManager.Companion::send)
    }

    /**
     * The event is built from the value captured at bind time.
     */
    private fun bindSelectMetingEvent(value: MeetingEntity) = itemView.clicks()
        .map { SelectMeetingEvent(value.toMeetingBundle()) }
}
