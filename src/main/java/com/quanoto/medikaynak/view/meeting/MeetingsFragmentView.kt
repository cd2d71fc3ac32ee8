/*
 * Declares an MVI View contract whose implementer renders MeetingsModel states.
 */
package com.quanoto.medikaynak.view.meeting

import com.quanoto.medikaynak.model.model.MeetingsModel
import org.fs.architecture.mvi.common.View

interface MeetingsFragmentView : View {

    fun render(model: MeetingsModel)

}
