/*
 * Declares a view that renders each ConsultModel state it is given.
 */
package com.quanoto.medikaynak.view.consult

import com.quanoto.medikaynak.model.model.ConsultModel

import org.fs.architecture.mvi.common.View

interface ConsultCaseFragmentView : View {
    fun render(model: ConsultModel)
}
