/*
 * Contract for a view that renders each SignInModel update it receives.
 */
package com.quanoto.medikaynak.view.sign.`in`

import com.quanoto.medikaynak.model.model.SignInModel
import org.fs.architecture.mvi.common.View

interface SignInActivityView : View {

    fun render(model: SignInModel)
}
