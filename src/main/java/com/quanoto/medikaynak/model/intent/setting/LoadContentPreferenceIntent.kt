/*
 * Loads the user's content preference tags from the account repository and turns the result into a
 * stream of reducer functions over ContentPreferenceModel. The first reducer marks an operation in
 * progress and clears the data. Each repository emission then yields a pair of reducers: one
 * applies the tags or a failure, and the next returns the state to Idle. Any stream error is
 * turned into the same failure-then-Idle pair. Subscription happens on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.model.ContentPreferenceModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadContentPreferenceIntent(
    private val accountRepository: AccountRepository
) : ObservableIntent<ContentPreferenceModel>() {

    override operator fun invoke(): Observable<(ContentPreferenceModel) -> ContentPreferenceModel> {
        // concatMap keeps each resource's pair of reducers in order. onErrorResumeNext replaces an
        // upstream error with the failure pair and then completes. startWith guarantees the
        // clearing reducer is applied before any result.
        return accountRepository.contentPreference()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(
        resource: Resource<List<TagEntity>>
    ): Observable<(ContentPreferenceModel) -> ContentPreferenceModel> {
        return when (resource) {
            is Resource.Success -> {
                // A Success with null data becomes an empty list. The second reducer makes the
                // Operation state last for only one step.
                Observable.just(
                    { oldModel: ContentPreferenceModel ->
                        oldModel.copy(
                            state = Operation(1),
                            data = resource.data ?: emptyList()
                        )
                    },
                    { oldModel: ContentPreferenceModel -> oldModel.copy(state = Idle) }
                )
            }

            is Resource.Failure -> {
                // The friendly message is wrapped in an IOException so that Failure carries a
                // Throwable. Data from the previous model is left untouched.
                Observable.just(
                    { oldModel: ContentPreferenceModel ->
                        oldModel.copy(
                            state = Failure(
                                IOException(resource.messageFriendly)
                            )
                        )
                    },
                    { oldModel: ContentPreferenceModel -> oldModel.copy(state = Idle) }
                )
            }
        }
    }

    /**
     * Handles thrown errors, as opposed to Resource.Failure values, and keeps the existing data.
     */
    private fun failure(
        error: Throwable
    ): Observable<(ContentPreferenceModel) -> ContentPreferenceModel> {
        return Observable.just(
            { oldModel: ContentPreferenceModel ->
                oldModel.copy(
                    state = Failure(error)
                )
            },
            { oldModel: ContentPreferenceModel -> oldModel.copy(state = Idle) }
        )
    }

    /**
     * Clearing data here means stale tags from an earlier load are not shown while the new load
     * runs.
     */
    private fun initial(): (ContentPreferenceModel) -> ContentPreferenceModel {
        return { oldModel: ContentPreferenceModel ->
            oldModel.copy(
                state = Operation(1),
                data = emptyList()
            )
        }
    }
}
