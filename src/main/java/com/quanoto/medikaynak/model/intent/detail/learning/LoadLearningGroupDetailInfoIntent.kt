/*
 * Feeds a ready list of LearningGroupDetailEntity into a LearningGroupDetailInfoModel as three
 * reducers emitted in order, each copying the model it receives. No loading happens here; the list
 * is handed in and only passed along.
 */
package com.quanoto.medikaynak.model.intent.detail.learning

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.model.model.LearningGroupDetailInfoModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * The list is kept as given and only reaches the model through the second reducer.
 */
class LoadLearningGroupDetailInfoIntent(private val data: List<LearningGroupDetailEntity>) :
    ObservableIntent<LearningGroupDetailInfoModel>() {

    /**
     * The data is cleared, then set, then cleared again with Idle, so the list only sits on the
     * model in the state that the second reducer produces.
     */
    override fun invoke(): Observable<(LearningGroupDetailInfoModel) -> LearningGroupDetailInfoModel> =
        Observable.just(
            { m: LearningGroupDetailInfoModel ->
                m.copy(
                    state = Operation(1),
                    data = emptyList()
                )
            },
            { m: LearningGroupDetailInfoModel ->
                m.copy(
                    state = Operation(1),
                    data = data
                )
            },
            { m: LearningGroupDetailInfoModel ->
                m.copy(
                    state = Idle,
                    data = emptyList()
                )
            }
        )
}
