/*
 * Background worker that deletes stored files through FileManager, then calls the DAO's clearAll,
 * and reports success. A throw from either call ends the Single with an error instead.
 */
package com.quanoto.medikaynak.common.job

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.file.FileManager
import io.reactivex.Single

class CleanUpJob(
    context: Context,
    params: WorkerParameters,
    private val dao: MagazineDao,
    private val fileManager: FileManager
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> = Single.create {
        fileManager.clear()
        dao.clearAll()
        it.onSuccess(Result.success())
    }
}
