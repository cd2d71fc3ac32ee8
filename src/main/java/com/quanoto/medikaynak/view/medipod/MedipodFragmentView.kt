/*
 * Declares an MVI View contract that renders MedipodModel states and exposes an initial-load
 * check.
 */
package com.quanoto.medikaynak.view.medipod

import com.quanoto.medikaynak.model.model.MedipodModel
import org.fs.architecture.mvi.common.View

interface MedipodFragmentView : View {

    fun render(model: MedipodModel)

    fun checkIfInitialLoadNeeded()

}
