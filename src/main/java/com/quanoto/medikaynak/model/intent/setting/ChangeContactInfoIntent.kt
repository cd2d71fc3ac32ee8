/*
 * Turns a contact-info change request into a stream of update functions for ContactInfoModel. The
 * stream opens with an operation state, and each repository result then adds a pair of updates
 * that shows the outcome and returns to Idle. Repository errors get the same Failure-then-Idle
 * pair, and the chain subscribes on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.model.ContactInfoModel
import com.quanoto.medikaynak.net.model.request.ChangeContactInfoRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class ChangeContactInfoIntent(private val payload: ChangeContactInfoRequest,
                              private val accountRepository: AccountRepository)
    : ObservableIntent<ContactInfoModel>() {
    // Starts with the operation state, then maps the repository result (or error) to model updates.
    override fun invoke(): Observable<(ContactInfoModel) -> ContactInfoModel> =
        accountRepository.changeContactInfo(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * On Success the model first gets Operation(8) with the returned data, or EMPTY when data is
     * null, and the next update resets it to Idle with EMPTY; on Failure the friendly message is
     * wrapped in an IOException.
     */
    private fun success(resource: Resource<ContactInfoEntity>): Observable<(ContactInfoModel) -> ContactInfoModel> =
        when (resource) {
            is Resource.Success -> Observable.just({ o ->
                o.copy(Operation(8), resource.data ?: ContactInfoEntity.EMPTY)
            }, { o ->
                o.copy(Idle, ContactInfoEntity.EMPTY)
            })

            is Resource.Failure -> Observable.just({ o ->
                o.copy(state = Failure(IOException(resource.messageFriendly)))
            }, { o ->
                o.copy(state = Idle)
            })

        }

    /**
     * An error from the repository stream ends up as this Failure-then-Idle pair instead of
     * reaching the subscriber as an error.
     */
    private fun failure(error: Throwable): Observable<(ContactInfoModel) -> ContactInfoModel> =
        Observable.just({ o ->
            o.copy(state = Failure(error))
        }, { o ->
            o.copy(state = Idle)
        })

    /**
     * startWith emits this before any repository result, so the entity is cleared while the call
     * runs.
     */
    private fun initial(): (ContactInfoModel) -> ContactInfoModel = { o ->
        o.copy(Operation(8), ContactInfoEntity.EMPTY)
    }
}
