/*
 * Activity lifecycle callbacks that also expose an activity, which may be null.
 */
package com.quanoto.medikaynak.common.manager

import android.app.Activity
import android.app.Application

interface ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    fun activity(): Activity?
}
