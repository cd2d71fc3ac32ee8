/*
 * Registers this device's push token with the account service as a background job. The token comes
 * from preferences, or from Firebase when preferences hold String.EMPTY, in which case it is
 * stored back. It is then sent once through AccountRepository, and the resulting Resource becomes
 * the job's Result. Every error along the way ends as Result.failure().
 */
package com.quanoto.medikaynak.common.job

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.net.model.request.RegisterTokenRequest
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Single

import java.io.IOException

import org.fs.rx.extensions.util.EMPTY

class MessageTokenJob(
    private val accountRepository: AccountRepository,
    private val preferenceRepository: PreferenceRepository,
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        return createTokenResult()
            .flatMap(this::createRequest)
            .flatMap(this::success)
            .onErrorReturn(this::failure)
    }

    private fun createTokenResult(): Single<String> {
        return Single.create { emitter ->
            var token = preferenceRepository.getPushToken()
            if (token == String.EMPTY) {
                // Tasks.await blocks until Firebase answers, so this must run off the main thread.
                // A failed task throws, and Single.create turns that throw into an error.
                token = Tasks.await(FirebaseMessaging.getInstance().token) ?: String.EMPTY
                preferenceRepository.setPushToken(token)
            }

            if (token == String.EMPTY) {
                emitter.onError(IOException("can not get token for this client"))
            } else {
                emitter.onSuccess(token)
            }
        }
    }

    private fun createRequest(token: String): Single<Resource<Boolean>> {
        return accountRepository
            .registerToken(RegisterTokenRequest(token))
            .firstOrError()
    }

    private fun success(resource: Resource<Boolean>): Single<Result> {
        val result = when (resource) {
            is Resource.Success -> Result.success()
            is Resource.Failure -> Result.failure()
        }

        return Single.just(result)
    }

    private fun failure(ignored: Throwable): Result = Result.failure()
}
