/*
 * Removes one user video through the repository and turns the outcome into a stream of reducers
 * over UserVideoModel. A loading reducer comes first, each repository resource becomes a pair of
 * reducers, and a stream error becomes a failure pair. The work is subscribed on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.user

import com.quanoto.medikaynak.common.repo.VideoRepository
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.model.UserVideoModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveUserVideoIntent constructor(
    private val videoId: Long,
    private val videoRepository: VideoRepository
) : ObservableIntent<UserVideoModel>() {
    /**
     * startWith puts the initial reducer ahead of repository output, so the model enters
     * Operation(3) with cleared data before any result arrives.
     */
    override fun invoke(): Observable<((UserVideoModel) -> UserVideoModel)> =
        videoRepository.removeUserVideo(videoId)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<UserVideoEntity>): Observable<((UserVideoModel) -> UserVideoModel)> {
        return when (resource) {
            is Resource.Success -> {
                // Emits the removed entity, or EMPTY when data is null, then resets to Idle with
                // empty data, so the result shows for exactly one state.
                Observable.just(
                    { o: UserVideoModel -> o.copy(Operation(3), listOf(resource.data ?: UserVideoEntity.EMPTY)) },
                    { o: UserVideoModel -> o.copy(state = Idle, data = emptyList()) }
                )
            }
            is Resource.Failure -> {
                // Wraps the resource's friendly message in an IOException, then returns to Idle
                // with the current data left as is.
                Observable.just({ o: UserVideoModel -> o.copy(state = Failure(IOException(resource.messageFriendly))) }, { o: UserVideoModel -> o.copy(state = Idle) })
            }
        }
    }

    /**
     * An error thrown by the repository stream ends it here, with the same failure-then-Idle pair.
     */
    private fun failure(e: Throwable): Observable<((UserVideoModel) -> UserVideoModel)> =
        Observable.just({ o: UserVideoModel -> o.copy(state = Failure(e)) }, { o: UserVideoModel -> o.copy(state = Idle) })

    private fun initial() = { o: UserVideoModel -> o.copy(state = Operation(3), data = emptyList()) }
}
