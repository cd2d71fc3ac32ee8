/*
 * Contract the note detail screen implements to receive UserNoteDetailModel updates for display.
 */
package com.quanoto.medikaynak.view.detail.digipath

import com.quanoto.medikaynak.model.model.UserNoteDetailModel

import org.fs.architecture.mvi.common.View

interface UserNoteDetailActivityView : View {
    fun render(model: UserNoteDetailModel)
}
