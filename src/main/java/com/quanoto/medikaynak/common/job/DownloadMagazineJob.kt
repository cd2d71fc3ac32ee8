/*
 * Background worker that downloads a magazine document to disk in byte ranges, resuming from the
 * local file's length and copying state, size and progress into its database row. Construction
 * reads the input data, loads the row and marks it in progress. createWork then learns the size
 * with a HEAD request and ends early if the file is already complete. Otherwise it fetches each
 * part with a ranged GET and adds the streamed byte counts to the stored progress. Every row
 * change goes through the synchronized update extension.
 */
package com.quanoto.medikaynak.common.job

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.common.file.FileManager
import com.quanoto.medikaynak.common.file.FileManagerStreamCallback
import com.quanoto.medikaynak.util.C
import io.reactivex.Single
import java.io.File
import java.io.IOException
import org.fs.architecture.mvi.util.EMPTY

class DownloadMagazineJob(
    context: Context,
    params: WorkerParameters,
    private val fileManager: FileManager,
    private val dao: MagazineDao
) : RxWorker(context, params)
{
    companion object {
        const val BUNDLE_ARGS_DOCUMENT_ID = "bundle.args.document.id"
        const val BUNDLE_ARGS_DOCUMENT_URL = "bundle.args.document.url"
    }

    internal var entity: MagazineEntity
    internal var documentId: Long
    internal var documentUrl: String
    internal var contentSize: Long
    internal val file: File
    internal var position: Long

    init {
        documentId = inputData.getLong(BUNDLE_ARGS_DOCUMENT_ID, -1)
        documentUrl = inputData.getString(BUNDLE_ARGS_DOCUMENT_URL) ?: String.EMPTY
        contentSize = -1
        // With no row for this id, the job works on MagazineEntity.EMPTY, so later updates hand
        // that object to the DAO.
        entity = dao.magazineByDocumentId(documentId) ?: MagazineEntity.EMPTY
        // Resume from whatever is already on disk
        file = fileManager.createIfNeeded(entity)
        position = if (file.exists()) file.length() else 0
        // This write happens during construction, before WorkManager calls createWork.
        entity.update(dao) {
            it.state = C.STATE_PROGRESS
        }
    }

    override fun createWork(): Single<Result> {
        return Single.create {
            val documentId = documentId
            val documentUrl = documentUrl
            // The size is fetched only while contentSize still holds the not-available marker; a
            // failed HEAD request leaves it there.
            if (contentSize == C.CONTENT_LENGTH_NOT_AVAILABLE) {
                contentSize = requestContentSize(entity)
            }
            // Return early if file exists
            if (contentSize >= 0 && file.length() >= contentSize && file.exists()) {
                // A size of -1 never gets here, because only a known size is compared.
                entity.update(dao) {
                    it.state = C.STATE_COMPLETED
                }
                it.onSuccess(Result.success())
                return@create
            }
            // Otherwise continue
            entity.update(dao) {
                it.state = C.STATE_PROGRESS
                it.contentSize = contentSize
                it.progress = position
            }
            // Example: with 400 bytes on disk and a size of 1000, progress 400 is stored and the
            // parts are built from offset 400; if the writes report 300 and 300, completed ends at
            // 1000.
            val parts = Part.contentParts(position, contentSize)
            var completed = position

            if (parts.isNotEmpty()) {
                // Parts are fetched one after another on this thread. An IOException from
                // requestPart leaves Single.create as an error, so the completed update below is
                // skipped.
                parts.forEach { part ->
                    requestPart(part) {
                        completed += it
                        entity.update(dao) {
                            it.progress = completed
                        }
                    }
                }
                entity.update(dao) {
                    it.progress = completed
                    it.contentSize = contentSize
                    it.state = C.STATE_COMPLETED
                }
                it.onSuccess(Result.success())
            } else {
                // With no parts, the row is marked failed and Result.retry asks WorkManager to run
                // the job again later.
                entity.update(dao) {
                    it.progress = completed
                    it.contentSize = contentSize
                    it.state = C.STATE_FAILED
                }
                it.onSuccess(Result.retry())
            }
        }
    }

    // region Download
    internal fun requestContentSize(entity: MagazineEntity): Long {
        // HEAD asks only for headers. The connection is closed in both branches, and a non-OK
        // status yields the not-available marker.
        val huc = HttpHelper.openConnection(entity.documentUrl ?: String.EMPTY)
            .apply {
                requestMethod = "HEAD"
                connect()
            }
        return if (HttpHelper.isResponseOk(huc.responseCode)) {
            HttpHelper.contentSize(huc).also {
                huc.disconnect()
            }
        } else {
            huc.disconnect()
            C.CONTENT_LENGTH_NOT_AVAILABLE
        }
    }

    @Throws(IOException::class)
    internal fun requestPart(part: Part, callback: (Long) -> Unit) {
        val file = fileManager.createIfNeeded(entity)
        val huc = HttpHelper.openConnection(entity.documentUrl ?: String.EMPTY)
            .apply {
                requestMethod = "GET"
                // part.toString() is the Range header value, so Part's string form must be valid
                // HTTP range syntax.
                addRequestProperty("Range", part.toString())
                doInput = true
                connect()
            }
        // A non-OK response writes nothing and fails this part with an IOException.
        try {
            if (HttpHelper.isResponseOk(huc.responseCode)) {
                fileManager.write(huc.inputStream, file, object : FileManagerStreamCallback {
                    override fun onProgress(l: Long) {
                        callback(l)
                    }
                })
            } else {
                throw IOException("Range request failed with status ${huc.responseCode}")
            }
        } finally {
            // Runs on success, on the thrown IOException and on write failure, so each part's
            // connection is released.
            huc.disconnect()
        }
    }
    // endregion
}
