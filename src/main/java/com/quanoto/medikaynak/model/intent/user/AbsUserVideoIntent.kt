/*
 * Builds the reducer stream that loads the user's videos into a UserVideoModel. invoke first emits
 * a reset reducer. It then turns each repository Resource into a result reducer followed by an
 * Idle reducer, and turns a stream error into Failure then Idle. Subclasses supply only the state
 * code and, optionally, the cursor.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.model.UserVideoModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

abstract class AbsUserVideoIntent(
    private val cursor: String? = null,
    private val videoRepository: VideoRepository
) : ObservableIntent<UserVideoModel>() {

    /**
     * startWith puts the reset ahead of any repository item, and concatMap keeps each result and
     * its Idle reducer in order; the work is subscribed on the io scheduler.
     */
    override operator fun invoke(): Observable<(UserVideoModel) -> UserVideoModel> =
        videoRepository.userVideo(cursor = cursor)
            .concatMap { it.success() }
            .onErrorResumeNext(Function { it.failure() })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun Resource<List<UserVideoEntity>>.success(): Observable<(UserVideoModel) -> UserVideoModel> =
        when (this) {
            is Resource.Success -> Observable.just(
                {
                    // The Idle reducer that follows empties data again, so the list is present
                    // only in this Operation step.
                    it.copy(
                        state = Operation(state),
                        data = data ?: emptyList(),
                        cursor = cursor
                    )
                },
                { it.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                {
                    // messageFriendly is wrapped in an IOException, with String.EMPTY used when it
                    // is null.
                    it.copy(
                        state = Failure(IOException(messageFriendly ?: String.EMPTY))
                    )
                },
                { it.copy(state = Idle) }
            )
        }

    private fun Throwable.failure(): Observable<(UserVideoModel) -> UserVideoModel> =
        Observable.just(
            { it.copy(state = Failure(this)) },
            { it.copy(state = Idle) }
        )

    private fun initial(): (UserVideoModel) -> UserVideoModel =
        { it.copy(state = Operation(state), data = emptyList(), cursor = null) }

    // Operation code reported while this intent is loading
    abstract val state: Int
}
