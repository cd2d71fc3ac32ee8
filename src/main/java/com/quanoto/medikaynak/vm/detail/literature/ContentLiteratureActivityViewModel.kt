/*
 * Turns view events for a literature content screen into intents for the MVI base class. A
 * RequestContentLiteratureEvent becomes a RequestContentLiteratureIntent carrying the article id,
 * the side-effect flag and the injected LiteratureRepository, so the loading work sits in the
 * intent rather than here. The model starts Idle with a false data flag.
 */
package com.quanoto.medikaynak.vm.detail.literature

import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.model.event.detail.literature.RequestContentLiteratureEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.literature.RequestContentLiteratureIntent
import com.quanoto.medikaynak.model.model.ContentLiteratureModel
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ContentLiteratureActivityViewModel @Inject constructor( private val literatureRepository: LiteratureRepository, view : ContentLiteratureActivityView
) : AbstractViewModel<ContentLiteratureModel, ContentLiteratureActivityView>(view) {
    override fun initState(): ContentLiteratureModel = ContentLiteratureModel(state = Idle, data = false)
    /**
     * Any event other than RequestContentLiteratureEvent maps to a NothingIntent typed to
     * ContentLiteratureModel, so an unrecognized event still yields an Intent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is RequestContentLiteratureEvent -> RequestContentLiteratureIntent(
            event.articleId, event.hasSideEffect, literatureRepository
        )
        else -> NothingIntent<ContentLiteratureModel>()
    }
}
