/*
 * Shows one event as three text rows (date, title and location) inside a list row. bind fills them
 * from an EventDetailEntity and formats its millisecond date with a pattern held by each holder.
 * applyThemeChange resizes each row by multiplying its base size from the shared fontMetrics table
 * by the theme's font scale.
 */
package com.quanoto.medikaynak.view.holder.detail.event

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.fs.architecture.mvi.util.inflate

class EventDetailSpotViewHolder(view: View) : BaseEventDetailViewHolder(view) {

    private val viewEventDate by lazy { itemView.findViewById<TextView>(R.id.viewEventDate) }
    private val viewEventTitle by lazy { itemView.findViewById<TextView>(R.id.viewEventTitle) }
    private val viewEventLocation by lazy { itemView.findViewById<TextView>(R.id.viewEventLocation) }

    /**
     * Built once per holder, on first use; the pattern uses the device locale, so month names
     * follow the system language.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_event_detail_spot_item))

    override fun bind(value: EventDetailEntity) {
        // A null date falls back to 0 ms, so the row shows the epoch day in the device time zone
        // rather than staying empty.
        val date = Date(value.date ?: 0)
        viewEventDate.text = dateFormat.format(date)
        viewEventTitle.text = value.title
        viewEventLocation.text = value.location
    }

    override fun unbind() {
        // do nothing
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // An id missing from the table yields 1f sp; for example, the title's 24f with fontScale
        // 1.25 becomes 30 sp.
        viewEventDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics.get(viewEventDate.id)
                ?: 1f) * newTheme.fontScale)
        viewEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics.get(viewEventTitle.id)
                ?: 1f) * newTheme.fontScale)
        viewEventLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics.get(viewEventLocation.id)
                ?: 1f) * newTheme.fontScale)
    }

    companion object {

        @JvmField
        val fontMetrics: SparseArray<Float> = SparseArray<Float>().apply {
            put(R.id.viewEventDate, 14f)
            put(R.id.viewEventTitle, 24f)
            put(R.id.viewEventLocation, 14f)
        }
    }

}
