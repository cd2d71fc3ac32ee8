/*
 * Shows a treatment's title in a list row and turns taps on it into SelectTreamentEvent values
 * passed to BusManager's send. The secondary constructor inflates the row layout into the parent.
 * bind sets the text and subscribes to clicks, and unbind clears that subscription before the
 * holder is reused.
 */
package com.quanoto.medikaynak.view.holder.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.event.treatment.SelectTreamentEvent
import com.quanoto.medikaynak.util.toTreatmentDetailBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

/**
 * Represent treatment data as simple way which include only title.
 *
 */
class SimpleTreatmentViewHolder(view: View) : BaseTreatmentViewHolder(view) {

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * The view lookup runs once, on first access, and is then cached.
     */
    private val viewTreatmentTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentTitle) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_treatment_simple_item))

    override fun bind(value: TreatmentEntity) {
        viewTreatmentTitle.text = value.title
        // The subscription is stored in disposeBag so that unbind can cancel it.
        disposeBag += bindSelectTreatmentEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear keeps disposeBag open, so later binds can still add subscriptions.
        disposeBag.clear()
    }

    /**
     * toTreatmentDetailBundle runs on every click, so each event carries a freshly built bundle
     * for the bound entity.
     */
    private fun bindSelectTreatmentEvent(value: TreatmentEntity): Observable<SelectTreamentEvent> = itemView.clicks()
        .map { SelectTreamentEvent(value.toTreatmentDetailBundle()) }

}
