/*
 * Reads the image at the Uri's path, saves it whole to actual and its crop region to file as
 * JPEGs, uploads both through ProfileRepository, and maps the outcome to reducers over
 * MediaSelectionModel. The stream emits initial first, then the reducers from success, or from
 * failure if any step errors. Every outcome emits two reducers: a result state, then a reset to
 * Idle. All of this runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.product

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import com.quanoto.medikaynak.common.repo.ProfileRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.model.MediaSelectionModel
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class CropAndUploadIntent(
    private val uri: Uri,
    private val actual: File,
    private val file: File,
    private val crop: Rect,
    private val profileRepository: ProfileRepository
) : ObservableIntent<MediaSelectionModel>() {

    override fun invoke(): Observable<(MediaSelectionModel) -> MediaSelectionModel> {
        // concatMap keeps the single upload after extraction, and its two reducers, in order. An
        // exception thrown inside Observable.create also reaches onErrorResumeNext, so decode,
        // file and network errors all become failure's reducers instead of ending the stream.
        return extract()
            .concatMap { list -> profileRepository.uploadProfile(list) }
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    // Saves the full image and its cropped part as JPEG files, then emits both as multipart parts.
    private fun extract(): Observable<List<MultipartBody.Part>> =
        Observable.create { emitter ->
            FileInputStream(File(uri.path ?: String.EMPTY)).use { input ->
                val bitmap = BitmapFactory.decodeStream(input)
                FileOutputStream(actual).use { stream ->
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG, 85, stream
                    )
                }

                // crop must lie inside the decoded bitmap or createBitmap throws. For example, a
                // 1000x800 image with Rect(100, 50, 600, 550) yields a 500x500 region starting at
                // (100, 50).
                val croppedBitmap = Bitmap.createBitmap(
                    bitmap,
                    crop.left,
                    crop.top,
                    crop.width(),
                    crop.height()
                )
                FileOutputStream(file).use { stream ->
                    croppedBitmap.compress(
                        Bitmap.CompressFormat.JPEG, 85, stream
                    )
                }
                // Both bitmaps are recycled only after both files are written, because the request
                // bodies below read the saved files, not the bitmaps.
                croppedBitmap.recycle()
                bitmap.recycle()
            }

            // The cropped file becomes the thumbnail part and the full file the image part,
            // emitted in that order as one list.
            val thumbnail = MultipartBody.Part.createFormData(
                "thumbnail",
                "thumbnail.jpeg",
                RequestBody.create(MediaType.parse("application/octet-stream"), file)
            )

            val image = MultipartBody.Part.createFormData(
                "image",
                "image.jpeg",
                RequestBody.create(MediaType.parse("application/octet-stream"), actual)
            )

            emitter.onNext(arrayListOf(thumbnail, image))
            emitter.onComplete()
        }

    /**
     * Success shows the returned user, or UserEntity.EMPTY when data is null, then returns to Idle
     * with data cleared. Failure wraps messageFriendly in an IOException.
     */
    private fun success(resource: Resource<UserEntity>): Observable<(MediaSelectionModel) -> MediaSelectionModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { old: MediaSelectionModel ->
                    old.copy(
                        state = Operation(14),
                        data = resource.data ?: UserEntity.EMPTY
                    )
                },
                { old: MediaSelectionModel ->
                    old.copy(state = Idle, data = UserEntity.EMPTY)
                }
            )

            is Resource.Failure -> Observable.just(
                { old: MediaSelectionModel ->
                    old.copy(state = Failure(IOException(resource.messageFriendly)))
                },
                { old: MediaSelectionModel ->
                    old.copy(state = Idle)
                }
            )
        }

    /**
     * Unlike the success path, the reset to Idle here keeps the current data.
     */
    private fun failure(error: Throwable): Observable<(MediaSelectionModel) -> MediaSelectionModel> =
        Observable.just(
            { old: MediaSelectionModel ->
                old.copy(state = Failure(error))
            },
            { old: MediaSelectionModel ->
                old.copy(state = Idle)
            }
        )

    /**
     * Clears any previous data before the upload starts and uses the same Operation code as the
     * success reducer.
     */
    private fun initial(): (MediaSelectionModel) -> MediaSelectionModel =
        { old: MediaSelectionModel ->
            old.copy(state = Operation(14), data = UserEntity.EMPTY)
        }
}
