/*
 * Performs a password change through the account repository and exposes the outcome as reducer
 * functions over ChangePasswordModel. An in-progress reducer comes first, then each outcome,
 * successful or failed, emits its own state followed by a reset to Idle; subscription work runs on
 * the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.model.ChangePasswordModel
import com.quanoto.medikaynak.net.model.request.ChangePasswordRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class ChangePasswordIntent(
    private val payload: ChangePasswordRequest,
    private val accountRepository: AccountRepository
) : ObservableIntent<ChangePasswordModel>() {

    override fun invoke(): Observable<(ChangePasswordModel) -> ChangePasswordModel> {
        // startWith makes the in-progress reducer emit before any repository result arrives.
        return accountRepository.changePassword(payload)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success with null data is stored as false, and the second reducer clears data again when
     * returning to Idle.
     */
    private fun success(it: Resource<Boolean>): Observable<(ChangePasswordModel) -> ChangePasswordModel> {
        return when (it) {
            is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(8), data = it.data ?: false)},
                { o -> o.copy(state = Idle, data = false)}
            )
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(it.messageFriendly))) },
                { o -> o.copy(state = Idle)},
            )
        }
    }

    /**
     * Errors thrown by the repository stream end it here, keeping the raw Throwable rather than a
     * friendly message.
     */
    private fun failure(error: Throwable): Observable<(ChangePasswordModel) -> ChangePasswordModel> {
        return Observable.just(
            { o -> o.copy(state = Failure(error))},
            { o -> o.copy(state = Idle)},
        )
    }

    private fun initial(): (ChangePasswordModel) -> ChangePasswordModel {
        return { o -> o.copy(state = Operation(8), data = false) }
    }

}
