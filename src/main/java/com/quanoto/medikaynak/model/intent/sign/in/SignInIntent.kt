/*
 * Builds the stream of SignInModel reducers for one sign-in attempt. It first emits a reducer that
 * sets Operation(9) and clears the user data. Each Resource from the repository then becomes a
 * result reducer followed by an Idle reset, and errors from the stream become a Failure reducer
 * followed by an Idle reset. Subscription runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.model.SignInModel
import com.quanoto.medikaynak.net.model.request.SignInRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SignInIntent(
    private val payload: SignInRequest,
    private val accountRepository: AccountRepository
) : ObservableIntent<SignInModel>() {

    override operator fun invoke(): Observable<(SignInModel) -> SignInModel> {
        // concatMap keeps each result's pair of reducers together and in order, so a state is
        // always followed by its own Idle reset.
        val signInTransformer = accountRepository.signIn(payload).concatMap(::success)
        // startWith puts the initial reducer ahead of anything the repository emits.
        // onErrorResumeNext ends the stream with the failure pair instead of passing the error
        // downstream.
        return signInTransformer.onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    // Maps the sign-in result to a state change followed by a reset to idle
    private fun success(result: Resource<UserEntity>): Observable<(SignInModel) -> SignInModel> {
        return when (result) {
            is Resource.Failure -> {
                Observable.just(
                    { model: SignInModel -> model.copy(state = Failure(IOException(result.messageFriendly))) },
                    { model: SignInModel -> model.copy(state = Idle) }
                )
            }
            is Resource.Success -> {
                Observable.just(
                    { model: SignInModel -> model.copy(state = Operation(9), data = result.data ?: UserEntity.EMPTY) },
                    { model: SignInModel -> model.copy(state = Idle, data = UserEntity.EMPTY) }
                )
            }
        }
    }

    // Maps an error of the sign-in stream to a failure state followed by a reset to idle
    private fun failure(error: Throwable): Observable<(SignInModel) -> SignInModel> {
        return Observable.just(
            { model: SignInModel -> model.copy(state = Failure(error)) },
            { model: SignInModel -> model.copy(state = Idle) }
        )
    }

    private fun initial(): (SignInModel) -> SignInModel {
        return { model: SignInModel -> model.copy(state = Operation(9), data = UserEntity.EMPTY) }
    }

}
