/*
 * Fills a larger header row for a video with its category label, title and publish date. It holds
 * no subscriptions or image loads, so binding only sets text and unbinding has nothing to release.
 * applyThemeChange rescales all three text views from the base sizes in fontMetrics.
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

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.fs.architecture.mvi.util.inflate

class VideoDetailInfoSpotViewHolder(view: View) : BaseVideoDetailInfoViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_video_detail_info_spot_item))

    /**
     * Uses the device locale and default time zone, so month names and the calendar day follow the
     * device settings.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    }

    private val context by lazy {
        itemView.context
    }

    private val viewVideoDetailInfoType by lazy {
        itemView.findViewById<TextView>(R.id.viewVideoDetailInfoType)
    }

    private val viewVideoDetailInfoTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewVideoDetailInfoTitle)
    }

    private val viewVideoDetailInfoDate by lazy {
        itemView.findViewById<TextView>(R.id.viewVideoDetailInfoDate)
    }

    override fun bind(value: VideoDetailEntity) {
        // A null category type falls back to the generic video label from resources.
        viewVideoDetailInfoType.text = value.categoryType ?: context.getString(R.string.str_video)
        viewVideoDetailInfoTitle.text = value.title
        // The date is read as epoch milliseconds. A null date becomes 0, which shows as 01 January
        // 1970 in UTC, or as 31 December 1969 in zones behind UTC.
        viewVideoDetailInfoDate.text = dateFormat.format(Date(value.date ?: 0))
    }

    /**
     * Left empty because bind creates nothing that needs disposing.
     */
    override fun unbind() {

    }

    /**
     * The same scaling applies here, e.g. title 24 × 1.5 = 36sp, with 1sp as the base for an
     * unknown id.
     */
    override fun applyThemeChange(newTheme: ThemeEntity) {
        viewVideoDetailInfoType.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewVideoDetailInfoType] ?: 1f) * newTheme.fontScale)
        viewVideoDetailInfoTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewVideoDetailInfoTitle] ?: 1f) * newTheme.fontScale)
        viewVideoDetailInfoDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewVideoDetailInfoDate] ?: 1f) * newTheme.fontScale)
    }

    companion object {

        // base text sizes in sp by view id, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewVideoDetailInfoType, 14f)
            put(R.id.viewVideoDetailInfoTitle, 24f)
            put(R.id.viewVideoDetailInfoDate, 14f)
        }
    }

}
