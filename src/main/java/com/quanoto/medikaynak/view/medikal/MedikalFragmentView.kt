/*
 * Declares an MVI View contract whose implementer renders MedikalModel states.
 */
package com.quanoto.medikaynak.view.medikal

import com.quanoto.medikaynak.model.model.MedikalModel
import org.fs.architecture.mvi.common.View

interface MedikalFragmentView : View {

    fun render(model: MedikalModel)

}
