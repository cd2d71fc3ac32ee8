package com.quanoto.medikaynak.view.holder.webinar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.model.event.webinar.SelectWebinarEvent
import com.quanoto.medikaynak.util.toWebinarBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This class is used for displaying a [WebinarEntity] as a simple list item
 */
class SimpleWebinarViewHolder(view: View) : BaseWebinarViewHolder(view) {

    /**
     * This view element is used for text with webinar date and current webinar state
     */
    private val viewTextDateAndState by lazy { itemView.findViewById<TextView>(R.id.viewTextDateAndState) }

    /**
     * This view element is used for displaying current webinar title
     */
    private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }

    /**
     * This view element is used for displaying current webinar speaker
     */
    private val viewTextSpeaker by lazy { itemView.findViewById<TextView>(R.id.viewTextSpeaker) }

    private val calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }
    private val context by lazy { itemView.context }

    /**
     * Container dispose interface that holds all disposable (event subscriptions) in order to
     * dispose them once view holder is unbound.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Date format to use for the webinar date display
     */
    private val format by lazy { SimpleDateFormat("dd MMMM yyyy' - 'HH:mm", Locale.getDefault()) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_simple_webinar_item))

    override fun bind(value: WebinarEntity) {

        // A missing start time counts as epoch zero, so the item always shows as started.
        val startAt = value.startAt ?: 0L
        val time = calendar.apply { timeInMillis = System.currentTimeMillis() }.time

        viewTextDateAndState.apply {
            // Selected state and label use the same check, so styling and text stay in step once
            // the start time has passed.
            isSelected = time.time > startAt
            text = when {
                time.time > startAt -> this@SimpleWebinarViewHolder.context.getString(R.string.str_meeting_started_title)
                else -> {
                    // Upcoming webinars show day, month name in the default locale and year, then
                    // 24-hour time after a literal " - ".
                    format.format(Date(startAt))
                }
            }
        }
        viewTextSpeaker.text = value.speaker
        viewTextTitle.text = value.title
        // Each bind adds one click subscription; unbind must run before rebinding or a single
        // click sends the event more than once.
        bindSelectWebinarEvent(value)
            .subscribe { event -> BusManager.send(event) }
            .also { disposeBag += it }

    }

    /**
     * clear rather than dispose so the bag accepts new subscriptions on the next bind.
     */
    override fun unbind() {
        // dispose all subscriptions
        disposeBag.clear()
    }

    /**
     * This method is used for notifying whenever user trigger item click action
     */
    private fun bindSelectWebinarEvent(value: WebinarEntity): Observable<SelectWebinarEvent> {
        return itemView.clicks()
            .map { SelectWebinarEvent(value.toWebinarBundle()) }
    }
}
