/*
 * Loads user notes for one digiPathId, starting from an optional cursor, and turns each repository
 * result into UserNoteModel reducers. Subclasses supply only the state number, which marks both
 * the opening reset and each successful load. The stream first clears the data and cursor. Then
 * each Resource becomes a result reducer followed by an Idle reducer, and a thrown error is mapped
 * the same way.
 */
package com.quanoto.medikaynak.model.intent.detail.digipath

import com.quanoto.medikaynak.common.repo.NoteRepository
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.model.UserNoteModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsLoadUserIntent(
  private val digiPathId: Long,
  private val cursor: String? = null,
  private val noteRepository: NoteRepository
) : ObservableIntent<UserNoteModel>() {

  abstract val state: Int

  override fun invoke(): Observable<(UserNoteModel) -> UserNoteModel> {
    // concatMap keeps the reducer pairs in the order resources arrive, and subscribeOn runs the
    // repository subscription on the io scheduler.
    return noteRepository
      .userNote(digiPathId = digiPathId, cursor = cursor)
      .concatMap(::success)
      .onErrorResumeNext(Function(::failure))
      .startWith(initial())
      .subscribeOn(Schedulers.io())
  }

  /**
   * After a success, the Idle reducer clears data and cursor again, so the loaded list exists only
   * in the preceding Operation state. A null data becomes an empty list.
   */
  private fun success(resource: Resource<out List<UserNoteEntity>>): Observable<(UserNoteModel) -> UserNoteModel> =
    when (resource) {
      is Resource.Success -> Observable.just(
        { o: UserNoteModel ->
          o.copy(
            state = Operation(state),
            data = resource.data ?: emptyList(),
            cursor = resource.cursor
          )
        },
        { o: UserNoteModel ->
          o.copy(
            state = Idle,
            data = emptyList(),
            cursor = null
          )
        }
      )
      is Resource.Failure -> Observable.just(
        { o: UserNoteModel -> o.copy(state = Failure(IOException(resource.messageFriendly))) },
        { o: UserNoteModel -> o.copy(state = Idle) }
      )
    }

  private fun failure(error: Throwable): Observable<(UserNoteModel) -> UserNoteModel> =
    Observable.just(
      { o: UserNoteModel -> o.copy(state = Failure(error = error)) },
      { o: UserNoteModel -> o.copy(state = Idle) }
    )

  private fun initial(): (UserNoteModel) -> UserNoteModel =
    { o: UserNoteModel ->
      o.copy(
        state = Operation(state),
        data = emptyList(),
        cursor = null
      )
    }
}
