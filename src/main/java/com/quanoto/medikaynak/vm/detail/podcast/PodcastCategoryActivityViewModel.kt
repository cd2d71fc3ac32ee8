/*
 * Maps podcast category screen events to intents that use the injected MedipodRepository. A
 * LoadPodcastCategoryEvent yields a LoadPodcastCategoryIntent for the category id. A
 * LoadMorePodcastCategoryEvent yields a LoadMorePodcastCategoryIntent that also carries the
 * event's cursor, so paging goes through the same repository. The model starts Idle with an empty
 * list.
 */
package com.quanoto.medikaynak.vm.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.event.detail.podcast.LoadMorePodcastCategoryEvent
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastCategoryEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.LoadMorePodcastCategoryIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.LoadPodcastCategoryIntent
import com.quanoto.medikaynak.model.model.PodcastCategoryModel
import com.quanoto.medikaynak.view.detail.podcast.PodcastCategoryActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PodcastCategoryActivityViewModel @Inject constructor (
    view: PodcastCategoryActivityView,
    private val medipodRepository: MedipodRepository
) : AbstractViewModel<PodcastCategoryModel, PodcastCategoryActivityView>(view) {

    override fun initState(): PodcastCategoryModel = PodcastCategoryModel(Idle, listOf())

    /**
     * Both load branches pass the categoryId from their own event, and only the load-more branch
     * adds the cursor, as the third argument after the repository. Any other event becomes a
     * NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPodcastCategoryEvent -> LoadPodcastCategoryIntent(event.categoryId, medipodRepository)
        is LoadMorePodcastCategoryEvent -> LoadMorePodcastCategoryIntent(event.categoryId, medipodRepository, event.cursor)
        else -> NothingIntent<PodcastCategoryModel>()
    }
}
