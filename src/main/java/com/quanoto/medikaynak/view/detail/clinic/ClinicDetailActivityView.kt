/*
 * Screen contract: render is called with each ClinicDetailModel emitted for display.
 */
package com.quanoto.medikaynak.view.detail.clinic

import com.quanoto.medikaynak.model.model.ClinicDetailModel

import org.fs.architecture.mvi.common.View

interface ClinicDetailActivityView : View {
    fun render(model: ClinicDetailModel)
}
