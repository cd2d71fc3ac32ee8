/*
 * Starts process-wide services when the application is created and acts as the root dagger-android
 * injector for activities and services. onCreate first initialises Firebase, the Facebook SDK and
 * ZoomSettings. It then builds the Dagger component and injects this object, which fills the four
 * lateinit fields. Registering the lifecycle manager and initialising WorkManager read those
 * fields, so both steps must stay after the inject call.
 */
package com.quanoto.medikaynak

import android.app.Activity
import android.app.Application
import android.app.Service

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.quanoto.medikaynak.common.di.component.DaggerAppComponent
import com.quanoto.medikaynak.common.manager.ActivityLifecycleManager
import com.quanoto.medikaynak.common.zoom.ZoomSettings

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector

import javax.inject.Inject

/**
 * Activities and services get their injector through activityInjector() and serviceInjector().
 * Both return lateinit fields set in onCreate, so calling either before injection throws
 * UninitializedPropertyAccessException.
 */
class App : Application(), HasActivityInjector, HasServiceInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var activityLifecycleManager: ActivityLifecycleManager

    @Inject
    lateinit var workerFactory: WorkerFactory

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        ZoomSettings.load(this)
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)
        registerActivityLifecycleCallbacks(activityLifecycleManager)
        // Workers are built by the injected factory. WorkManager may be initialised only once per
        // process, and this call throws if it has already been initialised.
        WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(workerFactory).build())
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector
}
