/*
 * Maps search screen events to intents for a paged search. The first-load and load-more events
 * each build their own intent with the event's payload and the injected SearchRepository.
 * initState starts Idle with no results and a null cursor.
 */
package com.quanoto.medikaynak.vm.search

import com.quanoto.medikaynak.common.repo.SearchRepository
import com.quanoto.medikaynak.model.event.search.LoadMoreSearchEvent
import com.quanoto.medikaynak.model.event.search.LoadSearchEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.search.LoadMoreSearchIntent
import com.quanoto.medikaynak.model.intent.search.LoadSearchIntent
import com.quanoto.medikaynak.model.model.SearchModel
import com.quanoto.medikaynak.view.search.SearchActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The view goes to AbstractViewModel, and the repository is kept privately so it can be handed to
 * each intent.
 */
@ForActivity
class SearchActivityViewModel @Inject constructor(private val searchRepository: SearchRepository,
                                                  view: SearchActivityView)
    : AbstractViewModel<SearchModel, SearchActivityView>(view) {

    /**
     * Besides the empty result list, SearchModel carries a cursor, which is null at the start.
     */
    override fun initState(): SearchModel =
            SearchModel(state = Idle, data = emptyList(), cursor = null)

    /**
     * Both search intents take the same payload field and repository instance, and differ only in
     * their class. Events of any other type give a NothingIntent for SearchModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadSearchEvent -> LoadSearchIntent(payload = event.payload, searchRepository = searchRepository)
                is LoadMoreSearchEvent -> LoadMoreSearchIntent(payload = event.payload, searchRepository = searchRepository)
                else -> NothingIntent<SearchModel>()
            }

}
