/*
 * Reducer that stores the given tab id as the model's data and sets state to Operation(1), keeping
 * other fields through copy.
 */
package com.quanoto.medikaynak.model.intent.detail.treatment

import com.quanoto.medikaynak.model.model.TreatmentDetailModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadTreatmentDetailIntent(private val tabId: Int) : ReducerIntent<TreatmentDetailModel>() {
    override fun invoke(o: TreatmentDetailModel): TreatmentDetailModel {
        return o.copy(state = Operation(1), data = tabId)
    }
}
