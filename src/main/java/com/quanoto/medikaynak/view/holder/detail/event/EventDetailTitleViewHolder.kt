/*
 * Shows only the event title in a list row, filling it on bind and rescaling its text on theme
 * change from this class's own fontMetrics table.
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
import org.fs.architecture.mvi.util.inflate

class EventDetailTitleViewHolder(view: View) : BaseEventDetailViewHolder(view) {

    private val viewEventTitle by lazy { itemView.findViewById<TextView>(R.id.viewEventTitle) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_event_detail_title_item))

    override fun bind(value: EventDetailEntity) {
        viewEventTitle.text = value.title
    }

    override fun unbind() {
        // do nothing
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // This class has its own table, so the title's base here is 14 sp, not the spot row's 24
        // sp; a fontScale of 1.5 gives 21 sp.
        viewEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics.get(viewEventTitle.id)
                        ?: 1f) * newTheme.fontScale)
    }

    companion object {

        @JvmField
        val fontMetrics: SparseArray<Float> = SparseArray<Float>().apply {
            put(R.id.viewEventTitle, 14f)
        }
    }

}
