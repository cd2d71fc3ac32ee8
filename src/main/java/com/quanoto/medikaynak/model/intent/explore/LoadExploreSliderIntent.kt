/*
 * Emits three reducers in a fixed order so the slider model carries the given entity under
 * Operation(1) only in the middle step. Idle states holding ExploreEntity.EMPTY come before and
 * after it, so each invocation leaves the model cleared.
 */
package com.quanoto.medikaynak.model.intent.explore

import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.model.ExploreSliderModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadExploreSliderIntent(private val explore: ExploreEntity) : ObservableIntent<ExploreSliderModel>() {
    override fun invoke(): Observable<(ExploreSliderModel) -> ExploreSliderModel> = Observable.just(
        { exploreSliderModel -> exploreSliderModel.copy(state = Idle, data = ExploreEntity.EMPTY) },
        { exploreSliderModel -> exploreSliderModel.copy(state = Operation(1), data = explore) },
        { exploreSliderModel -> exploreSliderModel.copy(state = Idle, data = ExploreEntity.EMPTY) },
    )
}
