/*
 * Toggles a podcast's favorite flag for the player screen: the entity's current flag picks the
 * repository's remove or add call, and each result becomes reducer functions over
 * PodcastPlayerModel. invoke first emits a busy reducer, then for each result an outcome reducer
 * followed by an Idle reducer; thrown errors map to the same failure-then-Idle pair. The work is
 * subscribed on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.medipod

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.model.PodcastPlayerModel
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class AddOrRemoveFavoritePodcastPlayerIntent(
    private val podcast: PodcastEntity,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<PodcastPlayerModel>() {
    // operation code: 3 while removing a favorite, 4 while adding one
    private val state: Int by lazy {
        when (podcast.favorited ?: false) {
            true -> 3
            else -> 4
        }
    }
    private val podcastId: Long by lazy {
        podcast.id ?: 0L
    }
    private val podcastContentType: String by lazy {
        podcast.contentType ?: String.EMPTY
    }
    /**
     * The flag the podcast should hold after the toggle; success uses it to build the updated
     * copy.
     */
    private val reversedFavorite: Boolean by lazy {
        !(podcast.favorited ?: false)
    }
    /**
     * The repository call is only set up when invoke first reads this; a null flag counts as not
     * favorited, so it adds.
     */
    private val source: Observable<Resource<Boolean>> by lazy {
        when (podcast.favorited ?: false) {
            true -> medipodRepository.removeFavorite(podcastId, podcastContentType)
            else -> medipodRepository.addFavorite(podcastId, podcastContentType)
        }
    }

    /**
     * startWith puts the Operation reducer ahead of any repository result, so observers see the
     * busy state first.
     */
    override operator fun invoke(): Observable<(PodcastPlayerModel) -> PodcastPlayerModel> =
        source.concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<Boolean>): Observable<(PodcastPlayerModel) -> PodcastPlayerModel> =
        when (resource) {
            is Resource.Success -> {
                Observable.just(
                    {
                        it.copy(state = Operation(state), data = arrayListOf(
                            podcast.copy(
                                favorited = when (resource.data ?: false) {
                                    true -> reversedFavorite
                                    else -> !reversedFavorite
                                }
                            )
                        ))
                    },
                    {
                        // The follow-up reducer drops the updated podcast and returns to Idle.
                        it.copy(state = Idle, data = emptyList())
                    })
            }
            is Resource.Failure -> {
                Observable.just(
                    {
                        // The friendly message is wrapped in an IOException because Failure
                        // carries a Throwable.
                        it.copy(state = Failure(IOException(resource.messageFriendly)))
                    },
                    {
                        it.copy(state = Idle)
                    })
            }
        }

    /**
     * Errors thrown by the source or by success end here and keep their original Throwable.
     */
    private fun failure(error: Throwable): Observable<(PodcastPlayerModel) -> PodcastPlayerModel> =
        Observable.just(
            {
                it.copy(state = Failure(error))
            },
            {
                it.copy(state = Idle)
            })

    private fun initial(): (PodcastPlayerModel) -> PodcastPlayerModel =
        {
            it.copy(state = Operation(state), data = emptyList())
        }
}
