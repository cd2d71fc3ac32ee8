/*
 * Reads images from the external MediaStore, newest first, and turns them into MediaEntity values.
 * The query runs inside Observable.create, so it executes again on each subscription, on the
 * subscriber's thread. The cursor extension reads columns by fixed positions from the companion
 * object, which must stay aligned with the projection order.
 */
package com.quanoto.medikaynak.common.repo

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaRepositoryImp @Inject constructor(private val context: Context) : MediaRepository {
    private val contentResolver by lazy { context.contentResolver }
    private val uri by lazy { MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
    /**
     * Column order here sets cursor positions: _ID is position 0 and DATA is position 6, matching
     * the companion's index constants.
     */
    private val projection by lazy {
        arrayOf(MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.TITLE,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT,
                MediaStore.Images.ImageColumns.DATA)
    }
    private val orderBy by lazy { MediaStore.Images.ImageColumns.DATE_ADDED + " DESC" }

    override fun loadImages(): Observable<Resource<List<MediaEntity>>> =
            Observable.create<Resource<List<MediaEntity>>> {
                // The query may return null, in which case fill is skipped and the list becomes
                // empty.
                val cursor = contentResolver.query(uri, projection, null, null, orderBy)
                val list = try {
                    cursor?.fill() ?: emptyList()
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    cursor?.close()
                }
                // An empty result is treated as missing storage permission
                if (list.isEmpty()) {
                    it.onNext(Resource.Failure(403, "not_allowed", "not allowed"))
                    it.onComplete()
                }
                it.onNext(Resource.Success(200, list))
                it.onComplete()
            }

    // Collects only portrait images (height greater than width)
    private fun Cursor.fill(): List<MediaEntity> {
        val list = ArrayList<MediaEntity>()
        while (moveToNext()) {
            val title = getString(INDEX_TITLE)
            val dateAdded = getLong(INDEX_DATE_ADDED)
            val mime = getString(INDEX_MIME)
            val width = getInt(INDEX_WIDTH)
            val height = getInt(INDEX_HEIGHT)
            val data = getString(INDEX_DATA)
            val file = File(data)
            // Example: a 1080-wide, 1920-high image is kept, while 1920 by 1080 and a 1000 by 1000
            // square are both dropped.
            if (height > width) {
                // file.length() gives the byte size on disk, or 0 if the path no longer exists.
                list.add(MediaEntity(file, title, mime, file.length(), dateAdded))
            }
        }
        return list
    }

    /**
     * Each index is a position in the projection array, so reordering that array requires changing
     * these values.
     */
    companion object {
        private const val INDEX_TITLE = 1
        private const val INDEX_DATE_ADDED = 2
        private const val INDEX_MIME = 3
        private const val INDEX_WIDTH = 4
        private const val INDEX_HEIGHT = 5
        private const val INDEX_DATA = 6
    }
}
