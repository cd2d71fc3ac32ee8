/*
 * Sets a ClinicDetailModel's data to the given url and its state to Operation(11), keeping every
 * other field of the incoming model.
 */
package com.quanoto.medikaynak.model.intent.detail.clinic

import com.quanoto.medikaynak.model.model.ClinicDetailModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadClinicDetailIntent(
  private val url: String
) : ReducerIntent<ClinicDetailModel>() {
  override fun invoke(o: ClinicDetailModel): ClinicDetailModel {
    return o.copy(
      state = Operation(11),
      data = url
    )
  }
}
