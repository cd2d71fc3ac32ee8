/*
 * Turns a MedikalRequest into a stream of reducer functions that update MedikalModel. A reducer
 * that sets Operation(6) and clears request comes first. Each repository result then becomes a
 * result reducer followed by one that returns the state to Idle. A thrown error yields Failure
 * then Idle instead of ending the stream. The work is subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.medikal

import com.quanoto.medikaynak.common.repo.MedikalRepository
import com.quanoto.medikaynak.model.model.MedikalModel
import com.quanoto.medikaynak.net.model.request.MedikalRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RequestMedikalIntent(private val payload: MedikalRequest, private val medikalRepository: MedikalRepository) : ObservableIntent<MedikalModel>() {
        override operator fun invoke(): Observable<(MedikalModel) -> MedikalModel> {
        return medikalRepository.medical(payload)
                .concatMap {
                    success(it)
                }
                .onErrorResumeNext(Function {
                    failure(it)
                })
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }
    private fun success(it: Resource<Boolean>): Observable<(MedikalModel) -> MedikalModel> {
        return when (it) {
            is Resource.Success -> {
                Observable.just(
                        { o: MedikalModel
                            -> o.copy(state = Operation(6), request = it.data ?: false)
                        },
                        { o: MedikalModel
                            -> o.copy(state = Idle, request = false)
                        })
            }
            is Resource.Failure -> {
                Observable.just(
                        { o: MedikalModel
                            -> o.copy(state = Failure(IOException(it.messageFriendly)))
                        },
                        { o: MedikalModel
                            -> o.copy(state = Idle)
                        })
            }
        }
    }
    private fun failure(it: Throwable): Observable<(MedikalModel) -> MedikalModel> {
        return Observable.just(
                { o: MedikalModel -> o.copy(state = Failure(it)) },
                { o: MedikalModel -> o.copy(state = Idle) }
        )
    }
    private fun initial(): (MedikalModel) -> MedikalModel {
        // Clearing request here keeps an earlier true result from showing while the new call runs.
        return { o: MedikalModel -> o.copy(state = Operation(6), request = false) }
    }
}
