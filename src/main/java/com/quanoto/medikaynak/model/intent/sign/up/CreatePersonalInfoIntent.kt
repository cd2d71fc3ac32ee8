/*
 * Creates a user's personal info during sign-up and turns the result into a stream of functions
 * that each rewrite a PersonalInfoModel. A loading state is emitted first. Each repository result
 * then adds a result step followed by a reset to Idle. Stream errors are turned into that same
 * two-step shape, so subscribers get reducers rather than an error signal.
 */
package com.quanoto.medikaynak.model.intent.sign.up

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.model.PersonalInfoModel
import com.quanoto.medikaynak.net.model.request.CreatePersonalInfoRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class CreatePersonalInfoIntent(
    private val payload: CreatePersonalInfoRequest,
    private val accountRepository: AccountRepository
) : ObservableIntent<PersonalInfoModel>() {
    /**
     * Although startWith is chained last, the initial reducer still comes out first.
     * onErrorResumeNext sits after concatMap, so it catches errors from both the repository and
     * success. subscribeOn moves the repository subscription onto the io scheduler.
     */
    override fun invoke(): Observable<((PersonalInfoModel) -> PersonalInfoModel)> =
        accountRepository.createPersonalInfo(payload)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Each Resource becomes two reducers, kept in order by concatMap. For Success, a null data
     * falls back to UserEntity.EMPTY, and the follow-up reducer clears the user again. For
     * Failure, the message is wrapped in an IOException.
     */
    private fun success(resource: Resource<UserEntity>): Observable<((PersonalInfoModel) -> PersonalInfoModel)> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { model: PersonalInfoModel ->
                    model.copy(
                        state = Operation(256),
                        user = resource.data ?: UserEntity.EMPTY
                    )
                },
                { model: PersonalInfoModel -> model.copy(state = Idle, user = UserEntity.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                { model: PersonalInfoModel -> model.copy(state = Failure(IOException(resource.messageFriendly))) },
                { model: PersonalInfoModel -> model.copy(state = Idle) }
            )
        }

    /**
     * Reports the error, then returns to Idle, and the stream completes normally.
     */
    private fun failure(error: Throwable): Observable<((PersonalInfoModel) -> PersonalInfoModel)> =
        Observable.just(
            { model: PersonalInfoModel -> model.copy(state = Failure(error)) },
            { model: PersonalInfoModel -> model.copy(state = Idle) }
        )

    /**
     * Clears any earlier user before a result arrives.
     */
    private fun initial(): ((PersonalInfoModel) -> PersonalInfoModel) =
        { model: PersonalInfoModel -> model.copy(state = Operation(256), user = UserEntity.EMPTY) }
}
