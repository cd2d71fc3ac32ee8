/*
 * Turns a favorites fetch from the repository into a stream of reducers over PodcastFavoriteModel.
 * The first reducer marks an Operation and clears data. Each resource then adds a result or
 * failure reducer followed by one that returns to Idle. A thrown error gets the same
 * failure-then-Idle pair, and the work subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.model.PodcastFavoriteModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsPodcastFavoriteIntent(
    private val cursor: String? = null,
    private val medipodRepository: MedipodRepository
) : ObservableIntent<PodcastFavoriteModel>(){

    /**
     * Code wrapped in Operation by both the initial and success reducers.
     */
    abstract val state : Int

    override fun invoke(): Observable<(PodcastFavoriteModel) -> PodcastFavoriteModel> {
        // concatMap keeps reducer pairs in resource order, and startWith places the initial
        // reducer before any repository output.
        return medipodRepository.favorites(cursor)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success stores its data, with null read as an empty list, and its cursor; the Idle reducer
     * then empties data again, so the list appears only in the emission before it.
     */
    private fun success(resource: Resource<List<PodcastEntity>>): Observable<(PodcastFavoriteModel) -> PodcastFavoriteModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: PodcastFavoriteModel -> o.copy(
                    Operation(
                        state
                    ),
                    resource.data ?: emptyList(),
                    resource.cursor
                ) },
                { o: PodcastFavoriteModel -> o.copy(state = Idle, data = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { o: PodcastFavoriteModel -> o.copy(
                    Failure(
                        IOException("error with  ${resource.messageFriendly}")
                    )
                )
                },
                { o: PodcastFavoriteModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * The stream ends after this pair, because onErrorResumeNext replaces the failed source.
     */
    private fun failure(error: Throwable): Observable<(PodcastFavoriteModel) -> PodcastFavoriteModel> {
        return Observable.just(
            { o: PodcastFavoriteModel -> o.copy(Failure(error)) },
            { o: PodcastFavoriteModel -> o.copy(state = Idle) }
        )
    }

    private fun initial(): (PodcastFavoriteModel) -> PodcastFavoriteModel {
        return {
            it.copy(
                state = Operation(
                    state
                ),
                data = emptyList(),
            )
        }
    }
}
