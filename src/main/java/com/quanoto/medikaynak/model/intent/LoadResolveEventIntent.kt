/*
 * Turns a resolve request into a stream of reducer functions over EventDetailModel. The stream
 * first emits a loading reducer. Each repository Resource then becomes a pair of reducers: one
 * applies the outcome and the next returns the state to Idle. A thrown error becomes the same
 * failure-then-Idle pair.
 */
package com.quanoto.medikaynak.model.intent

import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.model.EventDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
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

class LoadResolveEventIntent (
    private val payload: ResolveRequest,
    private val resolveRepository: ResolveRepository
) : ObservableIntent<EventDetailModel>()
{
    override fun invoke(): Observable<(EventDetailModel) -> EventDetailModel>
    {
        // startWith makes the loading reducer arrive before any repository result.
        // onErrorResumeNext emits reducers on error, so the stream completes normally instead of
        // failing.
        return resolveRepository.resolveEvent(payload).concatMap(::success).onErrorResumeNext(Function(::failure)).startWith(initial()).subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<EventEntity>): Observable<(EventDetailModel) -> EventDetailModel>
    {
        return when (resource)
        {
            is Resource.Success ->
            {
                // Null data falls back to EventEntity.EMPTY. The second reducer clears the event
                // again, so the model holds the resolved event only until the Idle step.
                Observable.just({ it.copy(state = Operation(12), event = resource.data ?: EventEntity.EMPTY) }, { it.copy(state = Idle, event = EventEntity.EMPTY) })
            }
            is Resource.Failure ->
            {
                // The event is left untouched here, and a null messageFriendly becomes
                // String.EMPTY inside the IOException.
                Observable.just({ it.copy(state = Failure(IOException(resource.messageFriendly ?: String.EMPTY))) }, { it.copy(state = Idle) })
            }
        }
    }

    private fun failure(error: Throwable): Observable<(EventDetailModel) -> EventDetailModel>
    {
        return Observable.just({ it.copy(state = Failure(error)) }, { it.copy(state = Idle) })
    }

    private fun initial(): (EventDetailModel) -> EventDetailModel
    {
        // Clears any earlier event while loading.
        return { it.copy(state = Operation(12), event = EventEntity.EMPTY) }
    }
}
