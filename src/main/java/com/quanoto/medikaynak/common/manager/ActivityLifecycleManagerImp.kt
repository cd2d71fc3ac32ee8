package com.quanoto.medikaynak.common.manager

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps a weak reference to the activity in the foreground: set on resume, dropped on pause or
 * destroy of that same activity, so activity() is null while the app is in the background.
 */
@Singleton
class ActivityLifecycleManagerImp @Inject constructor() : ActivityLifecycleManager {

    private var resumed: WeakReference<Activity>? = null

    override fun activity(): Activity? = resumed?.get()?.takeUnless { it.isFinishing }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = release(activity)

    override fun onActivityDestroyed(activity: Activity) = release(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    private fun release(activity: Activity) {
        // Another activity may already have resumed; only the matching one is dropped.
        if (resumed?.get() === activity) {
            resumed = null
        }
    }
}
