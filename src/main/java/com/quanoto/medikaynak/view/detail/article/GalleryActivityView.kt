package com.quanoto.medikaynak.view.detail.article

import com.quanoto.medikaynak.model.model.GalleryModel

import org.fs.architecture.mvi.common.View

/**
 * View contract: render draws each GalleryModel it is given.
 */
interface GalleryActivityView : View {
    fun render(model: GalleryModel)
}
