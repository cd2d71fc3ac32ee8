/*
 * Renders one pharma row's title and caption and turns each tap on the row into a
 * SelectPharmaEvent carrying the entity's detail bundle, sent through BusManager. bind fills the
 * texts and adds the click subscription to a CompositeDisposable that lives as long as the holder.
 * unbind clears that bag, so bind and unbind are expected to alternate; otherwise each rebind
 * stacks another click subscription on the same view.
 */
package com.quanoto.medikaynak.view.holder.detail.pharma

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.model.event.detail.pharma.SelectPharmaEvent
import com.quanoto.medikaynak.util.toPharmaDetailBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class PharmaListItemViewHolder(view: View) : BasePharmaListViewHolder(view) {

    constructor(parent: ViewGroup): this(parent.inflate(R.layout.view_pharma_list_item))

    private val disposeBag by lazy { CompositeDisposable() }

    private val viewTextPharmaTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextPharmaTitle) }
    private val viewTextPharmaCaption: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextPharmaCaption) }

    override fun bind(value: PharmaEntity) {
        viewTextPharmaTitle.text = value.title
        viewTextPharmaCaption.text = value.caption

        // The subscription stays in disposeBag until unbind clears it.
        disposeBag += bindSelectPharmaEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectPharmaEvent(value: PharmaEntity): Observable<SelectPharmaEvent> {
        // The entity is captured when bind runs, so a tap reports the item bound at that moment.
        return itemView.clicks().map {
            SelectPharmaEvent(value.toPharmaDetailBundle())
        }
    }

}
