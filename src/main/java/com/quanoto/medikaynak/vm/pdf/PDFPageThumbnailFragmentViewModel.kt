/*
 * Maps thumbnail events to intents of two kinds, an initial load and a load-more request. Each
 * takes the renderer from its event, and the load-more form also passes the event's cursor onward.
 * The model starts Idle with an empty list.
 */
package com.quanoto.medikaynak.vm.pdf

import com.quanoto.medikaynak.model.event.pdf.LoadMorePDFPageThumbnailEvent
import com.quanoto.medikaynak.model.event.pdf.LoadPDFPageThumbnailEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.pdf.LoadMorePDFPageThumbnailIntent
import com.quanoto.medikaynak.model.intent.pdf.LoadPDFPageThumbnailIntent
import com.quanoto.medikaynak.model.model.PDFPageThumbnailModel
import com.quanoto.medikaynak.view.pdf.PDFPageThumbnailFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Модель представления миниатюр страниц pdf файла
 * @param view цель мутации состояния модели
 */
@ForFragment
class PDFPageThumbnailFragmentViewModel @Inject constructor(
    view: PDFPageThumbnailFragmentView
) : AbstractViewModel<PDFPageThumbnailModel, PDFPageThumbnailFragmentView>(view) {

    /**
     * The empty list is the starting state before either load event arrives.
     */
    override fun initState(): PDFPageThumbnailModel = PDFPageThumbnailModel(Idle, listOf())

    /**
     * Nothing from the current model is read here. The cursor comes only from
     * LoadMorePDFPageThumbnailEvent, and unmatched events fall back to a NothingIntent typed to
     * PDFPageThumbnailModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPDFPageThumbnailEvent -> LoadPDFPageThumbnailIntent(event.renderer)
        is LoadMorePDFPageThumbnailEvent -> LoadMorePDFPageThumbnailIntent(event.cursor, event.renderer)
        else -> NothingIntent<PDFPageThumbnailModel>()
    }
}
