/*
 * Fills a small video item of the treatment article list from a TreatmentArticleEntity: it shows
 * the formatted duration and the title, loads the image through Glide with a crop, and sends a
 * SelectVideoEvent on BusManager when the item is clicked. The click subscription lives in
 * disposeBag from bind until unbind clears it, so each bind needs a matching unbind before the
 * holder is reused.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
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

class TreatmentArticleSmallVideoViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseTreatmentArticleViewHolder(view) {

    /**
     * The bag is created on first use and reused across binds; unbind empties it with clear, so it
     * still accepts later subscriptions.
     */
    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * "mm:ss" in UTC gives the minutes and seconds of a duration; formatDuration puts the whole
     * hours in front, so 125000 ms gives "02:05" and 3725000 ms gives "1:02:05".
     */
    private val dateFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }

    private val viewTreatmentArticleImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewTreatmentArticleImage) }
    private val viewTreatmentArticleTitle by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentArticleTitle) }
    private val viewTreatmentArticleVideoDuration by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentArticleVideoDuration) }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_treatment_article_video_small_item),
        glide
    )

    override fun bind(value: TreatmentArticleEntity) {
        // A null duration is formatted as 0 ms.
        viewTreatmentArticleVideoDuration.text = dateFormat.formatDuration(value.duration ?: 0L)
        viewTreatmentArticleTitle.text = value.title
        // Stops a load from an earlier bind of this recycled view before the new image request
        // starts.
        glide.clear(viewTreatmentArticleImage)
        glide
            .load(value.imageUrl)
            .applyCrop()
            .into(viewTreatmentArticleImage)

        // Two binds without an unbind leave two subscriptions, and one click then sends a
        // SelectVideoEvent for each.
        disposeBag += bindSelectVideoEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectVideoEvent(entity: TreatmentArticleEntity): Observable<SelectVideoEvent> {
        // The event's bundle is built at click time from the entity captured by this bind.
        return itemView
            .clicks()
            .map { SelectVideoEvent(entity.toVideoDetailBundle()) }
    }
}
