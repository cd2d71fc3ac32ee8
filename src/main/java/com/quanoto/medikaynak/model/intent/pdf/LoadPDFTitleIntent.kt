/*
 * Looks up the stored magazine title for a document URI and emits model reducers. A loading
 * reducer comes first, then the title and Idle on success, or the error and Idle on failure. The
 * database query runs on the io scheduler.
 */
package com.quanoto.medikaynak.model.intent.pdf

import android.net.Uri
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.model.model.PDFModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadPDFTitleIntent(
    private val uri: Uri,
    private val proxy: MagazineDaoProxy
) : ObservableIntent<PDFModel>() {
    // document id is the file name without its extension
    private val id: Long by lazy {
        // For a last segment like "1234.pdf" this yields 1234; a missing segment or a non-numeric
        // prefix falls back to 0, which is still queried.
        uri.lastPathSegment?.split(".")?.firstOrNull()?.toLongOrNull() ?: 0L
    }

    /**
     * onErrorResumeNext turns a query error into reducers rather than ending the stream with an
     * error, and startWith puts the loading step before any query result.
     */
    override fun invoke(): Observable<PDFModel.() -> PDFModel> =
        proxy.magazineByDocumentId(id)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Each entity yields two reducers in order: one showing its title, with a null title becoming
     * empty, then one resetting to Idle with an empty title.
     */
    private fun success(entity: MagazineEntity) = Observable.just<PDFModel.() -> PDFModel>({
        copy(state = Operation(1), title = entity.title ?: String.EMPTY)
    }, {
        copy(state = Idle, title = String.EMPTY)
    })

    /**
     * The title is left as it was; Failure is followed by Idle.
     */
    private fun failure(error: Throwable) = Observable.just<PDFModel.() -> PDFModel>({
        copy(state = Failure(error))
    }, {
        copy(state = Idle)
    })

    private fun initial(): PDFModel.() -> PDFModel = { copy(state = Operation(1), title = String.EMPTY) }
}
