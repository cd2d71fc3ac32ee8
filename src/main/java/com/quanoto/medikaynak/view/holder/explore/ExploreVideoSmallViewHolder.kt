/*
 * Fills the small explore item layout from one ExploreEntity: its duration, title and glide-loaded
 * image. It also sends a SelectVideoEvent to BusManager when the item view is clicked. Unlike the
 * large variant, it shows no video count. Click subscriptions gather in disposeBag and are
 * released only by unbind, so bind and unbind must alternate.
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

class ExploreVideoSmallViewHolder(view: View, private val glide: GlideRequests) :
        BaseExploreViewHolder(view) {

    /**
     * Holds the click subscription from the current bind. clear empties the bag and still allows
     * later additions.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val dateFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }

    /**
     * Looked up by id on first access and then reused across binds.
     */
    private val viewContentImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewContentImage) }

    private val viewContentTitle by lazy { itemView.findViewById<TextView>(R.id.viewContentTitle) }

    private val viewContentVideoDuration by lazy { itemView.findViewById<TextView>(R.id.viewContentVideoDuration) }

    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(parent.inflate(R.layout.view_explore_video_small_item), glide)

    override fun bind(value: ExploreEntity) {
        // Milliseconds are shown as mm:ss, prefixed with hours when present, so 3725000 shows "1:02:05". A null
        // duration formats as zero.
        viewContentVideoDuration.text = dateFormat.formatDuration(value.duration ?: 0L)
        viewContentTitle.text = value.title

        // Cancels any request still in flight from a previous bind, so a stale image cannot land
        // on this entity's view.
        glide
                .clear(viewContentImage)

        glide
                .load(value.imageUrl)
                .applyCrop()
                .into(viewContentImage)

        // Subscriptions add up until unbind, so binding twice without an unbind makes one click
        // send two events.
        disposeBag += bindSelectVideoEvent(value)
                .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectVideoEvent(entity: ExploreEntity): Observable<SelectVideoEvent> {
        // Maps every click to a new event built from the entity captured when bind ran.
        return itemView
                .clicks()
                .map { SelectVideoEvent(entity.toVideoDetailBundle()) }
    }

}
