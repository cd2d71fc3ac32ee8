/*
 * Loads images from the media repository and turns the result into reducer functions that
 * transform a MediaModel. The stream first emits a reset to Idle with an empty list. Each Resource
 * then becomes two reducers: one that sets a state, then one that returns to Idle. A stream error
 * becomes a Failure followed by Idle, and the work subscribes on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.profile

import com.quanoto.medikaynak.common.repo.MediaRepository
import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.model.model.MediaModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadMediaIntent(private val mediaRepository: MediaRepository) :
    ObservableIntent<MediaModel>() {

    override fun invoke(): Observable<(MediaModel) -> MediaModel> {
        // concatMap keeps each reducer pair in the order the repository emits it, and
        // onErrorResumeNext replaces the error with the failure pair.
        return mediaRepository.loadImages()
            .concatMap(::success)
            .onErrorResumeNext(Function(::failure))
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A null Success list becomes empty, and a Failure resource wraps its friendly message in an
     * IOException.
     */
    private fun success(resource: Resource<List<MediaEntity>>): Observable<(MediaModel) -> MediaModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ model -> model.copy(
                Operation(1), resource.data ?: emptyList()) },
                { model -> model.copy(Idle, emptyList()) }
            )

            is Resource.Failure -> Observable.just({ model -> model.copy(
                Failure(IOException(resource.messageFriendly)))},
                { model -> model.copy(Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(MediaModel) -> MediaModel> {
        return Observable.just({ model -> model.copy(Failure(error)) },
            { model -> model.copy(Idle) })
    }

    private fun initial() = { model: MediaModel -> model.copy(Idle, emptyList()) }
}
