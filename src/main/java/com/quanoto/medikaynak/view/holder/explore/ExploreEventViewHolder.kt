/*
 * Binds one explore entity into an event card. The entity's epoch-millisecond date is loaded into
 * a shared Calendar and split into day, full month name and year on three lines, with a text
 * appearance applied to the day only. Title and location go straight into their views, and the
 * image is reloaded through Glide. A click anywhere on the item becomes a SelectEventEvent posted
 * through BusManager. Each bind adds a subscription to disposeBag, so unbind must clear it before
 * the holder is bound again, or earlier entities would keep emitting.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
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

/**
 * Explore's event content.
 */
class ExploreEventViewHolder(
        view: View,
        private val glide: GlideRequests
) : BaseExploreViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) :
            this(parent.inflate(R.layout.view_explore_event_item, false), glide)

    private val viewContentImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewContentImage) }
    private val viewContentTitle by lazy { itemView.findViewById<TextView>(R.id.viewContentTitle) }
    private val viewContentDate by lazy { itemView.findViewById<TextView>(R.id.viewContentDate) }
    private val viewContentLocation by lazy { itemView.findViewById<TextView>(R.id.viewContentLocation) }
    /**
     * One Calendar per holder, reused on every bind; its time zone is the default taken at first
     * access.
     */
    private val calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }
    private val context: Context by lazy { itemView.context }

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: ExploreEntity) {
        // A null date becomes 0L, the epoch start, so in a UTC zone the card reads 1, January,
        // 1970.
        calendar.time = Date(value.date ?: 0L)

        val date = calendar.get(Calendar.DATE).toString()
        // Uses the device's default locale, so the month text changes with the language, for
        // example "March" in English.
        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val year = calendar.get(Calendar.YEAR)

        val dateTimeCharSequence = SpannableString("$date\n$month\n$year")
        val dateTimeSpan = TextAppearanceSpan(context, R.style.MedikaynakTextAppearance_Semibold_Date)
        // The span covers only the day digits, so for day "17" it covers indices 0 to 2 and leaves
        // month and year unstyled.
        dateTimeCharSequence.setSpan(dateTimeSpan, 0, date.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewContentDate.text = dateTimeCharSequence

        viewContentTitle.text = value.title

        viewContentLocation.text = value.location

        glide.run {
            // Clearing first stops a recycled view from showing or later receiving the previous
            // entity's image.
            clear(viewContentImage)
            load(value.imageUrl).centerCrop().into(viewContentImage)
        }

        // Adds one more click subscription per bind.
        disposeBag += bindSelectEventEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // clear() disposes current subscriptions but leaves the bag usable for the next bind.
        disposeBag.clear()
    }

    private fun bindSelectEventEvent(value: ExploreEntity): Observable<SelectEventEvent> {

        // The bundle is rebuilt from the captured entity on each click.
        return itemView.clicks().map { SelectEventEvent(value.toEventDetailBundle()) }
    }
}
