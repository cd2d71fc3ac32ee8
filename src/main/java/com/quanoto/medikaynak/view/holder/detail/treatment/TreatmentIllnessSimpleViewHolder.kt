/*
 * Shows a treatment illness title in a list row and turns clicks on the row into events sent
 * through BusManager. bind sets the title, then subscribes one of two click streams, chosen by
 * whether the entity has an illness detail id, and each click maps to an event carrying a bundle
 * built from the entity. Each subscription is held in a shared composite disposable until unbind
 * clears it, so unbind should run before the holder is bound to another entity.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.model.event.detail.illness.SelectIllnessDetailEvent
import com.quanoto.medikaynak.model.event.detail.treatment.SelectIllnessEvent
import com.quanoto.medikaynak.util.toIllnessDetailBundle
import com.quanoto.medikaynak.util.toIllnessDetailInfoBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class TreatmentIllnessSimpleViewHolder : BaseTreatmentIllnessViewHolder {

    private val disposeBag by lazy { CompositeDisposable() }

    private val viewTreatmentIllnessTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentIllnessTitle) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_treatment_illness_simple_item))

    constructor(view: View) : super(view)

    override fun bind(value: TreatmentIllnessEntity) {
        viewTreatmentIllnessTitle.text = value.title
        // A non-null illnessDetailId sends SelectIllnessDetailEvent with the info bundle, and a
        // null one sends SelectIllnessEvent with the detail bundle.
        disposeBag += if (value.illnessDetailId != null) {
            bindSelectIllnessDetailEvent(value).subscribe(BusManager.Companion::send)
        } else {
            bindSelectIllnessEvent(value).subscribe(BusManager.Companion::send)
        }
    }

    override fun unbind() {
        // clear, not dispose, keeps the bag usable, so the next bind can add its subscription.
        disposeBag.clear()
    }

    private fun bindSelectIllnessDetailEvent(value: TreatmentIllnessEntity): Observable<SelectIllnessDetailEvent> {
        // The bundle is built on each click from the entity captured at bind time.
        return itemView.clicks()
            .map { SelectIllnessDetailEvent(value.toIllnessDetailInfoBundle()) }
    }

    private fun bindSelectIllnessEvent(value: TreatmentIllnessEntity): Observable<SelectIllnessEvent> {
        return itemView.clicks()
            .map { SelectIllnessEvent(value.toIllnessDetailBundle()) }
    }
}
