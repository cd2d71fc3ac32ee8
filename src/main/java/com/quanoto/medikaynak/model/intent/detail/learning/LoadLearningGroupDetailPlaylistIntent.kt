/*
 * Hands a ready list of LearningGroupDetailEntity to a LearningGroupDetailPlaylistModel through
 * three ordered reducers, each copying the model it receives. This matches the info-model intent
 * but targets the playlist model.
 */
package com.quanoto.medikaynak.model.intent.detail.learning

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.model.model.LearningGroupDetailPlaylistModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * The list is used as given and only reaches the model through the second reducer.
 */
class LoadLearningGroupDetailPlaylistIntent(private val data: List<LearningGroupDetailEntity>) :
    ObservableIntent<LearningGroupDetailPlaylistModel>() {

    /**
     * The data is cleared, set, then cleared again with Idle. A renderer must take the list from
     * the second emitted state, because the third removes it.
     */
    override fun invoke(): Observable<(LearningGroupDetailPlaylistModel) -> LearningGroupDetailPlaylistModel> =
        Observable.just(
            { m: LearningGroupDetailPlaylistModel ->
                m.copy(
                    state = Operation(1),
                    data = emptyList()
                )
            },
            { m: LearningGroupDetailPlaylistModel ->
                m.copy(
                    state = Operation(1),
                    data = data
                )
            },
            { m: LearningGroupDetailPlaylistModel ->
                m.copy(
                    state = Idle,
                    data = emptyList()
                )
            }
        )
}
