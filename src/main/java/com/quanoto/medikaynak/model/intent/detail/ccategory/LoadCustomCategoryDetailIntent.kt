/*
 * Copies the detail entity's url into the model's data and sets the state to Operation(11), in one
 * synchronous reducer.
 */
package com.quanoto.medikaynak.model.intent.detail.ccategory

import com.quanoto.medikaynak.model.entity.CustomCategoryDetailEntity
import com.quanoto.medikaynak.model.model.CustomCategoryDetailModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent
import org.fs.architecture.mvi.util.EMPTY

class LoadCustomCategoryDetailIntent(
  private val customCategoryDetial: CustomCategoryDetailEntity
) : ReducerIntent<CustomCategoryDetailModel>() {

  override fun invoke(o: CustomCategoryDetailModel): CustomCategoryDetailModel {
    // A null url becomes String.EMPTY, so data is never null after this reducer.
    return o.copy(
      state = Operation(11),
      data = customCategoryDetial.url ?: String.EMPTY
    )
  }
}
