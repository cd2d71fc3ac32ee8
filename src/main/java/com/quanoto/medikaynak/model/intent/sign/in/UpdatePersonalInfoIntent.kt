/*
 * Turns a personal-info update into a stream of reducers over PersonalInfoModel. The initial
 * reducer comes first, then each repository Resource becomes a reducer pair that sets a result
 * state and returns to Idle; thrown errors become a similar pair. Subscription happens on the IO
 * scheduler.
 */
package com.quanoto.medikaynak.model.intent.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.model.PersonalInfoModel
import com.quanoto.medikaynak.net.model.request.UpdatePersonalInfoRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class UpdatePersonalInfoIntent(
    private val payload: UpdatePersonalInfoRequest,
    private val accountRepository: AccountRepository
) : ObservableIntent<PersonalInfoModel>() {
    /**
     * Placed after concatMap, onErrorResumeNext turns errors from the repository or the mapping
     * into the failure pair, so the stream completes rather than erroring.
     */
    override fun invoke(): Observable<(PersonalInfoModel) -> PersonalInfoModel> =
        accountRepository.updatePersonalInfo(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A null user in a success falls back to UserEntity.EMPTY; the follow-up reducer clears the
     * user again while returning to Idle.
     */
    private fun success(resource: Resource<UserEntity>): Observable<(PersonalInfoModel) -> PersonalInfoModel> = when (resource) {
        is Resource.Success -> Observable.just(
            { s -> s.copy(state = Operation(8), user = resource.data ?: UserEntity.EMPTY) },
            { s -> s.copy(state = Idle, user = UserEntity.EMPTY) }
        )
        is Resource.Failure -> Observable.just(
            { s -> s.copy(state = Failure(IOException(resource.messageFriendly))) },
            { s -> s.copy(state = Idle) }
        )
    }

    private fun failure(error: Throwable): Observable<(PersonalInfoModel) -> PersonalInfoModel> = Observable.just(
        { s -> s.copy(state = Failure(error)) },
        { s -> s.copy(state = Idle) }
    )

    /**
     * Clears any previous user as the request starts.
     */
    private fun initial(): (PersonalInfoModel) -> PersonalInfoModel = { s ->
        s.copy(state = Operation(8), user = UserEntity.EMPTY)
    }
}
