/*
 * Shows a treatment article as an image and a title in a recycled list row, and turns taps on the
 * row into article-selection events sent through BusManager. bind loads the image through Glide
 * after clearing any earlier request, sets the title, and subscribes to a click stream whose
 * subscription is kept in disposeBag. unbind clears that bag, so bind and unbind must alternate
 * for each recycled item.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class TreatmentArticleSmallViewHolder(view: View, private val glide: GlideRequests) :
    BaseTreatmentArticleViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_treatment_article_small_item),
        glide
    )

    private val disposeBag by lazy { CompositeDisposable() }
    private val viewTreatmentArticleImage: AspectImageView by lazy { itemView.findViewById<AspectImageView>(R.id.viewTreatmentArticleImage) }
    private val viewTreatmentArticleTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentArticleTitle) }

    override fun bind(value: TreatmentArticleEntity) {
        // Clearing first stops a load still running for the previous item from landing in this
        // recycled image view.
        glide.clear(viewTreatmentArticleImage)
        glide.load(value.imageUrl).applyCrop().into(viewTreatmentArticleImage)
        viewTreatmentArticleTitle.text = value.title
        disposeBag += bindSelectArticleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectArticleEvent(entity: TreatmentArticleEntity): Observable<SelectArticleEvent> {
        // The bundle is built inside map, so it is made on each click, not at bind time.
        return itemView.clicks().map { SelectArticleEvent(entity.toArticleDetailBundle()) }
    }
}
