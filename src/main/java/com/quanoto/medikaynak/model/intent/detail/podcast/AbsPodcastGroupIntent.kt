/*
 * Turns a repository request for podcast groups at an optional cursor into a stream of reducers
 * over PodcastGroupModel. invoke emits a loading reducer first, then two reducers for each
 * Resource, a result and then a reset. Stream errors become a Failure then Idle pair, and
 * subclasses set the state code.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.model.PodcastGroupModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsPodcastGroupIntent(
    private val cursor: String? = null,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<PodcastGroupModel>() {
    /**
     * startWith puts the loading reducer ahead of any result, and onErrorResumeNext after
     * concatMap ends an errored stream with Failure and Idle instead of an error.
     */
    override operator fun invoke(): Observable<(PodcastGroupModel) -> PodcastGroupModel> {
        return medipodRepository.podcastGroups(cursor)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * concatMap keeps each resource's pair in order ahead of the next resource's pair.
     */
    private fun success(resource: Resource<List<PodcastGroupEntity>>): Observable<(PodcastGroupModel) -> PodcastGroupModel> {
        return when (resource) {
            is Resource.Success -> Observable.just<(PodcastGroupModel) -> PodcastGroupModel>({
                // A null data list becomes empty, and the resource's cursor is stored for the next
                // page request.
                it.copy(
                    state = Operation(state),
                    data = resource.data ?: emptyList(),
                    cursor = resource.cursor
                )
            }, {
                // After a success the model returns to Idle with its data cleared.
                it.copy(state = Idle, data = emptyList())
            })
            is Resource.Failure -> Observable.just<(PodcastGroupModel) -> PodcastGroupModel>(
                { it.copy(state = Failure(IOException("error with ${resource.messageFriendly}"))) },
                { it.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(PodcastGroupModel) -> PodcastGroupModel> {
        return Observable.just<(PodcastGroupModel) -> PodcastGroupModel>(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )
    }

    private fun initial(): (PodcastGroupModel) -> PodcastGroupModel {
        return { it.copy(state = Operation(state)) }
    }

    /**
     * The code goes into Operation in both the loading and success reducers; for example, a
     * load-more subclass returns 2.
     */
    abstract val state: Int
}
