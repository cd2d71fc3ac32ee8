/*
 * Contract for a view that draws each SettingModel it receives.
 */
package com.quanoto.medikaynak.view.setting

import com.quanoto.medikaynak.model.model.SettingModel

import org.fs.architecture.mvi.common.View

interface SettingActivityView : View {
    fun render(model: SettingModel)
}
