/*
 * Declares the view contract for a screen rendering a UserVideoModel.
 */
package com.quanoto.medikaynak.view.user

import com.quanoto.medikaynak.model.model.UserVideoModel

import org.fs.architecture.mvi.common.View

interface UserVideoActivityView : View {
    fun render(model: UserVideoModel)
}
