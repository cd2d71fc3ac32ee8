/*
 * Turns events from the PDF activity into intents, starting from an Idle PDFModel that holds
 * EMPTY_FILE.
 */
package com.quanoto.medikaynak.vm.pdf

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.model.event.pdf.LoadPDFTitleEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.pdf.LoadPDFTitleIntent
import com.quanoto.medikaynak.model.model.PDFModel
import com.quanoto.medikaynak.util.EMPTY_FILE
import com.quanoto.medikaynak.view.pdf.PDFActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The injected MagazineDaoProxy is kept only to hand to LoadPDFTitleIntent, and the view goes
 * straight to the base class.
 */
@ForActivity
class PDFActivityViewModel @Inject constructor(
    private val dao: MagazineDaoProxy,
    view: PDFActivityView
) : AbstractViewModel<PDFModel, PDFActivityView>(view) {

    override fun initState(): PDFModel = PDFModel(Idle, EMPTY_FILE)

    /**
     * A LoadPDFTitleEvent yields an intent built from the event's uri and the DAO, and every other
     * event maps to a NothingIntent typed to PDFModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPDFTitleEvent -> LoadPDFTitleIntent(event.uri, dao)
        else -> NothingIntent<PDFModel>()
    }
}
