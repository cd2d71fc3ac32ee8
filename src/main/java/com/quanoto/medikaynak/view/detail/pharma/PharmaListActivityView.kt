/*
 * View contract: render receives each PharmaListModel that the view model emits.
 */
package com.quanoto.medikaynak.view.detail.pharma

import com.quanoto.medikaynak.model.model.PharmaListModel
import org.fs.architecture.mvi.common.View

interface PharmaListActivityView : View {
	fun render(model: PharmaListModel)
}
