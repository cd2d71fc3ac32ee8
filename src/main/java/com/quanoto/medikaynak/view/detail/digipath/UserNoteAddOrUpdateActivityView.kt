/*
 * Contract for a screen that reacts to each UserNoteDetailModel passed to render.
 */
package com.quanoto.medikaynak.view.detail.digipath

import com.quanoto.medikaynak.model.model.UserNoteDetailModel
import org.fs.architecture.mvi.common.View

interface UserNoteAddOrUpdateActivityView : View {

    fun render(model: UserNoteDetailModel)

}
