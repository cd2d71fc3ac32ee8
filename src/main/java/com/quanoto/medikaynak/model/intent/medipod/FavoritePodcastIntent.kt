/*
 * Toggles a podcast's favorite flag through the repository and turns the outcome into a stream of
 * model reducers. invoke first emits a reducer that marks the operation as running. It then maps
 * the repository's Resource into a result update followed by an Idle reset. Thrown errors become a
 * Failure update followed by Idle.
 */
package com.quanoto.medikaynak.model.intent.medipod

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.model.MedipodModel
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class FavoritePodcastIntent(
    private val podcast: MedipodEntity,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<MedipodModel>() {

    // operation code: removing a favorite or adding one
    private val state by lazy {
        if (podcast.favorited ?: false) 47 else 31
    }

    /**
     * A null id falls back to 0L and a null content type to String.EMPTY before either value
     * reaches the repository.
     */
    private val podcastId by lazy { podcast.id ?: 0L }
    private val podcastContentType by lazy { podcast.contentType ?: String.EMPTY }
    private val reversedFavorite by lazy { (podcast.favorited ?: false).not() }

    /**
     * Lazy, so the repository call is built once per intent instance and is chosen by the favorite
     * flag as it stands at first use.
     */
    private val source by lazy {
        if (podcast.favorited ?: false) {
            medipodRepository.removeFavorite(podcastId, podcastContentType)
        } else {
            medipodRepository.addFavorite(podcastId, podcastContentType)
        }
    }

    override fun invoke(): Observable<(MedipodModel) -> MedipodModel> {
        return source
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Boolean>): Observable<(MedipodModel) -> MedipodModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ o: MedipodModel ->
                val favorited = if (resource.data == true) reversedFavorite else reversedFavorite.not()
                // The result list holds only the updated podcast copy, and the reducer that
                // follows resets the state to Idle and empties it again.
                o.copy(
                    state = Operation(state),
                    data = arrayListOf(podcast.copy(favorited = favorited))
                )
            },
                { o: MedipodModel -> o.copy(state = Idle, data = listOf()) }
            )
            is Resource.Failure -> Observable.just({ o: MedipodModel ->
                o.copy(state = Failure(IOException(resource.messageFriendly)))
            },
                { o: MedipodModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * Emitting a Failure and Idle pair means the stream completes normally instead of ending with
     * the error.
     */
    private fun failure(error: Throwable): Observable<(MedipodModel) -> MedipodModel> {
        return Observable.just({ o: MedipodModel -> o.copy(state = Failure(error)) },
            { o: MedipodModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Emitted first through startWith, before the repository answers, and clears any earlier data.
     */
    private fun initial(): ((MedipodModel) -> MedipodModel) {
        return { o: MedipodModel ->
            o.copy(
                state = Operation(state),
                data = listOf()
            )
        }
    }
}
