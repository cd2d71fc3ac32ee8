package com.quanoto.medikaynak.view.holder.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.util.formatDuration
import com.quanoto.medikaynak.util.toVideoDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * This class is used for displaying a [VideoEntity] as a small thumbnail item
 */
class VideoSmallViewHolder(view: View, private val glide: GlideRequests) : BaseVideoViewHolder(view) {

    /**
     * Container dispose interface that holds all disposable (event subscriptions) in order to
     * dispose them once view holder is unbound.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * This view element is used for displaying video item thumbnail
     */
    private val viewVideoImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewVideoImage) }

    /**
     * This view element is used for displaying video item title
     */
    private val viewVideoTitle by lazy { itemView.findViewById<TextView>(R.id.viewVideoTitle) }

    /**
     * This view element is used for displaying video duration
     */
    private val viewVideoDuration by lazy { itemView.findViewById<TextView>(R.id.viewVideoDuration) }

    /**
     * Prints minutes and seconds; bind prefixes the hours of a duration of an hour or more, so
     * 3,725,000 ms prints 1:02:05.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /**
     * Constructs ViewHolder instance by inflating its layout into the given parent.
     */
    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_video_small_item),
        glide
    )

    /**
     * Each bind adds a click subscription, so unbind must run before the holder is bound again or
     * one click sends several events.
     */
    override fun bind(value: VideoEntity) {
        // A missing duration is formatted as 0 ms and shows as 00:00.
        viewVideoDuration.text = dateFormat.formatDuration(value.duration ?: 0L)
        viewVideoTitle.text = value.title
        // Clearing first stops a recycled holder from showing the previous item's image while the
        // new one loads.
        glide.clear(viewVideoImage)
        glide.load(value.imageUrl).applyCrop().into(viewVideoImage)
        // subscribe to select item event
        bindSelectVideoEvent(value)
            .subscribe { event -> BusManager.send(event) }
            .also { disposeBag += it }
    }

    /**
     * clear rather than dispose keeps the bag usable for the next bind.
     */
    override fun unbind() {
        // dispose all subscriptions
        disposeBag.clear()
    }

    /**
     * This method is used for notifying whenever user trigger item click action
     */
    private fun bindSelectVideoEvent(entity: VideoEntity): Observable<SelectVideoEvent> {
        return itemView.clicks()
            .map { SelectVideoEvent(entity.toVideoDetailBundle()) }
    }
}
