package com.quanoto.medikaynak.common.pdf

import android.graphics.Bitmap
import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import io.reactivex.Observable

/**
 * Renders PDF pages as bitmaps. In thumbnails, take is the first zero-based page and limit the
 * exclusive end, so the default window spans 20 pages.
 */
interface PDFPageRenderer {
    /**
     * pdf page counts
     */
    val count: Int

    /**
     * fetch thumbnails
     */
    fun thumbnails(
        take: Int = 0,
        limit: Int = take + 20
    ): Observable<List<PDFPageThumbnailEntity>>

    /**
     * fetch page by page number
     */
    fun page(page: Int): Observable<Bitmap>

    /**
     * get orientation of the first page. means landscape or portrait;
     *
     * @see android.content.res.Configuration.ORIENTATION_PORTRAIT
     * @see android.content.res.Configuration.ORIENTATION_LANDSCAPE
     */
    fun mode(): Observable<Int>

    /**
     * clear caches and other used assets
     */
    fun clear()
}
