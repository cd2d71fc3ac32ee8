/*
 * Manages the podcast list screen by starting from an Idle model with no podcasts and turning
 * events into intents backed by the injected MedipodRepository. LoadMedipodEvent maps to a load
 * intent, and LoadMoreMedipodEvent forwards its cursor. FavoritePodcastEvent unpacks podcasts from
 * the event's bundle before building a favorite intent.
 */
package com.quanoto.medikaynak.vm.medipod

import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.event.medipod.LoadMedipodEvent
import com.quanoto.medikaynak.model.event.medipod.LoadMoreMedipodEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.medipod.FavoritePodcastIntent
import com.quanoto.medikaynak.model.intent.medipod.LoadMedipodIntent
import com.quanoto.medikaynak.model.intent.medipod.LoadMoreMedipodIntent
import com.quanoto.medikaynak.model.model.MedipodModel
import com.quanoto.medikaynak.util.toMedipodEntity
import com.quanoto.medikaynak.view.medipod.MedipodFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class MedipodFragmentViewModel @Inject constructor(
    private val medipodRepository: MedipodRepository,
    view: MedipodFragmentView
) :
    AbstractViewModel<MedipodModel, MedipodFragmentView>(view) {
    override fun initState() = MedipodModel(Idle, emptyList())
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadMedipodEvent -> LoadMedipodIntent(medipodRepository)
        is LoadMoreMedipodEvent -> LoadMoreMedipodIntent(event.cursor, medipodRepository)
        is FavoritePodcastEvent -> {
            // The list is read from the bundle under a fixed key, and a missing list becomes
            // empty, so the check below never sees null.
            val podcasts: List<PodcastEntity> =
                event.bundle.getParcelableArrayList("bundle.args.podcast.playback.data") ?: emptyList()
            // An empty list yields a NothingIntent, so podcasts[0] below is only reached when
            // there is at least one element.
            if (podcasts.isNotEmpty()) {
                val first: PodcastEntity = podcasts[0]
                // subList(0, size) spans every element: with three podcasts, first is podcasts[0]
                // and all holds those same three entries, and toMedipodEntity receives all
                // alongside first.
                val all: List<PodcastEntity> = podcasts.subList(0, podcasts.size)
                FavoritePodcastIntent(first.toMedipodEntity(all), medipodRepository)
            } else NothingIntent<MedipodModel>()
        }
        else -> NothingIntent<MedipodModel>()
    }

}
