/*
 * Contract that ChangePasswordActivity implements; each ChangePasswordModel from its storage
 * subscription is passed to render.
 */
package com.quanoto.medikaynak.view.setting

import com.quanoto.medikaynak.model.model.ChangePasswordModel

import org.fs.architecture.mvi.common.View

interface ChangePasswordActivityView : View {

   fun render(model: ChangePasswordModel)

}
