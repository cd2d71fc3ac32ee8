/*
 * Shows one playlist entry (thumbnail, title and formatted duration) and turns taps on the whole
 * item into UpdateVideoPlaylistEvent values posted through BusManager. Every bind adds a click
 * subscription to disposeBag, and unbind clears it. Call unbind before binding again: otherwise
 * older subscriptions stay alive, and one tap sends an extra event for each earlier entity. Theme
 * changes rescale the title and duration text from the companion size table.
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
import com.quanoto.medikaynak.model.event.detail.video.UpdateVideoPlaylistEvent
import com.quanoto.medikaynak.util.formatDuration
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

class VideoDetailPlaylistSmallViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseVideoDetailPlaylistViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(parent.inflate(R.layout.view_video_detail_playlist_small_item, false), glide)

    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container
     * usable, so the same bag serves every later bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    // formats a duration, so no local time zone offset may be applied
    private val dateFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    private val viewVideoDetailPlaylistImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewVideoDetailPlaylistImage) }
    private val viewVideoDetailPlaylistTitle by lazy { itemView.findViewById<TextView>(R.id.viewVideoDetailPlaylistTitle) }
    private val viewVideoDetailPlaylistDuration by lazy { itemView.findViewById<TextView>(R.id.viewVideoDetailPlaylistDuration) }

    override fun bind(value: VideoDetailEntity) {
        // Duration is read as milliseconds, and a null one shows 00:00. Hours are prefixed, so
        // 3,725,000 ms (1 h 2 min 5 s) shows 1:02:05.
        viewVideoDetailPlaylistDuration.text = dateFormat.formatDuration(value.duration ?: 0L)
        viewVideoDetailPlaylistTitle.text = value.title

        // Cancels any load still running for this view, so a recycled holder cannot show a
        // previous entity's thumbnail when that older request finishes.
        glide.clear(viewVideoDetailPlaylistImage)
        glide.load(value.imageUrl)
            .applyCrop()
            .into(viewVideoDetailPlaylistImage)

        // The map in bindUpdateVideoPlaylistEvent captures the entity given to this bind, so each
        // tap reports the entry that is shown.
        disposeBag += bindUpdateVideoPlaylistEvent(value)
            .subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // This uses clear rather than dispose, because a disposed CompositeDisposable would
        // immediately dispose anything added to it on the next bind.
        disposeBag.clear()
    }

    override fun applyThemeChange(newTheme: ThemeEntity) {
        val titleSize = fontMetrics.get(R.id.viewVideoDetailPlaylistTitle, 1F)
        viewVideoDetailPlaylistTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize * newTheme.fontScale)

        // Missing ids fall back to 1F. With fontScale 1.5, the duration goes from 10 to 15 sp and
        // the title from 16 to 24 sp.
        val durationSize = fontMetrics.get(R.id.viewVideoDetailPlaylistDuration, 1F)
        viewVideoDetailPlaylistDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, durationSize * newTheme.fontScale)
    }

    private fun bindUpdateVideoPlaylistEvent(entity: VideoDetailEntity): Observable<UpdateVideoPlaylistEvent> {
        // Every click emits a new event wrapping the same entity object.
        return itemView.clicks().map { UpdateVideoPlaylistEvent(entity) }
    }

    companion object {
        // base text sizes in sp per view id, scaled by the theme's font scale
        @JvmField
        val fontMetrics = SparseArray<Float>().apply {
            put(R.id.viewVideoDetailPlaylistTitle, 16F)
            put(R.id.viewVideoDetailPlaylistDuration, 10F)
        }
    }
}
