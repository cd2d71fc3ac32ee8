/*
 * Declares the view contract a profile screen implements to render ProfileModel.
 */
package com.quanoto.medikaynak.view.profile

import com.quanoto.medikaynak.model.model.ProfileModel
import org.fs.architecture.mvi.common.View

interface ProfileActivityView : View {

    fun render(model: ProfileModel)

}
