/*
 * Maps media screen events to intents. initState provides an Idle model with no media. toIntent
 * builds the load intent with the injected MediaRepository, which this class only passes on and
 * never calls itself.
 */
package com.quanoto.medikaynak.vm.profile

import com.quanoto.medikaynak.common.repo.MediaRepository
import com.quanoto.medikaynak.model.event.profile.LoadMediaEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.profile.LoadMediaIntent
import com.quanoto.medikaynak.model.model.MediaModel
import com.quanoto.medikaynak.view.profile.MediaActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class MediaActivityViewModel @Inject constructor(private val mediaRepository: MediaRepository,
                                                 view: MediaActivityView)
    : AbstractViewModel<MediaModel, MediaActivityView>(view) {

    /**
     * The media list starts empty.
     */
    override fun initState(): MediaModel =
            MediaModel(state = Idle, data = emptyList())

    /**
     * LoadMediaEvent carries no data into the intent; only the repository is passed. Every other
     * event gives a NothingIntent typed on MediaModel.
     */
    override fun toIntent(event: Event): Intent =
            when (event) {
                is LoadMediaEvent -> LoadMediaIntent(mediaRepository = mediaRepository)
                else -> NothingIntent<MediaModel>()
            }

}
