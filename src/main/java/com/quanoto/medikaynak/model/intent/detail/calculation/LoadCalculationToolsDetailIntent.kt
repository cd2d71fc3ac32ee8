/*
 * Builds a CalculationToolsDetailModel from constructor values alone, with no fetch. It emits
 * three reducers in a fixed order. Each one copies the incoming model: first it is reset, then it
 * is filled with one CalculationToolsEntity, then it returns to Idle.
 */
package com.quanoto.medikaynak.model.intent.detail.calculation

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.model.CalculationToolsDetailModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadCalculationToolsDetailIntent(
  private val title: String,
  private val caption: String,
  private val url: String,
  private val id: Long,
  private val tag: TagEntity
) : ObservableIntent<CalculationToolsDetailModel>() {

  override fun invoke(): Observable<(CalculationToolsDetailModel) -> CalculationToolsDetailModel> {

    val clearReducer = { o: CalculationToolsDetailModel ->
      o.copy(
        state = Operation(1),
        data = CalculationToolsEntity.EMPTY
      )
    }

    // Shares Operation(1) with the clear step, so only the data field tells the empty model from
    // the filled one.
    val fillReducer = { o: CalculationToolsDetailModel ->
      o.copy(
        state = Operation(1),
        data = CalculationToolsEntity(id = id, title = title, caption = caption, url = url, tag = tag)
      )
    }

    // Idle also resets data to EMPTY, so the filled entity is visible only until this reducer
    // runs.
    val idleReducer = { o: CalculationToolsDetailModel ->
      o.copy(state = Idle, data = CalculationToolsEntity.EMPTY)
    }

    return Observable
      .just(clearReducer,fillReducer,idleReducer)
  }
}
