/*
 * JobFactory that hands each WorkManager request a new CleanUpJob, passing on the DAO and
 * FileManager it was built with, so all jobs share them.
 */
package com.quanoto.medikaynak.common.job

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.file.FileManager

class CleanUpJobFactory(
    private val dao: MagazineDao,
    private val fileManager: FileManager
) : JobFactory {
    override fun createWork(
        context: Context,
        params: WorkerParameters
    ): ListenableWorker = CleanUpJob(context, params, dao, fileManager)
}
