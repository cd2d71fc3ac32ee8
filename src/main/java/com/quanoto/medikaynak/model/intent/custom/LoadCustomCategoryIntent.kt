/*
 * Streams three reducers that take a CustomCategoryModel through empty data under Operation(11),
 * then the given category, then Idle with empty data.
 */
package com.quanoto.medikaynak.model.intent.custom

import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.model.CustomCategoryModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadCustomCategoryIntent(
  private val category: CategoryEntity
) : ObservableIntent<CustomCategoryModel>() {
  /**
   * Observable.just emits all three in order and then completes, so data holds the category only
   * between the second and third step.
   */
  override fun invoke(): Observable<(CustomCategoryModel) -> CustomCategoryModel> =
    Observable.just<(CustomCategoryModel) -> CustomCategoryModel>(
      { o -> o.copy(state = Operation(11), data = CategoryEntity.EMPTY) },
      { o -> o.copy(state = Operation(11), data = category) },
      { o -> o.copy(state = Idle, data = CategoryEntity.EMPTY) }
    )
}
