/*
 * Turns an OTP validation request into a stream of reducer functions over OtpModel. The stream
 * starts with a loading reducer, then maps each repository Resource to a reducer pair (the result
 * state, then Idle). A thrown error becomes a Failure-then-Idle pair, and the work is subscribed
 * on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.model.OtpModel
import com.quanoto.medikaynak.net.model.request.OtpValidateRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class ValidateOtpIntent(
    private val payload: OtpValidateRequest,
    private val accountRepository: AccountRepository
) : ObservableIntent<OtpModel>() {

    /**
     * startWith places initial() ahead of any repository output, so Operation(10) with an empty
     * user comes first; concatMap keeps each reducer pair in emission order.
     */
    override operator fun invoke(): Observable<(OtpModel) -> OtpModel> {
        return accountRepository.otpValidate(payload)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    // Each result emits its state first, then a reducer that returns the model to Idle.
    private fun success(resource: Resource<UserEntity>) = when (resource) {
        is Resource.Success -> Observable.just<(OtpModel) -> OtpModel> (
            { it.copy(state = Operation(10), user = resource.data ?:  UserEntity.EMPTY) },
            { it.copy(state = Idle, user = UserEntity.EMPTY) }
        )
        is Resource.Failure -> Observable.just<(OtpModel) -> OtpModel> (
            { it.copy(state = Failure(IOException(resource.messageFriendly))) },
            { it.copy(state = Idle) }
        )
    }

    /**
     * Because onErrorResumeNext turns the error into these reducers, the stream completes normally
     * and the model still ends in Idle.
     */
    private fun failure(error: Throwable) = Observable.just<(OtpModel) -> OtpModel> (
        { it.copy(state = Failure(error)) },
        { it.copy(state = Idle) }
    )

    /**
     * Clears any user left from an earlier attempt while the request is loading.
     */
    private fun initial() : (OtpModel) -> OtpModel {
        return { it.copy(state = Operation(10), user = UserEntity.EMPTY) }
    }
}
