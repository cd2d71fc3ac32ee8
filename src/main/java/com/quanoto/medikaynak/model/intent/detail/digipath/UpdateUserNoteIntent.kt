/*
 * Turns a repository note update into a stream of reducer functions over UserNoteDetailModel. The
 * stream starts with a busy state. A successful result then gives a busy state holding the
 * returned note, followed by a reset to Idle. A failed result or a stream error gives a Failure
 * state followed by Idle. Work subscribes on the io scheduler.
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
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class UpdateUserNoteIntent(private val digiPathId: Long, private val payload: AddOrUpdateNoteRequest,
                           private val noteRepository: NoteRepository) :
    ObservableIntent<UserNoteDetailModel>() {

    override fun invoke(): Observable<(UserNoteDetailModel) -> UserNoteDetailModel> {
        // startWith puts the initial reducer ahead of any repository emission, so the model shows
        // Operation(8) with an emptied note before the update completes.
        return noteRepository.updateUserNote(digiPathId, payload)
            .concatMap(success())
            .onErrorResumeNext(failure())
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(): Function<Resource<UserNoteEntity>, Observable<(UserNoteDetailModel) -> UserNoteDetailModel>> {
        return Function {
            // Each Resource becomes two reducers emitted in order, the second returning the state
            // to Idle; a Success with null data falls back to UserNoteEntity.EMPTY.
            when (it) {
                is Resource.Success -> Observable.just({ o ->
                    o.copy(state = Operation(8), data = it.data ?: UserNoteEntity.EMPTY)
                }, { o -> o.copy(state = Idle, data = UserNoteEntity.EMPTY) })
                is Resource.Failure -> Observable.just({ o ->
                    o.copy(state = Failure(IOException(it.messageFriendly)))
                }, { o -> o.copy(state = Idle) })
            }
        }
    }

    private fun failure(): Function<Throwable, Observable<(UserNoteDetailModel) -> UserNoteDetailModel>> {
        // Stream errors keep their original Throwable, whereas Resource.Failure wraps
        // messageFriendly in an IOException.
        return Function { err ->
            Observable.just({ o ->
                o.copy(state = Failure(err))
            }, { o -> o.copy(state = Idle) })
        }
    }

    private fun initial(): (UserNoteDetailModel) -> UserNoteDetailModel {
        return { o -> o.copy(Operation(8), data = UserNoteEntity.EMPTY) }
    }

}
