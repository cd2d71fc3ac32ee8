/*
 * Builds a new MessageTokenJob for each run. It hands the job the account and preference
 * repositories that MedikaynakWorkerFactory injected once, while the context and parameters come
 * fresh from WorkManager.
 */
package com.quanoto.medikaynak.common.job

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.common.repo.PreferenceRepository

class MessageTokenJobFactory(
    private val accountRepository: AccountRepository,
    private val preferenceRepository: PreferenceRepository
) : JobFactory {

    override fun createWork(context: Context, params: WorkerParameters): ListenableWorker {
        return MessageTokenJob(accountRepository, preferenceRepository, context, params)
    }
}
