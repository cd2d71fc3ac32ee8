/*
 * Deletes one user document through the repository and turns the outcome into a stream of state
 * reducers for UserDocumentModel. A reducer setting Operation(3) with empty data is emitted first.
 * Each Resource the repository emits then becomes a pair of reducers: a result state followed by a
 * return to Idle. Thrown errors become the same Failure-then-Idle pair instead of ending the
 * stream. Subscription runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.model.UserDocumentModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveUserDocumentIntent(
    private val documentId: Long,
    private val documentRepository: DocumentRepository
) : ObservableIntent<UserDocumentModel>() {
    /**
     * concatMap emits each Resource's reducer pair in the order the repository emits them.
     * onErrorResumeNext sits after concatMap, so it also catches errors raised while mapping.
     */
    override operator fun invoke(): Observable<(UserDocumentModel) -> UserDocumentModel> {
        return documentRepository
            .removeUserDocument(documentId)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success publishes the removed entity as a one-element list, using EMPTY when data is null,
     * then clears the list. A Failure wraps messageFriendly in an IOException and keeps the
     * current data.
     */
    private fun success(resource: Resource<UserDocumentEntity>): Observable<(UserDocumentModel) -> UserDocumentModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { state: UserDocumentModel ->
                    state.copy(
                        state = Operation(3),
                        data = listOf(resource.data ?: UserDocumentEntity.EMPTY)
                    )
                }, { state: UserDocumentModel -> state.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { state: UserDocumentModel -> state.copy(state = Failure(IOException(resource.messageFriendly))) },
                { state: UserDocumentModel -> state.copy(state = Idle) }
            )
        }
    }

    /**
     * The Idle reducer here leaves data untouched.
     */
    private fun failure(error: Throwable): Observable<(UserDocumentModel) -> UserDocumentModel> {
        return Observable.just(
            { state: UserDocumentModel -> state.copy(state = Failure(error)) },
            { state: UserDocumentModel -> state.copy(state = Idle) }
        )
    }

    private fun initial(): (UserDocumentModel) -> UserDocumentModel {
        return { state: UserDocumentModel -> state.copy(state = Operation(3), data = emptyList()) }
    }
}
