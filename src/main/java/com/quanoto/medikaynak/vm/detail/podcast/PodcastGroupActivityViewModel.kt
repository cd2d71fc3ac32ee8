/*
 * Maps podcast group screen events to intents backed by the injected MedipodRepository.
 * LoadPodcastGroupEvent starts a LoadPodcastGroupIntent whose only argument is the repository.
 * LoadMorePodcastGroupEvent passes its cursor into a LoadMorePodcastGroupIntent, and every other
 * event becomes a NothingIntent for PodcastGroupModel. The model starts Idle with an empty list.
 */
package com.quanoto.medikaynak.vm.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.event.detail.podcast.LoadMorePodcastGroupEvent
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastGroupEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.LoadMorePodcastGroupIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.LoadPodcastGroupIntent
import com.quanoto.medikaynak.model.model.PodcastGroupModel
import com.quanoto.medikaynak.view.detail.podcast.PodcastGroupActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PodcastGroupActivityViewModel @Inject constructor(
    view: PodcastGroupActivityView,
    private val medipodRepository: MedipodRepository
) : AbstractViewModel<PodcastGroupModel, PodcastGroupActivityView>(view) {

    override fun initState(): PodcastGroupModel = PodcastGroupModel(Idle, listOf())

    /**
     * The load-more intent here takes the cursor first and the repository second, the reverse of
     * the argument order used on the category and favorites screens.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPodcastGroupEvent -> LoadPodcastGroupIntent(medipodRepository)
        is LoadMorePodcastGroupEvent -> LoadMorePodcastGroupIntent(event.cursor, medipodRepository)
        else -> NothingIntent<PodcastGroupModel>()
    }
}
