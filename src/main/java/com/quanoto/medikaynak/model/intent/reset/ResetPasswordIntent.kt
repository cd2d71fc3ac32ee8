/*
 * Turns one password-reset request into a stream of reducer functions that each rewrite a
 * ResetPasswordModel. Before the repository answers, the stream emits an in-progress Operation(6)
 * state; each repository Resource then yields a result reducer followed by an Idle reducer. Errors
 * from the repository stream are turned into a Failure reducer followed by Idle.
 */
package com.quanoto.medikaynak.model.intent.reset

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.model.ResetPasswordModel
import com.quanoto.medikaynak.net.model.request.ResetPasswordRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class ResetPasswordIntent(
    private val payload: ResetPasswordRequest,
    private val accountRepository: AccountRepository
) : ObservableIntent<ResetPasswordModel>() {
    /**
     * startWith makes the in-progress reducer come first. onErrorResumeNext sits after concatMap,
     * so a repository error ends the stream with Failure and Idle instead of an error signal.
     * subscribeOn runs the repository call on the io scheduler.
     */
    override fun invoke(): Observable<(ResetPasswordModel) -> ResetPasswordModel> =
        accountRepository.resetPassword(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    // Emits the result state first, then settles back to Idle.
    private fun success(resource: Resource<Boolean>): Observable<(ResetPasswordModel) -> ResetPasswordModel> {
        // A null success value becomes false, and a missing messageFriendly falls back to
        // String.EMPTY as the IOException message.
        return when (resource) {
            is Resource.Success -> Observable.just(
                { model: ResetPasswordModel -> model.copy(state = Operation(6), data = resource.data ?: false) },
                { model: ResetPasswordModel -> model.copy(state = Idle, data = false) }
            )

            is Resource.Failure -> Observable.just(
                { model: ResetPasswordModel -> model.copy(state = Failure(IOException(resource.messageFriendly ?: String.EMPTY))) },
                { model: ResetPasswordModel -> model.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(ResetPasswordModel) -> ResetPasswordModel> {
        return Observable.just(
            { model: ResetPasswordModel -> model.copy(state = Failure(error)) },
            { model: ResetPasswordModel -> model.copy(state = Idle) }
        )
    }

    /**
     * This also resets data to false, so an earlier result does not linger while the request is in
     * flight.
     */
    private fun initial(): (ResetPasswordModel) -> ResetPasswordModel =
        { model: ResetPasswordModel -> model.copy(state = Operation(6), data = false) }
}
