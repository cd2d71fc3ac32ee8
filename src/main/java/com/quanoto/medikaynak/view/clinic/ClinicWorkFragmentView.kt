/*
 * Declares a view that renders each ClinicWorkModel state it is given.
 */
package com.quanoto.medikaynak.view.clinic

import com.quanoto.medikaynak.model.model.ClinicWorkModel

import org.fs.architecture.mvi.common.View

interface ClinicWorkFragmentView : View {
    fun render(model: ClinicWorkModel)
}
