/*
 * Shows a video detail paragraph and resizes it when the theme changes. bind copies the entity's p
 * text into the view, and applyThemeChange multiplies a base size from the shared fontMetrics
 * table by the theme's font scale.
 */
package com.quanoto.medikaynak.view.holder.detail.video

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import org.fs.architecture.mvi.util.inflate

class VideoDetailInfoParagraphViewHolder : BaseVideoDetailInfoViewHolder {

    companion object {
        // base text size in sp per view id, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewVideoDetailInfoParagraph, 16f)
        }
    }

    private val viewVideoDetailInfoParagraph: TextView by lazy { itemView.findViewById<TextView>(R.id.viewVideoDetailInfoParagraph) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_video_detail_info_paragraph_item))

    constructor(view: View) : super(view)

    override fun bind(value: VideoDetailEntity) {
        viewVideoDetailInfoParagraph.text = value.p
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // With no entry for the id, the base falls back to 1f; with the 16f entry and a font scale
        // of 1.25, the text becomes 20sp.
        val fontSize = fontMetrics[R.id.viewVideoDetailInfoParagraph] ?: 1f
        viewVideoDetailInfoParagraph.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * newTheme.fontScale)
    }

    /**
     * Empty because bind only sets text and holds no subscriptions.
     */
    override fun unbind() {}
}
