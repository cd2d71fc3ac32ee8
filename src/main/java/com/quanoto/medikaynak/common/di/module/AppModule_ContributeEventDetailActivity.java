/*
 * Wires EventDetailActivity into dagger-android injection by contributing a map entry from its
 * class to a subcomponent builder. The dispatching injector uses that entry to create a child
 * graph each time such an activity is injected.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.event.EventDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can read that parent's bindings.
 */
@dagger.Module(subcomponents = AppModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.class)
public abstract class AppModule_ContributeEventDetailActivity {
    private AppModule_ContributeEventDetailActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(EventDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EventDetailActivitySubcomponent.Builder builder);

    /**
     * Bindings carrying this scope are created once per built subcomponent, which means once per
     * injected activity instance.
     */
    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface EventDetailActivitySubcomponent extends AndroidInjector<EventDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EventDetailActivity> {
        }
    }
}
