/*
 * Contract for a view that renders NotificationModel values; NotificationActivity implements it.
 */
package com.quanoto.medikaynak.view.setting

import com.quanoto.medikaynak.model.model.NotificationModel

import org.fs.architecture.mvi.common.View

interface NotificationActivityView : View {
    fun render(model: NotificationModel)
}
