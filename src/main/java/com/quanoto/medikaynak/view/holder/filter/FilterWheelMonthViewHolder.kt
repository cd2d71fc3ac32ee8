/*
 * Shows a month name in a wheel row. The bound Int is taken as a Calendar month index and is
 * formatted in the default locale.
 */
package com.quanoto.medikaynak.view.holder.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.fs.architecture.mvi.util.inflate

class FilterWheelMonthViewHolder(view: View) : BaseFilterWheelViewHolder(view) {
    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_filter_wheel_item))

    private val viewTitleText: TextView by lazy { itemView.findViewById(R.id.viewTitleText) }
    /**
     * One Calendar is reused across binds, so each bind must set every field the name depends on.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance(TimeZone.getDefault()) }

    override fun bind(value: Int) {
        // keep the day valid for every month so the month does not roll over
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, value)
        // LONG gives the full name, so with Calendar's constants a value of 2 shows March in an
        // English locale.
        viewTitleText.text = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
    }

    /**
     * Nothing is subscribed, so there is nothing to release.
     */
    override fun unbind() {

    }
}
