/*
 * Supplies RecyclerView rows for an injected observable list of TreatmentEntity items. It is
 * scoped per fragment rather than per activity and uses one layout kind.
 */
package com.quanoto.medikaynak.view.adapter.treatment

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.view.holder.treatment.BaseTreatmentViewHolder
import com.quanoto.medikaynak.view.holder.treatment.SimpleTreatmentViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class TreatmentAdapter @Inject
constructor(dataSet: ObservableList<TreatmentEntity>) :
        AbstractRecyclerViewAdapter<TreatmentEntity, BaseTreatmentViewHolder>(dataSet) {

    // viewType is ignored, so every row gets a new SimpleTreatmentViewHolder built on parent.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTreatmentViewHolder {
        return SimpleTreatmentViewHolder(parent)
    }
}
