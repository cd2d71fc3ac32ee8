/*
 * Reducer intent that returns a copy of the incoming PharmaDetailModel with state set to
 * Operation(11) and data replaced by the constructor's url.
 */
package com.quanoto.medikaynak.model.intent.detail.pharma

import com.quanoto.medikaynak.model.model.PharmaDetailModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadPharmaDetailIntent(private val url: String) : ReducerIntent<PharmaDetailModel>() {
    override fun invoke(o: PharmaDetailModel) =
        o.copy(
            state = Operation(11),
            data = url
        )
}
