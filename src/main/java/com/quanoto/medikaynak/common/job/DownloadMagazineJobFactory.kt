/*
 * JobFactory that builds a new DownloadMagazineJob for each request with the shared FileManager
 * and DAO; construction alone already loads the row and marks it in progress.
 */
package com.quanoto.medikaynak.common.job

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.file.FileManager

class DownloadMagazineJobFactory(
    private val fileManager: FileManager,
    private val dao: MagazineDao
) : JobFactory {

    override fun createWork(
        context: Context,
        params: WorkerParameters
    ): ListenableWorker = DownloadMagazineJob(context, params, fileManager, dao)
}
