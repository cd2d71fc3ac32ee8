/*
 * Turns an OTP request into a stream of reducer functions over OtpModel. invoke first emits a
 * reducer that sets Operation(6) and clears data. It then maps each repository Resource to a pair
 * of reducers, a result or Failure followed by a reset to Idle. An error thrown by the repository
 * stream becomes the same Failure-then-Idle pair, and the work subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.OtpEntity
import com.quanoto.medikaynak.model.model.OtpModel
import com.quanoto.medikaynak.net.model.request.OtpRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadOtpIntent(
    private val payload: OtpRequest,
    private val accountRepository: AccountRepository

) : ObservableIntent<OtpModel>() {
    override fun invoke(): Observable<(OtpModel) -> OtpModel> {
        // concatMap keeps each resource's two reducers in order, and onErrorResumeNext turns a
        // repository error into the failure pair before the stream completes.
        return accountRepository.otp(payload)
            .concatMap(this::success)
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * On Success, null data falls back to OtpEntity.EMPTY, and the following Idle reducer clears
     * data again. On Failure, the friendly message is wrapped in an IOException and data is left
     * unchanged.
     */
    private fun success(resource: Resource<OtpEntity>): Observable<(OtpModel) -> OtpModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { otpModel: OtpModel ->
                    otpModel.copy(
                        state = Operation(6),
                        data = resource.data ?: OtpEntity.EMPTY
                    )
                },
                { otpModel: OtpModel ->
                    otpModel.copy(
                        state = Idle,
                        data = OtpEntity.EMPTY
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                { otpModel: OtpModel ->
                    otpModel.copy(state = Failure(IOException(resource.messageFriendly)))
                },
                { otpModel: OtpModel -> otpModel.copy(state = Idle) }
            )
        }
    }

    /**
     * Keeps the original throwable in Failure and leaves data unchanged.
     */
    private fun failure(error: Throwable): Observable<(OtpModel) -> OtpModel> {
        return Observable.just(
            { otpModel: OtpModel -> otpModel.copy(state = Failure(error)) },
            { otpModel: OtpModel -> otpModel.copy(state = Idle) }
        )
    }

    /**
     * Goes ahead of every repository emission, so the model shows Operation(6) with empty data
     * while the request runs.
     */
    private fun initial(): (OtpModel) -> OtpModel {
        return { it.copy(state = Operation(6), data = OtpEntity.EMPTY) }
    }
}
