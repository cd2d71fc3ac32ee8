/*
 * Reduces a SideEffectModel synchronously: invoke returns a copy whose state is Operation(11) and
 * whose data is the category given to the constructor.
 */
package com.quanoto.medikaynak.model.intent.effect

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.model.SideEffectModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadSideEffectIntent(
    private val category: CategoryEntity
) : ReducerIntent<SideEffectModel>() {

    override fun invoke(o: SideEffectModel): SideEffectModel {
        return o.copy(state = Operation(11), data = category)
    }
}
