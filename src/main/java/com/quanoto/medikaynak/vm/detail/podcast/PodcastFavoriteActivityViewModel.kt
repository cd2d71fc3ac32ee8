/*
 * Turns podcast favorites screen events into intents that share one injected MedipodRepository. A
 * first load and a cursor-based load-more each get their own intent. A FavoritePodcastEvent is
 * first resolved into a single PodcastEntity from its bundle, and only then is a
 * FavoritePodcastFavoriteIntent built. State starts Idle with an empty list.
 */
package com.quanoto.medikaynak.vm.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.detail.podcast.LoadMorePodcastFavoriteEvent
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastFavoriteEvent
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.FavoritePodcastFavoriteIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.LoadMorePodcastFavoriteIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.LoadPodcastFavoriteIntent
import com.quanoto.medikaynak.model.model.PodcastFavoriteModel
import com.quanoto.medikaynak.view.detail.podcast.PodcastFavoriteActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PodcastFavoriteActivityViewModel @Inject constructor(
    view: PodcastFavoriteActivityView,
    private val medipodRepository: MedipodRepository,
) : AbstractViewModel<PodcastFavoriteModel, PodcastFavoriteActivityView>(view) {

    override fun initState(): PodcastFavoriteModel = PodcastFavoriteModel(Idle, listOf())

    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPodcastFavoriteEvent -> LoadPodcastFavoriteIntent(medipodRepository)
        is LoadMorePodcastFavoriteEvent -> LoadMorePodcastFavoriteIntent(medipodRepository, event.cursor)
        is FavoritePodcastEvent -> {
            // Reads the parcelable list stored under this bundle key and keeps only its first
            // element. If the key is missing or the list is empty, PodcastEntity.EMPTY is used
            // instead, so the favorite intent is still built without data.
            val data = event.bundle.getParcelableArrayList<PodcastEntity>("bundle.args.podcast.playback.data")?.firstOrNull() ?: PodcastEntity.EMPTY
            FavoritePodcastFavoriteIntent(data, medipodRepository)
        }
        else -> NothingIntent<PodcastFavoriteModel>()
    }
}
