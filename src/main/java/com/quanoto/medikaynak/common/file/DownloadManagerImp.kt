package com.quanoto.medikaynak.common.file

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.common.job.CleanUpJob
import com.quanoto.medikaynak.common.job.DownloadMagazineJob
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.view.pdf.PDFActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import org.fs.architecture.mvi.common.View

@Singleton
class DownloadManagerImp @Inject constructor(
    private val fileManager: FileManager,
    private val proxy: MagazineDaoProxy
) : DownloadManager {

    override fun enqueue(context: Context?, entity: MagazineEntity): Completable {
        // Work is enqueued only on subscribe; with a null context the Completable completes
        // without enqueuing anything.
        return Completable.fromAction {
            context?.let {

                val magazineUrl = entity.documentUrl
                val signedUrl = entity.documentId

                val instance = WorkManager.getInstance(it)
                // These two keys form the worker's input; documentId is passed as a Long.
                val data = Data.Builder()
                    .putLong("bundle.args.document.id", signedUrl)
                    .putString("bundle.args.document.url", magazineUrl)
                    .build()
                val request = OneTimeWorkRequest.Builder(DownloadMagazineJob::class.java)
                    .setInputData(data)
                    .addTag(magazineUrl)
                    .build()
                // One request per magazine runs at a time: a call while its download is queued or
                // running is dropped, so two jobs never append to the same file.
                instance.enqueueUniqueWork(magazineUrl, ExistingWorkPolicy.KEEP, request)
            }
        }
    }

    override fun cleanUp(context: Context?) {
        context?.let {
            val instance = WorkManager.getInstance(it)
            val request = OneTimeWorkRequest.Builder(CleanUpJob::class.java)
                .build()
            instance.enqueue(request)
        }
    }

    /**
     * createIfNeeded builds the path and creates only the directory, so exists() is true once
     * writing has begun; the file is available only once its stored row says the download
     * completed. The row is read on the io scheduler, as Room refuses queries on the main thread.
     */
    override fun checkIfAvailable(entity: MagazineEntity) =
        fileManager.createIfNeeded(entity).exists() &&
            proxy.magazineByDocumentId(entity.documentId).subscribeOn(Schedulers.io())
                .blockingFirst().state == C.STATE_COMPLETED

    override fun showIfAvailable(entity: MagazineEntity, view: View) {
        val file = fileManager.createIfNeeded(entity)
        // If the file is missing this does nothing and starts no download.
        if (file.exists()) {
            view.resolveActivity(
                PDFActivity::class.java,
                Bundle().apply {
                    putParcelable("bundle.args.file", Uri.fromFile(file))
                }
            )
        }
    }
}
