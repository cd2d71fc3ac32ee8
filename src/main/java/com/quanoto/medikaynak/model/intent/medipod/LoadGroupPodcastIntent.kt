/*
 * Loads the podcasts of one group from the repository and turns each result into reducer functions
 * for PodcastPlayerModel. The stream starts with a loading reducer, maps each repository emission
 * to a pair of reducers, and replaces a stream error with a failure pair. All of this work is
 * subscribed on the IO scheduler.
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

class LoadGroupPodcastIntent(
    private val groupId: Long,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<PodcastPlayerModel>() {
    /**
     * A Resource.Failure becomes an IOException carrying messageFriendly. A Success whose data is
     * null becomes an empty list.
     */
    override fun invoke(): Observable<(PodcastPlayerModel) -> PodcastPlayerModel> {
        // concatMap keeps each emission's reducer pair in order, so one result's Idle reset is
        // applied before the next result. startWith puts initial() ahead of anything the
        // repository emits, even an immediate error.
        return medipodRepository.podcasts(groupId)
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    // Each outcome emits its result state followed by a reset to idle
    private fun success(resource: Resource<List<PodcastEntity>>) =
        when (resource) {
            is Resource.Success -> Observable.just({ state: PodcastPlayerModel ->
                state.copy(
                    state = Operation(1),
                    data = resource.data ?: listOf()
                )
            },
                { state: PodcastPlayerModel ->
                    state.copy(
                        state = Idle,
                        data = listOf()
                    )
                })
            is Resource.Failure -> Observable.just({ state: PodcastPlayerModel ->
                state.copy(
                    state = Failure(
                        error = IOException(
                            resource.messageFriendly
                        )
                    )
                )
            },
                { state: PodcastPlayerModel ->
                    state.copy(
                        state = Idle
                    )
                })
        }

    /**
     * Handles only errors thrown by the stream itself. The upstream is not resumed afterwards, so
     * no later repository emissions reach the model.
     */
    private fun failure(throwable: Throwable) = Observable.just({ state: PodcastPlayerModel ->
        state.copy(
            state = Failure(
                error = throwable
            )
        )
    },
        { state: PodcastPlayerModel ->
            state.copy(
                state = Idle
            )
        })

    /**
     * Sets Operation(1) and clears data, so podcasts from an earlier load are not shown while this
     * group loads.
     */
    private fun initial() = { state: PodcastPlayerModel ->
        state.copy(
            state = Operation(1),
            data = listOf()
        )
    }
}
