/*
 * Maps podcast playlist screen events to intents. A LoadPodcastPlaylistEvent hands its own data
 * straight to a LoadPodcastPlaylistIntent, without the repository. A FavoritePodcastEvent is
 * reduced to one PodcastEntity from its bundle, which is then passed with the injected
 * MedipodRepository to a FavoritePodcastPlaylistIntent. The model starts Idle with an empty list.
 */
package com.quanoto.medikaynak.vm.detail.podcast

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.detail.podcast.LoadPodcastPlaylistEvent
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.FavoritePodcastPlaylistIntent
import com.quanoto.medikaynak.model.intent.detail.podcast.LoadPodcastPlaylistIntent
import com.quanoto.medikaynak.model.model.PodcastPlaylistModel
import com.quanoto.medikaynak.view.detail.podcast.PodcastPlaylistActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PodcastPlaylistActivityViewModel @Inject constructor(
    view: PodcastPlaylistActivityView,
    private val medipodRepository: MedipodRepository,
) : AbstractViewModel<PodcastPlaylistModel, PodcastPlaylistActivityView>(view) {

    override fun initState(): PodcastPlaylistModel = PodcastPlaylistModel(Idle, listOf())

    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPodcastPlaylistEvent -> LoadPodcastPlaylistIntent(event.data)
        is FavoritePodcastEvent -> {
            // This is the same lookup as on the favorites screen: it takes the first entity in the
            // bundle's parcelable list under this key. When that list is absent or empty, it falls
            // back to PodcastEntity.EMPTY, so a favorite intent is still created.
            val data = event.bundle.getParcelableArrayList<PodcastEntity>("bundle.args.podcast.playback.data")?.firstOrNull() ?: PodcastEntity.EMPTY
            FavoritePodcastPlaylistIntent(data, medipodRepository)
        }
        else -> NothingIntent<PodcastPlaylistModel>()
    }
}
