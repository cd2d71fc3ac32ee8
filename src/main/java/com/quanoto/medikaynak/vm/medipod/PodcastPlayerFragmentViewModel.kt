/*
 * Maps the podcast player's events to intents and supplies its starting state, an Idle model with
 * an empty list. LoadGroupPodcastEvent becomes a LoadGroupPodcastIntent for the event's groupId,
 * and AddOrRemoveFavoritePodcastPlayerEvent becomes an intent carrying the event's podcast; each
 * receives the injected MedipodRepository.
 */
package com.quanoto.medikaynak.vm.medipod

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.event.medipod.AddOrRemoveFavoritePodcastPlayerEvent
import com.quanoto.medikaynak.model.event.medipod.LoadGroupPodcastEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.medipod.AddOrRemoveFavoritePodcastPlayerIntent
import com.quanoto.medikaynak.model.intent.medipod.LoadGroupPodcastIntent
import com.quanoto.medikaynak.model.model.PodcastPlayerModel
import com.quanoto.medikaynak.view.medipod.PodcastPlayerFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The constructor takes the view before the repository; the view is passed to AbstractViewModel,
 * while the repository is kept for building intents.
 */
@ForFragment
class PodcastPlayerFragmentViewModel @Inject constructor(
    view: PodcastPlayerFragmentView,
    private val medipodRepository: MedipodRepository
) :
    AbstractViewModel<PodcastPlayerModel, PodcastPlayerFragmentView>(view) {
    override fun initState() = PodcastPlayerModel(Idle, emptyList())
    /**
     * Any event other than these two becomes a NothingIntent typed to PodcastPlayerModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadGroupPodcastEvent -> LoadGroupPodcastIntent(event.groupId, medipodRepository)
        is AddOrRemoveFavoritePodcastPlayerEvent -> AddOrRemoveFavoritePodcastPlayerIntent(
            event.podcast,
            medipodRepository
        )
        else -> NothingIntent<PodcastPlayerModel>()
    }
}
