/*
 * Turns a repository query for the podcast groups of one category, with an optional cursor, into a
 * stream of reducer functions over PodcastCategoryModel. A loading reducer comes first. Each
 * repository resource then yields a pair of reducers: one that applies the result or a failure,
 * and one that resets the state to Idle. A thrown error becomes the same kind of Failure-then-Idle
 * pair. Subclasses supply the integer carried by Operation.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.model.PodcastCategoryModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsPodcastCategoryIntent(
    private val categoryId: Long,
    private val medipodRepository: MedipodRepository,
    private val cursor: String? = null
) : ObservableIntent<PodcastCategoryModel>() {
    /**
     * Each intent is responsible for subscribing to
     * proper observable and map values to actions that
     * reduce new model.
     */
    override fun invoke(): Observable<(PodcastCategoryModel) -> PodcastCategoryModel> {
        // concatMap keeps each resource's reducer pair in order, and subscribeOn(Schedulers.io())
        // runs the repository subscription on the IO scheduler.
        return medipodRepository.podcastGroups(categoryId, cursor)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<PodcastGroupEntity>>): Observable<(PodcastCategoryModel) -> PodcastCategoryModel> {
        // Emitting two reducers lets the model show the result or error once and then settle back
        // to Idle.
        return when (resource) {
            is Resource.Success -> Observable.just(
                {
                    it.copy(
                        state = Operation(state),
                        data = resource.data ?: emptyList(),
                        cursor = resource.cursor,
                    )
                },
                {
                    it.copy(
                        state = Idle,
                        data = emptyList(),
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                {
                    it.copy(
                        state = Failure(error = IOException("error with ${resource.messageFriendly}")),
                    )
                },
                {
                    it.copy(
                        state = Idle
                    )
                }
            )
        }

    }

    /**
     * Reached when the repository stream errors; the stream then ends after these two reducers.
     */
    private fun failure(error: Throwable): Observable<(PodcastCategoryModel) -> PodcastCategoryModel> = Observable.just(
        {
            it.copy(
                state = Failure(error = error)
            )
        },
        {
            it.copy(
                state = Idle
            )
        },
    )

    private fun initial() = { model: PodcastCategoryModel ->
        model.copy(
            state = Operation(state),
        )
    }

    /**
     * Tag that Operation wraps during loading and on success.
     */
    abstract val state: Int

}
