/*
 * Turns the repository's contact-info stream into a stream of reducer functions that move a
 * ContactInfoModel through loading, result and Idle states. A reducer that clears the data and
 * sets Operation(1) is emitted first, then each resource yields a result reducer followed by an
 * Idle reset. An upstream error becomes a Failure reducer plus Idle rather than an error signal,
 * and subscription happens on the IO scheduler.
 */
package com.quanoto.medikaynak.model.intent.setting

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.model.ContactInfoModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadContactInfoIntent(private val accountRepository: AccountRepository) :
    ObservableIntent<ContactInfoModel>() {

    override operator fun invoke(): Observable<(ContactInfoModel) -> ContactInfoModel> {
        val contactInfo = accountRepository.contactInfo()
        // concatMap keeps each resource's reducer pair in order, so Idle never lands before its
        // result.
        return contactInfo.concatMap {
            return@concatMap success(it)
        }
            .onErrorResumeNext(Function { error: Throwable ->
                return@Function failure(error)
            })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<ContactInfoEntity>): Observable<(ContactInfoModel) -> ContactInfoModel> {
        when (resource) {
            is Resource.Success -> {
                // A Success with null data stores ContactInfoEntity.EMPTY instead.
                return Observable.just({ t: ContactInfoModel ->
                    t.copy(state = Operation(1), data = resource.data ?: ContactInfoEntity.EMPTY)
                }, { t: ContactInfoModel -> t.copy(state = Idle) })
            }
            is Resource.Failure -> {
                // The resource's friendly message is wrapped in an IOException so the Failure
                // state always holds a Throwable.
                return Observable.just({ t: ContactInfoModel -> t.copy(state = Failure(IOException(resource.messageFriendly))) }, { t: ContactInfoModel ->
                    t.copy(state = Idle)
                })
            }
        }
    }

    /**
     * Once this pair is emitted, the stream completes.
     */
    private fun failure(error: Throwable): Observable<(ContactInfoModel) -> ContactInfoModel> {
        return Observable.just({ t: ContactInfoModel ->
            t.copy(state = Failure(error))
        }, { t: ContactInfoModel -> t.copy(state = Idle) })
    }

    private fun initial(): (ContactInfoModel) -> ContactInfoModel {
        return { t: ContactInfoModel -> t.copy(state = Operation(1), data = ContactInfoEntity.EMPTY) }
    }

}
