/*
 * Renders one PDF page through the renderer and exposes it as reducers for PDFPageModel. The
 * stream first sets Idle with EMPTY_BITMAP. Each bitmap is then published under Operation(1)
 * before data reverts to EMPTY_BITMAP and Idle. A failure sets Failure and then Idle, keeping the
 * current data.
 */
package com.quanoto.medikaynak.model.intent.pdf

import android.graphics.Bitmap
import com.quanoto.medikaynak.common.pdf.PDFPageRenderer
import com.quanoto.medikaynak.model.model.PDFPageModel
import com.quanoto.medikaynak.util.EMPTY_BITMAP
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPDFPageIntent(private val page: Int, private val renderer: PDFPageRenderer) :
    ObservableIntent<PDFPageModel>() {

    /**
     * subscribeOn moves the render onto the io scheduler, and startWith keeps the reset reducer
     * ahead of any rendered bitmap.
     */
    override operator fun invoke(): Observable<(PDFPageModel) -> PDFPageModel> =
        renderer.page(page)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(bitmap: Bitmap) = Observable.just(
        { it: PDFPageModel -> it.copy(state = Operation(1), data = bitmap) },
        { it: PDFPageModel -> it.copy(state = Idle, data = EMPTY_BITMAP) }
    )

    private fun failure(error: Throwable) = Observable.just(
        { it: PDFPageModel -> it.copy(state = Failure(error)) },
        { it: PDFPageModel -> it.copy(state = Idle) }
    )

    private fun initial(): (PDFPageModel) -> PDFPageModel =
        { it -> it.copy(state = Idle, data = EMPTY_BITMAP) }
}
