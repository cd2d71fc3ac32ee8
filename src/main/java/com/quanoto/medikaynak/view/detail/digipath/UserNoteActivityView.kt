/*
 * Contract for a screen that draws each UserNoteModel passed to render.
 */
package com.quanoto.medikaynak.view.detail.digipath

import com.quanoto.medikaynak.model.model.UserNoteModel
import org.fs.architecture.mvi.common.View

interface UserNoteActivityView : View {

    fun render(model: UserNoteModel)

}
