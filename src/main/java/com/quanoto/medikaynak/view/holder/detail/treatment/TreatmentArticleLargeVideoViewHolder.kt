/*
 * Shows one treatment article as a large video row with its date, video count, image, title and
 * caption. Each click on the whole row becomes a SelectVideoEvent that is sent through BusManager.
 * bind fills the views and subscribes to the row's clicks, and the subscription is kept in
 * disposeBag. unbind clears that bag, so bind and unbind have to alternate when the holder is
 * reused. The view lookups and the date formatter are lazy, so they are resolved on the first
 * bind.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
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

class TreatmentArticleLargeVideoViewHolder constructor(
        view: View,
        private val glide: GlideRequests)
    : BaseTreatmentArticleViewHolder(view) {

    private val context: Context by lazy { itemView.context }
    /**
     * Holds the click subscription from the current bind until unbind clears it.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    @delegate:SuppressLint("SimpleDateFormat")
    private val dateFormat: SimpleDateFormat by lazy {
        // Day.month.year with dots, so noon on 5 March 2024 in local time prints as 05.03.2024.
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }

    private val viewTreatmentArticleImage by lazy {
        itemView.findViewById<AspectImageView>(R.id.viewTreatmentArticleImage)
    }

    private val viewTreatmentArticleTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewTreatmentArticleTitle)
    }

    private val viewTreatmentArticleCaption by lazy {
        itemView.findViewById<TextView>(R.id.viewTreatmentArticleCaption)
    }

    private val viewTreatmentArticleVideoCount by lazy {
        itemView.findViewById<TextView>(R.id.viewTreatmentArticleVideoCount)
    }

    private val viewTreatmentArticleDate by lazy {
        itemView.findViewById<TextView>(R.id.viewTreatmentArticleDate)
    }

    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(view = parent.inflate(R.layout.view_treatment_article_video_large_item)
            , glide = glide)

    @SuppressLint("SetTextI18n")
    override fun bind(value: TreatmentArticleEntity) {
        value.date.let {
            // A missing date falls back to 0L, which is the epoch, so the row still shows a date
            // and not blank text.
            val date = Date(it ?: 0L)
            viewTreatmentArticleDate.text = dateFormat.format(date)
        }

        // A missing count is passed as 0, so the format string always gets a number.
        viewTreatmentArticleVideoCount.text = context.getString(
                R.string.str_video_count_format
                , value.videoCount ?: 0
        )

        // Cancels any pending load for this recycled image view so that an earlier row's image
        // cannot land here.
        glide.clear(viewTreatmentArticleImage)
        glide.load(value.imageUrl)
                .applyCrop()
                .into(viewTreatmentArticleImage)

        viewTreatmentArticleTitle.text = value.title
        viewTreatmentArticleCaption.text = value.caption

        // Adds one subscription per bind. Without the clear in unbind, a reused holder would send
        // one event per old subscription on each click.
        disposeBag += bindSelectVideoEvent(value).subscribe(BusManager::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectVideoEvent(entity: TreatmentArticleEntity): Observable<SelectVideoEvent> {
        // The bundle is built on each click from the entity captured at bind time.
        return itemView.clicks().map {
            SelectVideoEvent(entity.toVideoDetailBundle())
        }
    }
}
