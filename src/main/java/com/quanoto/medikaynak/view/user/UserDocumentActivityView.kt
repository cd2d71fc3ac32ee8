/*
 * Declares the view contract for a screen that draws a UserDocumentModel.
 */
package com.quanoto.medikaynak.view.user

import com.quanoto.medikaynak.model.model.UserDocumentModel

import org.fs.architecture.mvi.common.View

interface UserDocumentActivityView : View {
    fun render(model: UserDocumentModel)
}
