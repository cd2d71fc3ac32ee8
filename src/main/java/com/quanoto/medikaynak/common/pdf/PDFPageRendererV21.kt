/*
 * Renders a PDF file with the platform PdfRenderer into fixed-size thumbnails, full-size page
 * bitmaps and the first page's orientation. The descriptor and renderer open lazily, and because
 * each method passes renderer to Observable.just, that open happens when the method is called,
 * while page rendering inside map runs on subscription. The available flag gates every method:
 * once clear() drops it and closes both resources, later calls return an IOException observable.
 * Each map closes its page before the next one opens, matching PdfRenderer's one-open-page rule.
 */
package com.quanoto.medikaynak.common.pdf

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class PDFPageRendererV21(file: File, context: Context) : PDFPageRenderer {

    /**
     * Thumbnail slot sizes from the dp48 and dp72 dimensions: the 23 pair makes a tall slot for
     * portrait pages, the 32 pair a wide slot for landscape pages.
     */
    private val width23: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp48)
    }

    private val height23: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp72)
    }

    private val width32: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp72)
    }

    private val height32: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp48)
    }

    private val parcelFileDescriptor: ParcelFileDescriptor by lazy {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    private val renderer: PdfRenderer by lazy {
        PdfRenderer(parcelFileDescriptor)
    }

    /**
     * Starts true and is only set false by clear(), never back, so a cleared instance must be
     * replaced by a new one.
     */
    private val available: AtomicBoolean = AtomicBoolean(true)

    override val count: Int
        get() = renderer.pageCount

    override fun thumbnails(
        take: Int,
        limit: Int
    ): Observable<List<PDFPageThumbnailEntity>> {
        return if (available.get()) {
            Observable.just(renderer)
                .map { mPdfRenderer ->
                    val pageCount = mPdfRenderer.pageCount
                    val items = mutableListOf<PDFPageThumbnailEntity>()
                    // Covers indices take until min(limit, pageCount). With the defaults take=0
                    // and limit=20 on a 5-page file this renders pages 0 to 4, and a take at or
                    // past that bound yields an empty list.
                    val min = min(limit, pageCount)
                    (take until min).forEach {
                        // Open page at index specified.
                        val page = mPdfRenderer.openPage(it)
                        // Each axis is scaled on its own so the page fills the slot exactly, which
                        // can stretch it. For example, a 600x800 page drawn into a slot 96 wide
                        // and 144 high gets scales 0.16 and 0.18. A square page takes the portrait
                        // slot in both branches.
                        val widthScale = if (page.width > page.height) {
                            width32 / page.width.toFloat()
                        } else {
                            width23 / page.width.toFloat()
                        }
                        val heightScale = if (page.height >= page.width) {
                            height23 / page.height.toFloat()
                        } else {
                            height32 / page.height.toFloat()
                        }
                        // Create bitmap with thumbnail bounds.
                        val bitmap = if (page.width > page.height) {
                            Bitmap.createBitmap(width32, height32, Bitmap.Config.ARGB_8888)
                        } else {
                            Bitmap.createBitmap(width23, height23, Bitmap.Config.ARGB_8888)
                        }
                        val matrix = Matrix().apply {
                            setScale(widthScale, heightScale)
                        }
                        // Render contents.
                        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // Labels are one-based, so index 0 becomes "1.".
                        items.add(PDFPageThumbnailEntity(it, "${it + 1}.", bitmap))
                        // Close page
                        page.close()
                    }
                    items
                }
        } else {
            Observable.error(IOException("you have cleared the render context try to re-init"))
        }
    }

    override fun page(page: Int): Observable<Bitmap> {
        // pageCount is read here at call time, which opens the file if needed. Indices at or past
        // the count get an error naming the count.
        return if (available.get() && renderer.pageCount > page) {
            Observable.just(renderer)
                .map { mPdfRenderer ->
                    // Open page at index specified.
                    val pdfPage = mPdfRenderer.openPage(page)
                    // The bitmap takes the page's own size in PDF points and no matrix is passed,
                    // so the page renders at 1:1.
                    val bitmap = Bitmap.createBitmap(
                        pdfPage.width,
                        pdfPage.height,
                        Bitmap.Config.ARGB_8888
                    )
                    // Render contents.
                    pdfPage.render(
                        bitmap,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                    // Close page
                    pdfPage.close()
                    bitmap
                }
        } else {
            if (available.get() && renderer.pageCount <= page) {
                Observable.error(IOException("page is not available since pdf only has ${renderer.pageCount}"))
            } else {
                Observable.error(IOException("you have cleared the render context try to re-init"))
            }
        }
    }

    override fun mode(): Observable<Int> {
        return if (available.get()) {
            Observable.just(renderer)
                .map { mPdfRenderer ->
                    val page = mPdfRenderer.openPage(0)
                    val width = page.width
                    val height = page.height
                    page.close()
                    // A square first page reports portrait.
                    if (width > height) {
                        ORIENTATION_LANDSCAPE
                    } else {
                        ORIENTATION_PORTRAIT
                    }
                }
        } else {
            Observable.error(IOException("you have cleared the render context try to re-init"))
        }
    }

    override fun clear() {
        // The flag drops before closing, so calls made after this point take the error path
        // instead of reaching the closed renderer.
        available.getAndSet(false)
        renderer.close()
        parcelFileDescriptor.close()
    }
}
