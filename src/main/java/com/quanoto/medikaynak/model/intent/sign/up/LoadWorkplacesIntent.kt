/*
 * Loads the workplaces of one city and turns the outcome into a stream of reducer functions over
 * PersonalInfoModel. First comes a reducer that clears the workplaces and sets Operation(15). Then
 * each Resource from the repository maps to a pair of reducers: a success or failure state,
 * followed by a return to Idle. Errors thrown by the stream are mapped to the same
 * failure-then-Idle pair, and subscription runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.sign.up

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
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

class LoadWorkplacesIntent(
    private val cityId: Long,
    private val accountRepository: AccountRepository
) : ObservableIntent<PersonalInfoModel>() {

    override fun invoke(): Observable<(PersonalInfoModel) -> PersonalInfoModel> {

        // concatMap keeps the reducer pairs in the order the repository emits them, and
        // onErrorResumeNext ends the stream with the failure pair instead of an error.
        return accountRepository.workplaces(cityId)
            .concatMap { result -> success(result) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<List<WorkplacePickableEntity>>) =
        when (resource) {
            is Resource.Success -> Observable.just<(PersonalInfoModel) -> PersonalInfoModel>(
                {
                    // A Success whose data is null yields an empty list, not null.
                    it.copy(
                        state = Operation(15),
                        workplaces = resource.data ?: emptyList()
                    )
                },
                { it.copy(state = Idle, workplaces = emptyList()) }
            )
            is Resource.Failure -> Observable.just<(PersonalInfoModel) -> PersonalInfoModel>(
                { it.copy(state = Failure(IOException(resource.messageFriendly))) },
                { it.copy(state = Idle) }
            )
        }

    /**
     * This handles exceptions thrown by the stream, whereas Resource.Failure carries only a
     * message that gets wrapped in an IOException.
     */
    private fun failure(error: Throwable) =
        Observable.just<(PersonalInfoModel) -> PersonalInfoModel>(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )

    /**
     * startWith emits this before any result, so workplaces already in the model are cleared while
     * loading.
     */
    private fun initial(): (PersonalInfoModel) -> PersonalInfoModel =
        { it.copy(state = Operation(15), workplaces = emptyList()) }
}
