/*
 * Declares a view that renders each AppModel state it is given.
 */
package com.quanoto.medikaynak.view.app

import com.quanoto.medikaynak.model.model.AppModel

import org.fs.architecture.mvi.common.View

interface AppFragmentView : View {
    fun render(model: AppModel)
}
