/*
 * Loads user documents from the repository and turns each result into reducer functions over
 * UserDocumentModel. It first emits a reducer that marks an operation running and clears the data
 * and cursor. Each repository resource then yields a result reducer followed by one that sets
 * state back to Idle, and a thrown error becomes a Failure-then-Idle pair. Work is subscribed on
 * the io scheduler, and subclasses supply only the state code.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.model.UserDocumentModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

abstract class AbsUserDocumentIntent(
    private val cursor: String? = null,
    private val documentRepository: DocumentRepository
) : ObservableIntent<UserDocumentModel>() {

    /**
     * Operation code used in the Operation state by both the initial and success reducers.
     */
    abstract val state: Int

    override fun invoke(): Observable<UserDocumentModel.() -> UserDocumentModel> =
        documentRepository.userDocument(cursor = cursor)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<List<UserDocumentEntity>>): Observable<UserDocumentModel.() -> UserDocumentModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                {
                    copy(
                        state = Operation(this@AbsUserDocumentIntent.state, false),
                        data = resource.data ?: emptyList(),
                        cursor = resource.cursor
                    )
                },
                { copy(state = Idle, data = emptyList()) }
            )

            is Resource.Failure -> Observable.just(
                {
                    // A missing friendly message falls back to String.EMPTY.
                    copy(state = Failure(IOException(resource.messageFriendly ?: String.EMPTY)))
                },
                { copy(state = Idle) }
            )
        }

    /**
     * Errors end the repository stream here, and the replacement stream emits Failure, then Idle,
     * and completes.
     */
    private fun failure(error: Throwable): Observable<UserDocumentModel.() -> UserDocumentModel> =
        Observable.just(
            { copy(state = Failure(error)) },
            { copy(state = Idle) }
        )

    private fun initial(): UserDocumentModel.() -> UserDocumentModel = {
        copy(
            state = Operation(this@AbsUserDocumentIntent.state, false),
            data = emptyList(),
            cursor = null
        )
    }
}
