/*
 * Declares the application-wide Dagger graph built from five modules. Its singletons live as long
 * as the App it injects.
 */
package com.quanoto.medikaynak.common.di.component

import com.quanoto.medikaynak.App
import com.quanoto.medikaynak.common.di.module.AppModule
import com.quanoto.medikaynak.common.di.module.ExoPlayerModule
import com.quanoto.medikaynak.common.di.module.NetworkModule
import com.quanoto.medikaynak.common.di.module.StorageModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    AppModule::class,
    NetworkModule::class,
    StorageModule::class,
    ExoPlayerModule::class
])
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    interface Builder {

        /**
         * Puts the App itself into the graph so modules can depend on it without constructing it.
         * It must be called before build().
         */
        @BindsInstance
        fun application(app: App): Builder

        fun build(): AppComponent
    }
}
