/*
 * Turns the repository's tag stream into a stream of reducers over ContentPreferenceModel for an
 * MVI intent. A reducer that clears data and sets Operation(1) comes first; each Resource then
 * yields a result reducer followed by one that resets state to Idle. An upstream error ends the
 * tag stream and becomes a Failure reducer then Idle.
 */
package com.quanoto.medikaynak.model.intent.sign.up

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.model.ContentPreferenceModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadTagsIntent(private val accountRepository: AccountRepository) :
    ObservableIntent<ContentPreferenceModel>() {

    override fun invoke(): Observable<(ContentPreferenceModel) -> ContentPreferenceModel> {
        // concatMap keeps each Resource's reducer pair in order, so Idle always follows its own
        // result; subscribeOn puts the repository call on the io scheduler.
        return accountRepository.tags()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<TagEntity>>): Observable<(ContentPreferenceModel) -> ContentPreferenceModel> {

        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: ContentPreferenceModel ->
                    o.copy(
                        data = resource.data ?: emptyList(),
                        state = Operation(1)
                    )
            },
                { o: ContentPreferenceModel -> o.copy(state = Idle) }
            )

            is Resource.Failure -> {
                // The message is wrapped so Failure gets a Throwable, like stream errors in
                // failure.
                val error = IOException(resource.messageFriendly)
                Observable.just(
                    { o: ContentPreferenceModel -> o.copy(state = Failure(error)) },
                    { o: ContentPreferenceModel -> o.copy(state = Idle) }
                )
            }
        }

    }

    private fun failure(error: Throwable): Observable<(ContentPreferenceModel) -> ContentPreferenceModel> {
        return Observable.just(
            { o: ContentPreferenceModel -> o.copy(state = Failure(error)) },
            { o: ContentPreferenceModel -> o.copy(state = Idle) }
        )
    }

    private fun initial(): (ContentPreferenceModel) -> ContentPreferenceModel {
        return { o: ContentPreferenceModel ->
            o.copy(state = Operation(1), data = emptyList())
        }
    }

}
