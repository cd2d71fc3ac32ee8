package com.quanoto.medikaynak.view.profile

import com.quanoto.medikaynak.model.model.MediaModel
import org.fs.architecture.mvi.common.View

/**
 * Media activity view
 *
 * @constructor Create empty Media activity view
 */
interface MediaActivityView : View {
    /**
     * Called with each model emitted from the view model's storage.
     */
    fun render(model: MediaModel)
}
