/*
 * Reduces a ConsultModel in one step, attaching the chosen category and marking an Operation(11)
 * state.
 */
package com.quanoto.medikaynak.model.intent.consult

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.model.ConsultModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadConsultCaseIntent(private val category: CategoryEntity) :
  ReducerIntent<ConsultModel>() {
  /**
   * Fields other than state and data carry over unchanged through copy.
   */
  override fun invoke(o: ConsultModel): ConsultModel =
    o.copy(state = Operation(11), data = category)
}
