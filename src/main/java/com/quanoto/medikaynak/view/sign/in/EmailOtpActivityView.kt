/*
 * Contract for a view that renders each OtpModel update it receives.
 */
package com.quanoto.medikaynak.view.sign.`in`

import com.quanoto.medikaynak.model.model.OtpModel
import org.fs.architecture.mvi.common.View

interface EmailOtpActivityView : View {

    fun render(model: OtpModel)
}
