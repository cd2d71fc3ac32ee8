/*
 * Maps gallery events from the activity's view to intents, carrying the image data and the
 * selected position from the event into LoadGalleryIntent. No repository is needed.
 */
package com.quanoto.medikaynak.vm.detail.article

import com.quanoto.medikaynak.model.event.detail.article.LoadGalleryEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.article.LoadGalleryIntent
import com.quanoto.medikaynak.model.model.GalleryModel
import com.quanoto.medikaynak.view.detail.article.GalleryActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class GalleryActivityViewModel @Inject constructor(view: GalleryActivityView) :
    AbstractViewModel<GalleryModel, GalleryActivityView>(view) {
    override fun initState(): GalleryModel {
        // The initial model is Idle with no images and position 0.
        return GalleryModel(Idle, emptyList(), 0)
    }

    /**
     * The position is forwarded as given, with no check against the size of the data here. Other
     * events become a NothingIntent for GalleryModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadGalleryEvent -> LoadGalleryIntent(event.data, event.position)
            else -> NothingIntent<GalleryModel>()
        }
    }
}
