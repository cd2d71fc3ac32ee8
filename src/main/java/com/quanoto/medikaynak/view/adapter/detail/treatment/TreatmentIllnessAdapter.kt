/*
 * Shows treatment illness entities from an observable list with a single row layout.
 */
package com.quanoto.medikaynak.view.adapter.detail.treatment

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.view.holder.detail.treatment.BaseTreatmentIllnessViewHolder
import com.quanoto.medikaynak.view.holder.detail.treatment.TreatmentIllnessSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class TreatmentIllnessAdapter @Inject constructor(dataSet: ObservableList<TreatmentIllnessEntity>)
    : AbstractRecyclerViewAdapter<TreatmentIllnessEntity, BaseTreatmentIllnessViewHolder>(dataSet) {

    /**
     * Without a getItemViewType override, viewType is ignored here, so every row gets a new
     * TreatmentIllnessSimpleViewHolder built from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTreatmentIllnessViewHolder =
        TreatmentIllnessSimpleViewHolder(parent)
}
