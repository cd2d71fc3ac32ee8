/*
 * Declares the view contract for a screen that draws a PersonalInfoModel.
 */
package com.quanoto.medikaynak.view.sign.up

import com.quanoto.medikaynak.model.model.PersonalInfoModel

import org.fs.architecture.mvi.common.View

interface CreatePersonalInfoActivityView : View {
    fun render(model: PersonalInfoModel)
}
