/*
 * Contract for a view that draws a LinkModel.
 */
package com.quanoto.medikaynak.view.link

import com.quanoto.medikaynak.model.model.LinkModel
import org.fs.architecture.mvi.common.View

interface InAppBrowserActivityView : View {
    fun render(model: LinkModel)
}
