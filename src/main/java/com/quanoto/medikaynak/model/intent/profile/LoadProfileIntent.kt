/*
 * Turns the repository's profile stream into a sequence of ProfileModel reducer functions for an
 * MVI store. A loading reducer goes out first. Each Resource emission then becomes an ordered pair
 * of reducers, and any stream error is caught and mapped the same way. Every pair ends by setting
 * the state back to Idle.
 */
package com.quanoto.medikaynak.model.intent.profile

import com.quanoto.medikaynak.common.repo.ProfileRepository
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.model.ProfileModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadProfileIntent(
    private val profileRepository: ProfileRepository,
) : ObservableIntent<ProfileModel>() {
    /**
     * concatMap keeps each reducer pair in emission order, and the work is subscribed on the io
     * scheduler.
     */
    override operator fun invoke(): Observable<ProfileModel.() -> ProfileModel> =
        profileRepository.profile()
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(
        resource: Resource<List<ProfileEntity>>,
    ) = when (resource) {
        is Resource.Success -> Observable.just<ProfileModel.() -> ProfileModel>(
            { copy(state = Operation(1), data = resource.data ?: emptyList()) },
            { copy(state = Idle, data = emptyList()) })
        is Resource.Failure -> Observable.just<ProfileModel.() -> ProfileModel>(
            {
                // The friendly message is wrapped in an IOException so that Failure receives a
                // Throwable.
                copy(
                    state = Failure(IOException(resource.messageFriendly)),
                    data = emptyList()
                )
            },
            { copy(state = Idle) })
    }

    /**
     * onErrorResumeNext ends the repository stream here, so no later profile emissions arrive
     * after this pair.
     */
    private fun failure(
        error: Throwable,
    ) = Observable.just<ProfileModel.() -> ProfileModel>(
        { copy(state = Failure(error), data = emptyList()) },
        { copy(state = Idle) }
    )

    /**
     * Clears data while the load is in progress.
     */
    private fun initial(): ProfileModel.() -> ProfileModel =
        { copy(state = Operation(1), data = emptyList()) }
}
