/*
 * Removes one user note through the repository and turns the outcome into a stream of reducer
 * functions over UserNoteDetailModel. Subscribers first get the initial reducer, then a result
 * reducer, then one that resets state to Idle. Repository errors and Resource.Failure both end as
 * Failure followed by Idle. The work subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.model.UserNoteDetailModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveUserNoteIntent(
        private val digiPathId: Long,
        private val noteId: Long,
        private val noteRepository: NoteRepository
) : ObservableIntent<UserNoteDetailModel>() {

    override fun invoke(): Observable<(UserNoteDetailModel) -> UserNoteDetailModel> {
        // concatMap keeps each resource's two reducers in order, and onErrorResumeNext turns a
        // thrown error into the same Failure-then-Idle pair so subscribers never receive an error.
        return noteRepository.removeUserNote(digiPathId, noteId)
                .concatMap { success(it) }
                .onErrorResumeNext(Function { failure(it) })
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * On success the first reducer carries the returned entity, or EMPTY when data is null; the
     * second resets it to EMPTY with Idle.
     */
    private fun success(resource: Resource<UserNoteEntity>): Observable<(UserNoteDetailModel) -> UserNoteDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just<(UserNoteDetailModel) -> UserNoteDetailModel>(
                    { it.copy(Operation(3), resource.data ?: UserNoteEntity.EMPTY) },
                    { it.copy(Idle, UserNoteEntity.EMPTY) })
            is Resource.Failure -> Observable.just<(UserNoteDetailModel) -> UserNoteDetailModel>(
                    { it.copy(state = Failure(IOException(resource.messageFriendly))) },
                    { it.copy(state = Idle) })
        }
    }

    private fun failure(error: Throwable): Observable<(UserNoteDetailModel) -> UserNoteDetailModel> {
        return Observable.just<(UserNoteDetailModel) -> UserNoteDetailModel>(
                { it.copy(state = Failure(error)) },
                { it.copy(state = Idle) })
    }

    /**
     * Emitted before any repository result.
     */
    private fun initial(): (UserNoteDetailModel) -> UserNoteDetailModel {
        return { it.copy(Operation(3), UserNoteEntity.EMPTY) }
    }
}
