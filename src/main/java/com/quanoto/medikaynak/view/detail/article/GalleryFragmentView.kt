/*
 * Contract for a view that draws each GalleryItemModel the view model emits.
 */
package com.quanoto.medikaynak.view.detail.article

import com.quanoto.medikaynak.model.model.GalleryItemModel
import org.fs.architecture.mvi.common.View

interface GalleryFragmentView : View {

    fun render(model: GalleryItemModel)
}
