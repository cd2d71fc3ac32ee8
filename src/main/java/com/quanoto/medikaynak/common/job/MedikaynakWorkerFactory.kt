/*
 * Routes WorkManager's requests to build a worker to a JobFactory chosen by the worker's class, so
 * each worker gets the injected repositories, file manager and DAO that WorkManager cannot pass
 * itself. The factories are built and registered once, when this singleton is created, and are
 * looked up on each createWorker call.
 */
package com.quanoto.medikaynak.common.job

import android.content.Context
import android.util.ArrayMap

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.file.FileManager
import com.quanoto.medikaynak.common.repo.AccountRepository
import com.quanoto.medikaynak.common.repo.PreferenceRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MedikaynakWorkerFactory
@Inject
constructor(
    private val preferenceRepository: PreferenceRepository,
    private val fileManager: FileManager,
    private val accountRepository: AccountRepository,
    private val dao: MagazineDao
) : WorkerFactory() {

    // Keyed by the exact worker class, so a subclass of a registered worker finds no entry.
    private val cache: ArrayMap<Class<*>, JobFactory>

    init {
        cache = ArrayMap<Class<*>, JobFactory>()
            .apply {
                put(CleanUpJob::class.java, CleanUpJobFactory(dao, fileManager))
                put(DownloadMagazineJob::class.java, DownloadMagazineJobFactory(fileManager, dao))
                put(
                    MessageTokenJob::class.java,
                    MessageTokenJobFactory(accountRepository, preferenceRepository)
                )
            }
    }

    override fun createWorker(
        context: Context,
        workerClassName: String,
        params: WorkerParameters
    ): ListenableWorker? {
        // An unknown class name throws ClassNotFoundException here, before the cache is consulted.
        val workerClass = Class.forName(workerClassName)

        // An unregistered class throws instead of returning null, so this method never returns
        // null.
        val jobFactory = cache[workerClass] ?: throw IllegalArgumentException("factory not registered for $workerClass")

        return jobFactory.createWork(context, params)
    }
}
