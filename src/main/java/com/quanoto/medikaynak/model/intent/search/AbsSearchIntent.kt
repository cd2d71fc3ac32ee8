/*
 * Turns one search request into a stream of SearchModel reducers. It emits a loading reducer
 * first, then for each repository Resource a result reducer followed by a reset to Idle. A thrown
 * error maps to the same Failure-then-Idle pair. Subclasses supply only the operation code.
 */
package com.quanoto.medikaynak.model.intent.search

import com.quanoto.medikaynak.common.repo.SearchRepository
import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.model.model.SearchModel
import com.quanoto.medikaynak.net.model.request.SearchRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsSearchIntent(private val payload: SearchRequest, private val searchRepository: SearchRepository) : ObservableIntent<SearchModel>() {

    override operator fun invoke(): Observable<(SearchModel) -> SearchModel> {

        // concatMap keeps reducer pairs in resource order, and onErrorResumeNext ends the stream
        // after the error pair. startWith emits the loading reducer before any repository result,
        // and all work subscribes on the io scheduler.
        return searchRepository.search(payload)
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A Success with null data yields an empty list, and a Failure wraps its friendly message in
     * an IOException.
     */
    private fun success(resource: Resource<List<SearchEntity>>) = when (resource) {

        is Resource.Success ->
            Observable.just(
                    { o: SearchModel ->
                        o.copy(state = Operation(state), data = resource.data
                                ?: emptyList(), cursor = resource.cursor)
                    },
                    { o: SearchModel -> o.copy(state = Idle, data = emptyList()) })

        is Resource.Failure ->
            Observable.just(
                    { o: SearchModel -> o.copy(state = Failure(IOException(resource.messageFriendly)), data = emptyList()) },
                    { o: SearchModel -> o.copy(state = Idle) })
    }

    private fun failure(error: Throwable) =
            Observable.just(
                    { o: SearchModel -> o.copy(state = Failure(error), data = emptyList()) },
                    { o: SearchModel -> o.copy(state = Idle) })

    /**
     * Clears data while Operation(state) is reported.
     */
    private fun initial() = { o: SearchModel -> o.copy(state = Operation(state), data = emptyList()) }

    // Operation type reported while this intent is running
    abstract val state: Int
}
