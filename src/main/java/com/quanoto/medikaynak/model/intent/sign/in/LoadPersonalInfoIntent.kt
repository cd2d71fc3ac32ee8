/*
 * Turns the account repository's personal-info stream into reducer functions over
 * PersonalInfoModel, which a consumer applies in order to the current model. The reducer from init
 * comes before any repository item. Each Resource then yields a pair of reducers whose second one
 * sets the state to Idle. Upstream errors also become a Failure-then-Idle pair.
 */
package com.quanoto.medikaynak.model.intent.sign.`in`

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.model.PersonalInfoModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPersonalInfoIntent(
    private val accountRepository: AccountRepository
) : ObservableIntent<PersonalInfoModel>() {

    /**
     * concatMap keeps each reducer pair in repository order. startWith emits init's reducer first
     * even if the repository fails at once, and the work is subscribed on the IO scheduler.
     */
    override operator fun invoke(): Observable<(PersonalInfoModel) -> PersonalInfoModel> {
        return accountRepository.personalInfo()
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(init())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<PersonalInfoEntity>): Observable<(PersonalInfoModel) -> PersonalInfoModel> {
        // A Success with null data stores EMPTY. A Failure wraps messageFriendly in an
        // IOException, so the model gets a Throwable.
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: PersonalInfoModel -> o.copy(Operation(1), resource.data ?: PersonalInfoEntity.EMPTY) },
                { o: PersonalInfoModel -> o.copy(Idle, PersonalInfoEntity.EMPTY) })

            is Resource.Failure -> Observable.just(
                { o: PersonalInfoModel -> o.copy(Failure(IOException(resource.messageFriendly))) },
                { o: PersonalInfoModel -> o.copy(state = Idle) })
        }
    }

    /**
     * onErrorResumeNext uses this, so a thrown error ends the stream after these two reducers
     * instead of reaching the subscriber.
     */
    private fun failure(error: Throwable): Observable<(PersonalInfoModel) -> PersonalInfoModel> {
        return Observable.just(
            { o: PersonalInfoModel -> o.copy(Failure(error)) },
            { o: PersonalInfoModel -> o.copy(state = Idle) }
        )
    }

    private fun init(): (PersonalInfoModel) -> PersonalInfoModel {
        return { o: PersonalInfoModel -> o.copy(Operation(1), PersonalInfoEntity.EMPTY) }
    }
}
