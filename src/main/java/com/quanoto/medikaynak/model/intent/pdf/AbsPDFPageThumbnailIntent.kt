/*
 * Turns the renderer's thumbnail batches, read from a cursor, into a stream of reducers for
 * PDFPageThumbnailModel. A first reducer marks Operation with the subclass's state and clears
 * data. Each batch then sets data and resets to Idle with empty data, while an error yields
 * Failure and then Idle.
 */
package com.quanoto.medikaynak.model.intent.pdf

import com.quanoto.medikaynak.common.pdf.PDFPageRenderer
import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import com.quanoto.medikaynak.model.model.PDFPageThumbnailModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

abstract class AbsPDFPageThumbnailIntent(
    private val cursor: Int = 0,
    private val renderer: PDFPageRenderer
) : ObservableIntent<PDFPageThumbnailModel>() {

    /**
     * Number wrapped in Operation by initial and success; each subclass supplies it.
     */
    abstract val state: Int

    override operator fun invoke(): Observable<(PDFPageThumbnailModel) -> PDFPageThumbnailModel> =
        renderer.thumbnails(cursor)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(data: List<PDFPageThumbnailEntity>) = Observable.just(
        { it: PDFPageThumbnailModel -> it.copy(state = Operation(state), data = data) },
        { it: PDFPageThumbnailModel -> it.copy(state = Idle, data = emptyList()) }
    )

    /**
     * onErrorResumeNext ends the renderer stream here, so no later batches follow a Failure.
     */
    private fun failure(error: Throwable) = Observable.just(
        { it: PDFPageThumbnailModel -> it.copy(state = Failure(error)) },
        { it: PDFPageThumbnailModel -> it.copy(state = Idle) }
    )

    private fun initial(): (PDFPageThumbnailModel) -> PDFPageThumbnailModel =
        { it -> it.copy(state = Operation(state), data = emptyList()) }
}
