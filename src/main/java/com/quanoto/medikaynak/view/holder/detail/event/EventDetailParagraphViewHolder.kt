/*
 * Shows one text block holding the entity's p value. Its size is a 16sp base multiplied by the
 * theme's font scale.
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

class EventDetailParagraphViewHolder(view: View) : BaseEventDetailViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_event_detail_paragraph_item))

    private val viewEventParagraph by lazy { itemView.findViewById<TextView>(R.id.viewEventParagraph) }

    override fun bind(value: EventDetailEntity) {
        viewEventParagraph.text = value.p
    }

    override fun unbind() = Unit

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // A font scale of 1.5 gives 1.5 × 16 = 24sp. Without an entry in fontMetrics, the size
        // would be fontScale sp.
        val factor = newTheme.fontScale * (fontMetrics[R.id.viewEventParagraph] ?: 1f)
        viewEventParagraph.setTextSize(TypedValue.COMPLEX_UNIT_SP, factor)
    }

    companion object {

        @JvmField
        val fontMetrics = SparseArray<Float>().apply {

            // The base size in sp is keyed by view id so that applyThemeChange can look it up.
            put(R.id.viewEventParagraph, 16f)
        }
    }
}
