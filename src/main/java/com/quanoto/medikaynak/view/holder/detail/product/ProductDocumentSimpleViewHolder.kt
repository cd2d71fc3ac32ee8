/*
 * Shows one product document as a numbered row with its title and a state button that follows the
 * magazine record stored for the document's URL. bind fills the texts, sends each row click to
 * BusManager as a DocumentEvent, and subscribes to magazine updates that render draws on the
 * button. Both subscriptions share one bag that unbind clears, so unbind must run before the
 * holder is bound again.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.event.DocumentEvent
import com.quanoto.medikaynak.util.async
import com.quanoto.medikaynak.widget.StateImageButton

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ProductDocumentSimpleViewHolder(view: View,
                                      private val proxy: MagazineDaoProxy) : BaseProductDocumentViewHolder(view) {

    /**
     * clear() in unbind disposes the subscriptions of the last bind but keeps the bag usable for
     * the next one.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val viewTextProductDocumentTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewTextProductDocumentTitle)
    }

    private val viewTextProductDocumentCaption by lazy {
        itemView.findViewById<TextView>(R.id.viewTextProductDocumentCaption)
    }

    private val viewProductDocumentStateButton by lazy {
        itemView.findViewById<StateImageButton>(R.id.viewProductDocumentStateButton)
    }

    constructor(parent: ViewGroup,
                proxy: MagazineDaoProxy) : this(
        parent.inflate(R.layout.view_product_document_simple_item),
        proxy)

    override fun bind(value: ProductDocumentEntity) {
        // Rows are numbered from one, so adapter position 0 shows "1.".
        viewTextProductDocumentCaption.text = "${adapterPosition + 1}."

        viewTextProductDocumentTitle.text = value.title

        disposeBag += bindDocumentEvent(value)
            .subscribe(BusManager.Companion::send)

        // A null URL is looked up as an empty string; errors turn into EMPTY and are filtered out,
        // so a failed lookup leaves the button unchanged.
        disposeBag += proxy.notifyOnMagazineByDocumentUrl(value.downloadUrl ?: String.EMPTY)
            .async()
            .onErrorReturn { MagazineEntity.EMPTY }
            .filter { it != MagazineEntity.EMPTY }
            .subscribe(this::render)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun render(entity: MagazineEntity) {
        viewProductDocumentStateButton.setState(entity.state)
        // Progress is a fraction, e.g. 250 of 1000 gives 0.25; a zero contentSize gives 0 instead
        // of dividing by zero.
        viewProductDocumentStateButton.setProgress(if (entity.contentSize > 0) entity.progress.toFloat() / entity.contentSize else 0f)
    }

    private fun bindDocumentEvent(entity: ProductDocumentEntity): Observable<DocumentEvent> {
        return itemView.clicks()
                .map {
                    // A missing id falls back to -1 and a missing URL or title to an empty string,
                    // so every click still yields an event.
                    DocumentEvent(entity.id ?: -1L,
                            entity.downloadUrl ?: String.EMPTY,
                            entity.title ?: String.EMPTY,
                            2)
                }
    }

}
