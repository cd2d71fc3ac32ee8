/*
 * Declares an MVI View contract whose implementer renders LiveSupportModel states.
 */
package com.quanoto.medikaynak.view.live

import com.quanoto.medikaynak.model.model.LiveSupportModel
import org.fs.architecture.mvi.common.View

interface LiveSupportFragmentView : View {

    fun render(model: LiveSupportModel)

}
