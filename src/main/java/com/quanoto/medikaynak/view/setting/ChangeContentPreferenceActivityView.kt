/*
 * Contract for a content-preference view that draws each ContentPreferenceModel it is given.
 */
package com.quanoto.medikaynak.view.setting

import com.quanoto.medikaynak.model.model.ContentPreferenceModel

import org.fs.architecture.mvi.common.View

interface ChangeContentPreferenceActivityView : View {
    fun render(model: ContentPreferenceModel)
}
