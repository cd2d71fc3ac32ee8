/*
 * Contract for a reset-password view that draws each ResetPasswordModel it is given.
 */
package com.quanoto.medikaynak.view.reset

import com.quanoto.medikaynak.model.model.ResetPasswordModel

import org.fs.architecture.mvi.common.View

interface ResetPasswordActivityView: View {
    fun render(model: ResetPasswordModel)
}
