/*
 * Declares the view contract for a screen rendering a UserEventModel.
 */
package com.quanoto.medikaynak.view.user

import com.quanoto.medikaynak.model.model.UserEventModel

import org.fs.architecture.mvi.common.View

interface UserEventActivityView : View {
  
  fun render(model: UserEventModel)
}
