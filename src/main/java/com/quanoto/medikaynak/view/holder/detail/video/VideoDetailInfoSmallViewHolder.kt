/*
 * Binds a video detail entity into a compact list row showing the duration, the title and a
 * thumbnail loaded through the injected Glide requests, and turns taps on the row into a
 * SelectVideoEvent sent to the BusManager. Views, the time formatter and the subscription bag are
 * created lazily on first use and then reused across binds. Each bind adds one click subscription,
 * which stays live until unbind clears the bag, so bind and unbind are expected to alternate.
 * applyThemeChange rescales both text views from the base sizes in fontMetrics.
 */
package com.quanoto.medikaynak.view.holder.detail.video

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.util.formatDuration
import com.quanoto.medikaynak.util.toVideoDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class VideoDetailInfoSmallViewHolder(view: View, private val glide: GlideRequests) : BaseVideoDetailInfoViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_video_detail_info_small_item), glide)

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    /**
     * Pinned to UTC so that a millisecond count formatted as a time of day is not shifted by the
     * device's zone offset.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val viewVideoDetailInfoImage by lazy {
        itemView.findViewById<AspectImageView>(R.id.viewVideoDetailInfoImage)
    }

    private val viewVideoDetailInfoTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewVideoDetailInfoTitle)
    }

    private val viewVideoDetailInfoDuration by lazy {
        itemView.findViewById<TextView>(R.id.viewVideoDetailInfoDuration)
    }

    override fun bind(value: VideoDetailEntity) {

        // Date takes milliseconds, so duration is read as ms and shown as minutes:seconds, e.g.
        // 125000 → "02:05", prefixed with hours when present. A null duration is formatted as 0.
        viewVideoDetailInfoDuration.text = dateFormat.formatDuration(value.duration ?: 0L)
        viewVideoDetailInfoTitle.text = value.title

        // Cancels any load still pending from the item this recycled row showed before, so an old
        // thumbnail cannot land on the new item.
        glide.clear(viewVideoDetailInfoImage)
        glide.load(value.imageUrl)
            .applyCrop()
            .into(viewVideoDetailInfoImage)

        // Each tap is sent on the bus, and the subscription is held in disposeBag until unbind.
        disposeBag += bindSelectVideoEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear disposes the click subscription but leaves the bag usable for the next bind.
        disposeBag.clear()
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // The size is the base size times the theme scale, e.g. title 16 × 1.25 = 20sp. An id
        // missing from fontMetrics falls back to 1sp before scaling.
        viewVideoDetailInfoTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewVideoDetailInfoTitle] ?: 1f) * newTheme.fontScale)
        viewVideoDetailInfoDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontMetrics[R.id.viewVideoDetailInfoDuration] ?: 1f) * newTheme.fontScale)
    }

    private fun bindSelectVideoEvent(value: VideoDetailEntity): Observable<SelectVideoEvent> {
        // The entity is captured when bind runs, so every tap reports the item bound at that time.
        return itemView.clicks().map {
            SelectVideoEvent(value.toVideoDetailBundle())
        }
    }

    companion object {

        // base text sizes in sp by view id, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewVideoDetailInfoTitle, 16f)
            put(R.id.viewVideoDetailInfoDuration, 10f)
        }
    }

}
