/*
 * Deletes one user note of a digi path and turns the result into reducers for UserNoteModel.
 * Before any repository result arrives, the stream emits a reducer that sets operation 3 and
 * clears the list. Each repository outcome, and any error thrown by the stream, then yields a pair
 * of reducers: the first records the result, and the second returns the model to Idle. The whole
 * chain runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.model.UserNoteModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class DeleteUserNoteIntent(
    private val digiPathId: Long,
    private val noteId: Long,
    private val noteRepository: NoteRepository
) :
    ObservableIntent<UserNoteModel>() {

    override fun invoke(): Observable<(UserNoteModel) -> UserNoteModel> {
        // onErrorResumeNext converts a thrown error into reducers, so the caller sees a Failure
        // state followed by Idle instead of a terminated stream.
        return noteRepository
            .removeUserNote(digiPathId, noteId)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }


    /**
     * A Success becomes the returned entity plus cursor, followed by Idle with an empty list. A
     * Failure becomes an IOException carrying messageFriendly, followed by Idle.
     */
    private fun success(resource: Resource<UserNoteEntity>): Observable<(UserNoteModel) -> UserNoteModel> {
        return when (resource) {
            is Resource.Success -> Observable.just<(UserNoteModel) -> UserNoteModel>({
                // When data is null, UserNoteEntity.EMPTY is used, so the list always has exactly
                // one element.
                it.copy(
                    Operation(3),
                    listOf(resource.data ?: UserNoteEntity.EMPTY),
                    resource.cursor
                )
            }, {
                it.copy(Idle, emptyList())
            })
            is Resource.Failure -> Observable.just<(UserNoteModel) -> UserNoteModel>({
                it.copy(Failure(IOException(resource.messageFriendly)))
            }, {
                it.copy(Idle)
            })
        }
    }

    /*
         Errors
         */
    private fun failure(error: Throwable): Observable<(UserNoteModel) -> UserNoteModel> {
        // Same Failure-then-Idle pair as a Failure resource, but it keeps the original Throwable.
        return Observable.just<(UserNoteModel) -> UserNoteModel>({ it.copy(Failure(error)) }, { it.copy(Idle) })
    }

    /*
    init
    */
    private fun initial(): (UserNoteModel) -> UserNoteModel = { it.copy(Operation(3), emptyList()) }

}
