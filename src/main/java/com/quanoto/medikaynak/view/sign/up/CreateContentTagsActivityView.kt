/*
 * Declares the view contract for a screen that draws a ContentPreferenceModel.
 */
package com.quanoto.medikaynak.view.sign.up

import com.quanoto.medikaynak.model.model.ContentPreferenceModel

import org.fs.architecture.mvi.common.View

interface CreateContentTagsActivityView : View {
    fun render(model: ContentPreferenceModel)
}
