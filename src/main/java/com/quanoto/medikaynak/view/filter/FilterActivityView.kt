/*
 * Contract for a view that redraws itself from a FilterModel.
 */
package com.quanoto.medikaynak.view.filter

import com.quanoto.medikaynak.model.model.FilterModel
import org.fs.architecture.mvi.common.View

interface FilterActivityView : View {

    fun render(model: FilterModel)
}
