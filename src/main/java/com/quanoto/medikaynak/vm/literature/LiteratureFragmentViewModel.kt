/*
 * Drives the literature screen's state by starting from an Idle model holding
 * LiteratureEntity.EMPTY and translating view events into intents that carry the injected
 * LiteratureRepository. Loading and requesting are the two recognised events; the request path
 * also forwards the event's payload, and unmatched events fall through to a NothingIntent.
 */
package com.quanoto.medikaynak.vm.literature

import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.model.entity.LiteratureEntity
import com.quanoto.medikaynak.model.event.literature.LoadLiteratureEvent
import com.quanoto.medikaynak.model.event.literature.RequestLiteratureEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.literature.LoadLiteratureIntent
import com.quanoto.medikaynak.model.intent.literature.RequestLiteratureIntent
import com.quanoto.medikaynak.model.model.LiteratureModel
import com.quanoto.medikaynak.view.literature.LiteratureFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class LiteratureFragmentViewModel @Inject constructor(
    private val literatureRepository: LiteratureRepository,
    view: LiteratureFragmentView
) :
    AbstractViewModel<LiteratureModel, LiteratureFragmentView>(view) {
    /**
     * LiteratureEntity.EMPTY keeps the entity non-null from the very first state.
     */
    override fun initState() = LiteratureModel(Idle, LiteratureEntity.EMPTY)
    /**
     * The when checks types in order; an event that matches neither branch yields a NothingIntent
     * typed to LiteratureModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadLiteratureEvent -> LoadLiteratureIntent(literatureRepository)
        is RequestLiteratureEvent -> RequestLiteratureIntent(event.payload, literatureRepository)
        else -> NothingIntent<LiteratureModel>()
    }
}
