/*
 * Turns the repository's medical data stream into a stream of reducer functions, each mapping a
 * MedikalModel to its next state. invoke first emits a loading reducer, then maps each emitted
 * Resource to a pair of reducers: one that applies the result or the failure, then one that
 * returns the state to Idle. Stream errors become the same failure-then-Idle pair, and the
 * subscription runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.medikal

import com.quanoto.medikaynak.common.repo.MedikalRepository
import com.quanoto.medikaynak.model.entity.MedikalEntity
import com.quanoto.medikaynak.model.model.MedikalModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadMedikalIntent(private val medikalRepository: MedikalRepository) :
    ObservableIntent<MedikalModel>() {

    override fun invoke(): Observable<(MedikalModel) -> MedikalModel> {
        // concatMap keeps each reducer pair in emission order; once an upstream error is turned
        // into the failure pair by onErrorResumeNext, the stream ends.
        return medikalRepository.medical()
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<MedikalEntity>): Observable<(MedikalModel) -> MedikalModel> {
        return when (resource) {
            is Resource.Success -> {
                // The second reducer sets data back to EMPTY along with Idle, so loaded data stays
                // in the model only between these two emissions.
                Observable.just(
                    { model: MedikalModel ->
                        model.copy(
                            state = Operation(1),
                            data = resource.data ?: MedikalEntity.EMPTY
                        )
                    },
                    { model: MedikalModel ->
                        model.copy(
                            state = Idle,
                            data = MedikalEntity.EMPTY
                        )
                    }
                )
            }
            is Resource.Failure -> {
                // The friendly message is wrapped in an IOException so the Failure state holds a
                // Throwable, just as it does for stream errors.
                Observable.just(
                    { model: MedikalModel -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { model: MedikalModel -> model.copy(state = Idle) }
                )
            }
        }
    }

    private fun failure(error: Throwable): Observable<(MedikalModel) -> MedikalModel> {
        return Observable.just(
            { model: MedikalModel -> model.copy(state = Failure(error)) },
            { model: MedikalModel -> model.copy(state = Idle) }
        )
    }

    /**
     * startWith emits this reducer before any repository result, so the model shows Operation(1)
     * with EMPTY data while loading.
     */
    private fun initial(): (MedikalModel) -> MedikalModel {
        return { model ->
            model.copy(
                state = Operation(1),
                data = MedikalEntity.EMPTY
            )
        }
    }
}
