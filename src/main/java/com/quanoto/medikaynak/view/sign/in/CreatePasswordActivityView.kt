/*
 * Contract for the password screen, which renders ChangePasswordModel updates from its view model.
 */
package com.quanoto.medikaynak.view.sign.`in`

import com.quanoto.medikaynak.model.model.ChangePasswordModel
import org.fs.architecture.mvi.common.View

interface CreatePasswordActivityView : View {

    fun render(model: ChangePasswordModel)
}
