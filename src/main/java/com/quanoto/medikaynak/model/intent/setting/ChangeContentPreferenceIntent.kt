/*
 * Turns one content-preference change request into a stream of reducer functions over
 * ContentPreferenceModel. The stream first emits a reducer that sets the state to Operation(8) and
 * clears changeState. Then, for each repository result, it emits a pair of reducers: one records
 * the outcome and one returns the state to Idle. Errors thrown by the repository become the same
 * two-step failure pair instead of ending the stream, and the whole chain subscribes on the io
 * scheduler.
 */
package com.quanoto.medikaynak.model.intent.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.model.ContentPreferenceModel
import com.quanoto.medikaynak.net.model.request.ChangeContentPreferenceRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class ChangeContentPreferenceIntent(
    private val payload: ChangeContentPreferenceRequest,
    private val accountRepository: AccountRepository
) : ObservableIntent<ContentPreferenceModel>() {
    /**
     * concatMap keeps each result's pair of reducers in order, so a result's Idle reducer comes
     * before the next result's first reducer.
     */
    override fun invoke() = accountRepository.changeContentPreference(payload)
        .concatMap {
            success(it)
        }
        .onErrorResumeNext(Function {
            failure(it)
        })
        .startWith(initial())
        .subscribeOn(Schedulers.io())


    /**
     * A Success with null data is recorded as changeState false, and a Resource.Failure wraps its
     * messageFriendly in an IOException.
     */
    private fun success(resource: Resource<Boolean>) = when (resource) {
        is Resource.Success -> {
            Observable.just<Function1<ContentPreferenceModel, ContentPreferenceModel>>(
                { o: ContentPreferenceModel ->
                    o.copy(
                        state = Operation(8),
                        changeState = resource.data ?: false
                    )
                },
                { o: ContentPreferenceModel ->
                    o.copy(state = Idle)
                }
            )
        }
        is Resource.Failure -> {
            Observable.just<Function1<ContentPreferenceModel, ContentPreferenceModel>>(
                { o: ContentPreferenceModel ->
                    o.copy(
                        state = Failure(IOException(resource.messageFriendly))
                    )
                },
                { o: ContentPreferenceModel ->
                    o.copy(state = Idle)
                }
            )
        }
    }

    private fun failure(error: Throwable) = Observable.just<Function1<ContentPreferenceModel, ContentPreferenceModel>>(
        { o: ContentPreferenceModel ->
            o.copy(
                state = Failure(error)
            )
        },
        { o: ContentPreferenceModel ->
            o.copy(state = Idle)
        }
    )

    /**
     * startWith places this reducer before any repository result, so it is the first one emitted
     * on every subscription.
     */
    private fun initial(): (ContentPreferenceModel) -> ContentPreferenceModel = { o: ContentPreferenceModel ->
        o.copy(state = Operation(8), changeState = false)
    }
}
