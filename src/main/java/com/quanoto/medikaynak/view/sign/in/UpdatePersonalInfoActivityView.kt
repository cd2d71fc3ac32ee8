/*
 * Contract for a view that renders each PersonalInfoModel update it receives.
 */
package com.quanoto.medikaynak.view.sign.`in`

import com.quanoto.medikaynak.model.model.PersonalInfoModel
import org.fs.architecture.mvi.common.View

interface UpdatePersonalInfoActivityView : View {

    fun render(model: PersonalInfoModel)
}
