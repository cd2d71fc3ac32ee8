/*
 * Puts a video detail's title into one TextView and sets that text's size when the theme changes.
 * The size is the base sp value for the view id in the shared companion table, multiplied by the
 * theme's font scale. Binding and theming do not depend on each other, and unbind has nothing to
 * release.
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

class VideoDetailInfoTitleViewHolder(view: View) : BaseVideoDetailInfoViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_video_detail_info_title_item, false))

    /**
     * The view is looked up once, on first use by bind or applyThemeChange, and cached for the
     * holder's life.
     */
    private val viewVideoDetailInfoTitle by lazy { itemView.findViewById<TextView>(R.id.viewVideoDetailInfoTitle) }

    override fun bind(value: VideoDetailEntity) {
        viewVideoDetailInfoTitle.text = value.title
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // If the id has no entry, get falls back to 1F. With the 14F entry and a fontScale of 1.2,
        // the text ends up at 16.8 sp.
        val fontSize = fontMetrics.get(R.id.viewVideoDetailInfoTitle, 1F)
        viewVideoDetailInfoTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * newTheme.fontScale)
    }

    override fun unbind() {}

    companion object {
        // base text sizes in sp per view id, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewVideoDetailInfoTitle, 14F)
        }
    }
}
