/*
 * Ways to present a NotificationEntity, either inside a given activity or as a system
 * notification, plus a notify entry point.
 */
package com.quanoto.medikaynak.common.manager

import android.app.Activity

import com.quanoto.medikaynak.model.entity.NotificationEntity

interface MedikaynakNotificationManager {
    fun notify(payload: NotificationEntity)

    fun dispatchInAppNotification(activity: Activity, payload: NotificationEntity)

    fun dispatchCompatNotification(payload: NotificationEntity)
}
