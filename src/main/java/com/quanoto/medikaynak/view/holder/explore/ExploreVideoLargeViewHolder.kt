/*
 * Fills the large explore item layout from one ExploreEntity: its duration, title and video count,
 * plus its image loaded through the injected glide requests. Each bind also listens for clicks on
 * the whole item view and sends a SelectVideoEvent with the entity's video detail bundle to
 * BusManager. Those click subscriptions stay in disposeBag until unbind clears it, so every bind
 * must be matched by an unbind before the holder is bound again.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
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

class ExploreVideoLargeViewHolder(view: View, private val glide: GlideRequests) : BaseExploreViewHolder(view) {

    /**
     * CompositeDisposable.clear disposes the held subscriptions but leaves the bag usable, so the
     * same instance serves every later bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Formats in UTC, so the device time zone offset does not shift the minutes shown.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    private val context by lazy { itemView.context }

    /**
     * Each view is found by id on first use and then cached for the life of the holder.
     */
    private val viewContentImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewContentImage) }

    private val viewContentTitle by lazy { itemView.findViewById<TextView>(R.id.viewContentTitle) }

    private val viewContentVideoCount by lazy { itemView.findViewById<TextView>(R.id.viewContentVideoCount) }

    private val viewContentVideoDuration by lazy { itemView.findViewById<TextView>(R.id.viewContentVideoDuration) }

    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(parent.inflate(R.layout.view_explore_video_large_item), glide)

    override fun bind(value: ExploreEntity) {
        // Duration is read as milliseconds and shown as minutes:seconds, e.g. 125000 gives
        // "02:05"; hours are prefixed when present, so 3725000 gives "1:02:05". A null duration
        // shows as zero.
        viewContentVideoDuration.text = dateFormat.formatDuration(value.duration ?: 0L)
        viewContentTitle.text = value.title
        // A null video count is passed to the format string as 0.
        viewContentVideoCount.text = context.getString(R.string.str_video_count_format, value.videoCount
                ?: 0)

        // Clearing first cancels any pending load for the entity this view showed before, so that
        // load cannot finish later and overwrite the new image.
        glide
                .clear(viewContentImage)

        glide
                .load(value.imageUrl)
                .applyCrop()
                .into(viewContentImage)

        // Each call adds one more click subscription, and only unbind removes it.
        disposeBag += bindSelectVideoEvent(value)
                .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectVideoEvent(entity: ExploreEntity): Observable<SelectVideoEvent> {
        // The entity is captured at bind time, and its bundle is rebuilt on each click.
        return itemView
                .clicks()
                .map { SelectVideoEvent(entity.toVideoDetailBundle()) }
    }

}
