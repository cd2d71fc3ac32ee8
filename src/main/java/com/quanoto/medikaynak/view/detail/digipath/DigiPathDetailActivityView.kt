/*
 * Contract for a screen that draws each DigiPathDetailModel passed to render.
 */
package com.quanoto.medikaynak.view.detail.digipath

import com.quanoto.medikaynak.model.model.DigiPathDetailModel
import org.fs.architecture.mvi.common.View

interface DigiPathDetailActivityView : View {

    fun render(model: DigiPathDetailModel)

}
