/*
 * Turns a fixed list of pickables into a short stream of model reducers.
 */
package com.quanoto.medikaynak.model.intent.pickable

import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.model.PickableModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPickableIntent(private val data: List<Pickable>) :
        ObservableIntent<PickableModel>() {

    /**
     * Emits two reducers in order: the first shows the data under Operation(1), and the second
     * returns to Idle and clears the list.
     */
    override fun invoke() = Observable.just(
            { o: PickableModel -> o.copy(state = Operation(1), data = data) },
            { o: PickableModel -> o.copy(state = Idle, data = emptyList()) }
    )
}
