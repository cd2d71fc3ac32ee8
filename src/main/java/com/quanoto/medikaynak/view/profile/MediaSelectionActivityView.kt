/*
 * Declares the render contract MediaSelectionActivity implements for MediaSelectionModel updates.
 */
package com.quanoto.medikaynak.view.profile

import com.quanoto.medikaynak.model.model.MediaSelectionModel
import org.fs.architecture.mvi.common.View

interface MediaSelectionActivityView : View {

    fun render(model: MediaSelectionModel)

}
