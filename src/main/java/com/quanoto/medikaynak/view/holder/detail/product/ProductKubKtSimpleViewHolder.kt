/*
 * Shows one KUB/KT product row with its title and caption, sends a DocumentEvent to BusManager on
 * each row click, and shows the matching magazine's download state and progress on a
 * StateImageButton. Both streams share one CompositeDisposable that bind fills and unbind clears,
 * so unbind has to run before the holder is bound to another entity.
 */
package com.quanoto.medikaynak.view.holder.detail.product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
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

class ProductKubKtSimpleViewHolder(
    view: View,
    private val proxy: MagazineDaoProxy,
    titleColor: Int
) : BaseProductKubKtViewHolder(view) {

    constructor(
        parent: ViewGroup,
        proxy: MagazineDaoProxy,
        titleColor: Int
    ) : this(parent.inflate(R.layout.view_product_kub_kt_simple_item), proxy, titleColor)

    private val disposeBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private val viewTextProductKubKtTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewTextProductKubKtTitle)
    }

    private val viewTextProductKubKtCaption: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewTextProductKubKtCaption)
    }

    private val viewProductKubKtStateButton: StateImageButton by lazy {
        itemView.findViewById<StateImageButton>(R.id.viewProductKubKtStateButton)
    }

    /**
     * The title colour is set once at construction, not in bind, so it stays the same for every
     * entity this holder shows.
     */
    init {
        viewTextProductKubKtTitle.setTextColor(titleColor)
    }

    /**
     * Each call adds two subscriptions to disposeBag, and they stay live until unbind clears them.
     */
    override fun bind(value: ProductKubKtEntity) {
        viewTextProductKubKtTitle.text = value.title
        viewTextProductKubKtCaption.text = value.caption
        disposeBag += bindDocumentEvent(value).subscribe { BusManager.send(it) }
        // A missing downloadUrl is looked up as String.EMPTY. An error becomes
        // MagazineEntity.EMPTY, which the filter drops, so a failure leaves the button as it was.
        disposeBag += proxy.notifyOnMagazineByDocumentUrl(value.downloadUrl ?: String.EMPTY)
            .async().onErrorReturn { MagazineEntity.EMPTY }.filter { it != MagazineEntity.EMPTY }
            .subscribe { render(it) }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun render(entity: MagazineEntity) {
        viewProductKubKtStateButton.setState(entity.state)
        // Multiplying by 1f keeps the division in floating point: progress 250 of contentSize 1000
        // gives 0.25, and a contentSize of 0 gives 0f instead of dividing by zero.
        viewProductKubKtStateButton.setProgress(if (entity.contentSize > 0) (1f * entity.progress) / entity.contentSize else 0f)
    }

    private fun bindDocumentEvent(entity: ProductKubKtEntity): Observable<DocumentEvent> {
        return itemView.clicks().map {
            DocumentEvent(
                entity.id ?: -1L,
                entity.downloadUrl ?: String.EMPTY,
                entity.title ?: String.EMPTY,
                1 // KUB/KT document type
            )
        }
    }
}
