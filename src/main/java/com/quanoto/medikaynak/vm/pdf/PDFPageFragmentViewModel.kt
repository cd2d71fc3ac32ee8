/*
 * Maps events of a single PDF page fragment to intents, starting from an Idle PDFPageModel that
 * holds EMPTY_BITMAP.
 */
package com.quanoto.medikaynak.vm.pdf

import com.quanoto.medikaynak.model.event.pdf.LoadPDFPageEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.pdf.LoadPDFPageIntent
import com.quanoto.medikaynak.model.model.PDFPageModel
import com.quanoto.medikaynak.util.EMPTY_BITMAP
import com.quanoto.medikaynak.view.pdf.PDFPageFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PDFPageFragmentViewModel @Inject constructor(
    view: PDFPageFragmentView
) : AbstractViewModel<PDFPageModel, PDFPageFragmentView>(view) {

    override fun initState(): PDFPageModel = PDFPageModel(Idle, EMPTY_BITMAP)

    /**
     * A LoadPDFPageEvent passes its page and renderer unchanged into LoadPDFPageIntent. This view
     * model holds no renderer of its own, so each event must carry one. Other events give a
     * NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPDFPageEvent -> LoadPDFPageIntent(event.page, event.renderer)
        else -> NothingIntent<PDFPageModel>()
    }
}
