/*
 * Maps events for a single gallery page from the fragment's view to intents. The entity in
 * LoadGalleryItemEvent is passed into LoadGalleryItemIntent as is, and no repository is involved.
 */
package com.quanoto.medikaynak.vm.detail.article

import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.model.event.detail.article.LoadGalleryItemEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.article.LoadGalleryItemIntent
import com.quanoto.medikaynak.model.model.GalleryItemModel
import com.quanoto.medikaynak.view.detail.article.GalleryFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class GalleryFragmentViewModel @Inject constructor(view: GalleryFragmentView) :
    AbstractViewModel<GalleryItemModel, GalleryFragmentView>(view) {

    override fun initState(): GalleryItemModel {
        // The initial model is Idle with ImageEntity.EMPTY as its image.
        return GalleryItemModel(Idle, ImageEntity.EMPTY)
    }

    override fun toIntent(event: Event): Intent {
        // Only LoadGalleryItemEvent yields a real intent. Any other event type maps to a
        // NothingIntent typed to GalleryItemModel.
        return when (event) {
            is LoadGalleryItemEvent -> LoadGalleryItemIntent(event.entity)
            else -> NothingIntent<GalleryItemModel>()
        }
    }
}
