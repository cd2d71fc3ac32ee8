/*
 * View contract whose single render call receives each DigiPathModel to display.
 */
package com.quanoto.medikaynak.view.digipath

import com.quanoto.medikaynak.model.model.DigiPathModel

import org.fs.architecture.mvi.common.View

interface DigiPathFragmentView : View {

    fun render(model: DigiPathModel)

}
