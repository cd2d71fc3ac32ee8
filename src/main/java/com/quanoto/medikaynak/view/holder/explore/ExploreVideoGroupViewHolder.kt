/*
 * Binds one explore entry into a list row. It shows the formatted date, the video count, a cropped
 * image loaded through Glide, the title and the caption, and turns taps on the whole row into a
 * SelectVideoEvent sent on BusManager. Each bind adds a click subscription to one
 * CompositeDisposable that the holder keeps for its lifetime. Unbind clears that disposable, so it
 * must run before the holder is rebound, or taps would also send events for entries shown earlier.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.util.toVideoDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ExploreVideoGroupViewHolder(
        view: View,
        private val glide: GlideRequests
) : BaseExploreViewHolder(view) {

    private val context by lazy { itemView.context }
    private val disposeBag by lazy { CompositeDisposable() }
    private val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

    private val viewContentImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewContentImage) }
    private val viewContentTitle by lazy { itemView.findViewById<TextView>(R.id.viewContentTitle) }
    private val viewContentCaption by lazy { itemView.findViewById<TextView>(R.id.viewContentCaption) }
    private val viewContentVideoCount by lazy { itemView.findViewById<TextView>(R.id.viewContentVideoCount) }
    private val viewContentDate by lazy { itemView.findViewById<TextView>(R.id.viewContentDate) }

    /**
     * Inflates the item layout into the parent, letting adapters build the holder from just a
     * ViewGroup.
     */
    constructor(parent: ViewGroup, glide: GlideRequests) : this(
            view = parent.inflate(R.layout.view_explore_video_group_item),
            glide = glide
    )

    override fun bind(value: ExploreEntity) {
        // A null date falls back to epoch millisecond 0, so the row shows the epoch day rather
        // than failing.
        val exploreDate = Date(value.date ?: 0L)
        viewContentDate.text = dateFormat.format(exploreDate)
        // A null count is shown as 0 through the format string.
        viewContentVideoCount.text = context.getString(R.string.str_video_count_format, value.videoCount ?: 0)

        // Cancels any load still pending from an earlier bind of this recycled view, so an old
        // image cannot land over the new one.
        glide.clear(viewContentImage)
        glide.load(value.imageUrl).applyCrop().into(viewContentImage)

        viewContentTitle.text = value.title
        viewContentCaption.text = value.caption
        disposeBag += bindSelectVideoEvent(value)
                .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The bundle is built on each tap from the entity captured at bind time.
     */
    private fun bindSelectVideoEvent(entity: ExploreEntity): Observable<SelectVideoEvent> = itemView.clicks()
            .map { SelectVideoEvent(entity.toVideoDetailBundle()) }
}
