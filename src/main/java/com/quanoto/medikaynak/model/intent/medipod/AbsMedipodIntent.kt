/*
 * Loads podcasts from MedipodRepository, starting at an optional cursor, and emits a stream of
 * MedipodModel reducers. The stream first marks the model as running this subclass's operation
 * with an empty list. Each repository response or thrown error then becomes two reducers: a result
 * or failure state, then a return to Idle.
 */
package com.quanoto.medikaynak.model.intent.medipod

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.model.MedipodModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsMedipodIntent(
    private val cursor: String? = null,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<MedipodModel>() {

    /**
     * Subclass-chosen code carried by Operation in the loading and success states.
     */
    abstract val state: Int

    override fun invoke(): Observable<(MedipodModel) -> MedipodModel> {
        // Runs on the io scheduler; a thrown repository error is switched to failure instead of
        // ending the stream with an error.
        return medipodRepository.podcasts(cursor)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(response: Resource<List<MedipodEntity>>): Observable<(MedipodModel) -> MedipodModel> {
        // Success sets the data and next cursor, then Idle with an empty list, so entities appear
        // in one emission only; a Failure resource becomes an IOException with its friendly
        // message.
        return when (response) {
            is Resource.Success -> Observable.just<MedipodModel.() -> MedipodModel>(
                { copy(Operation(this@AbsMedipodIntent.state), response.data ?: emptyList(), response.cursor) },
                { copy(Idle, emptyList<MedipodEntity>()) }
            )
            is Resource.Failure -> Observable.just<MedipodModel.() -> MedipodModel>(
                { copy(Failure(IOException(response.messageFriendly))) },
                { copy(Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(MedipodModel) -> MedipodModel> {
        return Observable.just<MedipodModel.() -> MedipodModel>(
            { copy(Failure(error)) },
            { copy(Idle) }
        )
    }

    private fun initial(): MedipodModel.() -> MedipodModel {
        return {
            copy(Operation(this@AbsMedipodIntent.state), emptyList<MedipodEntity>())
        }
    }

}
