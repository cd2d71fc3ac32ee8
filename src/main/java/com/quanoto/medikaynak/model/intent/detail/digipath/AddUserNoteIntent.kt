/*
 * Turns adding a note to a digipath item into a stream of reducer functions over
 * UserNoteDetailModel, run on the IO scheduler. The initial reducer comes first, then each
 * repository Resource or stream error becomes a pair: an outcome state, then a reset to Idle.
 */
package com.quanoto.medikaynak.model.intent.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.model.UserNoteDetailModel
import com.quanoto.medikaynak.net.model.request.AddOrUpdateNoteRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class AddUserNoteIntent(
    private val digiPathId: Long,
    private val payload: AddOrUpdateNoteRequest,
    private val noteRepository: NoteRepository
) : ObservableIntent<UserNoteDetailModel>() {

    override fun invoke(): Observable<(UserNoteDetailModel) -> UserNoteDetailModel> {
        return noteRepository.addUserNote(
            digiPathId,
            payload
        )
            .concatMap { success(it) }
            .onErrorResumeNext(Function<Throwable, Observable<(UserNoteDetailModel) -> UserNoteDetailModel>> { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<UserNoteEntity>) = when (resource) {
        is Resource.Success -> Observable.just<(UserNoteDetailModel) -> UserNoteDetailModel>(
            { it.copy(Operation(4), resource.data ?: UserNoteEntity.EMPTY) },
            { it.copy(Idle, UserNoteEntity.EMPTY) }
        )
        is Resource.Failure -> Observable.just<(UserNoteDetailModel) -> UserNoteDetailModel>(
            { it.copy(state = Failure(IOException((resource.messageFriendly)))) },
            { it.copy(state = Idle) }
        )
    }

    private fun failure(error: Throwable) = Observable.just<(UserNoteDetailModel) -> UserNoteDetailModel>(
        { it.copy(state = Failure(error)) },
        { it.copy(state = Idle) }
    )

    private fun initial(): (UserNoteDetailModel) -> UserNoteDetailModel =
        { it.copy(Operation(4), UserNoteEntity.EMPTY) }

}
