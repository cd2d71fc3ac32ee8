/*
 * Shows a treatment description's title as a tappable row that sends one of two illness-selection
 * events through BusManager. bind picks the event by whether the entity carries an
 * illnessDetailId. It keeps the single click subscription in disposeBag until unbind clears it.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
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

class TreatmentDescriptionIllnessViewHolder(view: View) :
    BaseTreatmentDescriptionViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_treatment_description_illness_item)
    )

    private val disposeBag by lazy { CompositeDisposable() }
    private val viewTreatmentDescriptionTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTreatmentDescriptionTitle) }

    override fun bind(value: TreatmentDescriptionEntity) {
        viewTreatmentDescriptionTitle.text = value.title
        // If illnessDetailId is set, a tap sends a SelectIllnessDetailEvent built from
        // toIllnessDetailInfoBundle. If it is null, a tap sends a SelectIllnessEvent built from
        // toIllnessDetailBundle. Both branches add exactly one subscription per bind.
        disposeBag += if (value.illnessDetailId != null) {
            bindSelectIllnessDetailEvent(value).subscribe(BusManager.Companion::send)
        } else {
            bindSelectIllnessEvent(value).subscribe(BusManager.Companion::send)
        }
    }

    override fun unbind() {
        // clear disposes the click subscription but leaves the bag usable, so the same holder can
        // be bound again after recycling.
        disposeBag.clear()
    }

    private fun bindSelectIllnessDetailEvent(value: TreatmentDescriptionEntity): Observable<SelectIllnessDetailEvent> {
        return itemView.clicks().map { SelectIllnessDetailEvent(value.toIllnessDetailInfoBundle()) }
    }

    private fun bindSelectIllnessEvent(value: TreatmentDescriptionEntity): Observable<SelectIllnessEvent> {
        return itemView.clicks().map { SelectIllnessEvent(value.toIllnessDetailBundle()) }
    }

}
