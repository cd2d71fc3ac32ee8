/*
 * Fills a large treatment article list item from a TreatmentArticleEntity: it loads the image
 * through Glide with a crop, sets the title and caption, and sends a SelectArticleEvent on
 * BusManager when the item is clicked. Each bind adds a click subscription to disposeBag, and
 * unbind clears it, so unbind must run before the holder is bound again.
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

class TreatmentArticleLargeViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseTreatmentArticleViewHolder(view) {

    private val disposeBag by lazy { CompositeDisposable() }

    private val viewTreatmentArticleImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewTreatmentArticleImage) }
    private val viewTreatmentArticleTitle by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentArticleTitle) }
    private val viewTreatmentArticleCaption by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentArticleCaption) }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(R.layout.view_treatment_article_large_item),
        glide
    )

    override fun bind(value: TreatmentArticleEntity) {
        // Cancels any load still aimed at this recycled view, so an image for an earlier entity
        // cannot land after the new one is bound.
        glide.clear(viewTreatmentArticleImage)
        glide
            .load(value.imageUrl)
            .applyCrop()
            .into(viewTreatmentArticleImage)
        viewTreatmentArticleTitle.text = value.title
        viewTreatmentArticleCaption.text = value.caption

        // If two binds happen without an unbind between them, both subscriptions stay alive and
        // one click sends one event per bound entity.
        disposeBag += bindSelectArticleEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear, unlike dispose, leaves the bag open to the next bind's subscription.
        disposeBag.clear()
    }

    private fun bindSelectArticleEvent(entity: TreatmentArticleEntity): Observable<SelectArticleEvent> {
        return itemView
            .clicks()
            .map { SelectArticleEvent(entity.toArticleDetailBundle()) }
    }
}
