/*
 * Vertical-list counterpart of the horizontal thumbnail holder, built on the vertical item layout.
 * bind shows the one-based page number and bitmap, then routes each item click as a selection
 * event for the bound entity to BusManager. Click subscriptions pile up in the disposable bag
 * until unbind clears them, so bind and unbind must alternate.
 */
package com.quanoto.medikaynak.view.holder.pdf

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import com.quanoto.medikaynak.model.event.pdf.SelectPdfPageThumbnailEvent
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class PdfPageThumbnailVerticalViewHolder(view: View) : BasePdfPageThumbnailViewHolder(view) {

    private val disposeBag by lazy { CompositeDisposable() }

    private val viewPageNumberText: TextView by lazy { itemView.findViewById<TextView>(R.id.viewPageNumberText) }
    private val viewPageThumbnailImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewPageThumbnailImage) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_page_thumbnail_vertical_item))

    override fun bind(value: PDFPageThumbnailEntity) {
        // The page index is zero-based, so page 4 is labelled "5".
        viewPageNumberText.text = "${value.page + 1}"

        viewPageThumbnailImage.setImageBitmap(value.thumbnail)

        // Each bind adds one more subscription to the bag, and only unbind removes them.
        disposeBag += bindSelectPdfPageEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectPdfPageEvent(entity: PDFPageThumbnailEntity): Observable<SelectPdfPageThumbnailEvent> {
        // The entity is captured when bind runs, so each click reports the page that was bound at
        // that time.
        return itemView.clicks().map { SelectPdfPageThumbnailEvent(entity) }
    }
}
