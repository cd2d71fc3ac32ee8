/*
 * Renders a compact event card with an image, title, location and a three-line date. Clicks on the
 * whole item become SelectEventEvent messages sent through BusManager. bind fills the views and
 * opens a click subscription held in disposeBag, and unbind clears it, so each bind needs a
 * matching unbind. Text sizes are scaled for each theme from fixed sp bases.
 */
package com.quanoto.medikaynak.view.holder.detail.event

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.event.SelectEventEvent
import com.quanoto.medikaynak.util.toEventDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventDetailSmallViewHolder(
        view: View,
        private val glide: GlideRequests) : BaseEventDetailViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_event_detail_small_item), glide)

    /**
     * Holds the click subscriptions made in bind. clear in unbind disposes them but leaves the bag
     * usable for the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val viewEventImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewEventImage) }
    private val viewEventTitle by lazy { itemView.findViewById<TextView>(R.id.viewEventTitle) }
    private val viewEventDate by lazy { itemView.findViewById<TextView>(R.id.viewEventDate) }
    private val viewEventLocation by lazy { itemView.findViewById<TextView>(R.id.viewEventLocation) }

    /**
     * One Calendar in the device's default time zone is reused across binds to split the timestamp
     * into day, month and year.
     */
    private val calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }
    private val context by lazy { itemView.context }

    override fun bind(value: EventDetailEntity) {
        // A null date becomes epoch 0, so the card shows the epoch's day in the default zone
        // instead of failing.
        this.calendar.time = Date(value.date ?: 0L)

        val day = this.calendar.get(Calendar.DAY_OF_MONTH).toString()
        val month = this.calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val year = this.calendar.get(Calendar.YEAR).toString()

        // The day, the month name in the default locale and the year each go on their own line.
        val spannableString = SpannableString("$day\n$month\n$year")

        // The styled span covers only the day characters. A day of "5" spans index 0 to 1, leaving
        // the month and year in the view's own style.
        spannableString.setSpan(TextAppearanceSpan(this.context, R.style.MedikaynakTextAppearance_Semibold_Date2),
                0, day.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        this.viewEventDate.text = spannableString

        this.viewEventTitle.text = value.title
        this.viewEventLocation.text = value.location

        // Clearing first cancels any load still running for a previous entity on this recycled
        // view before the new image is requested.
        this.glide.clear(this.viewEventImage)
        this.glide.load(value.imageUrl).centerCrop().into(this.viewEventImage)

        // Each bind adds one subscription. unbind must clear it before the next bind; otherwise
        // older subscriptions also send events for earlier entities.
        this.disposeBag += this.bindSelectEventEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        this.disposeBag.clear()
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // Each view gets fontScale times its base size. At a scale of 1.2, the title is 19.2sp,
        // the date 14.4sp and the location 16.8sp.
        var factor = newTheme.fontScale * (fontMetrics[R.id.viewEventTitle] ?: 1f)
        this.viewEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, factor)

        factor = newTheme.fontScale * (fontMetrics[R.id.viewEventDate] ?: 1f)
        this.viewEventDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, factor)

        factor = newTheme.fontScale * (fontMetrics[R.id.viewEventLocation] ?: 1f)
        this.viewEventLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, factor)
    }

    /**
     * Every click on the item emits a SelectEventEvent built from the entity captured at bind time
     * and converted with toEventDetailBundle.
     */
    private fun bindSelectEventEvent(value: EventDetailEntity): Observable<SelectEventEvent> = this.itemView
            .clicks()
            .map {

                SelectEventEvent(value.toEventDetailBundle())
            }

    companion object {

        @JvmField
        val fontMetrics = SparseArray<Float>().apply {

            put(R.id.viewEventTitle, 16f)
            put(R.id.viewEventDate, 12f)
            put(R.id.viewEventLocation, 14f)
        }
    }
}
