/*
 * Contract for a view that renders a ConfigModel given to it.
 */
package com.quanoto.medikaynak.view

import com.quanoto.medikaynak.model.model.ConfigModel
import org.fs.architecture.mvi.common.View

interface MainActivityView : View {
    fun render(model: ConfigModel)
}
