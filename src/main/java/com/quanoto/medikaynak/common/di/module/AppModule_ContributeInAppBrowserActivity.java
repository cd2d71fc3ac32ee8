/*
 * Enables field injection for InAppBrowserActivity. Its class is the key of a factory map entry
 * whose value builds a subcomponent; that subcomponent is seeded with the activity and draws on
 * the activity modules and the parent graph.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.link.InAppBrowserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeInAppBrowserActivity.InAppBrowserActivitySubcomponent.class)
public abstract class AppModule_ContributeInAppBrowserActivity {
    private AppModule_ContributeInAppBrowserActivity() {}

    /**
     * Without this entry, injecting an InAppBrowserActivity fails at runtime because no factory is
     * registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(InAppBrowserActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(InAppBrowserActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface InAppBrowserActivitySubcomponent extends AndroidInjector<InAppBrowserActivity> {
        // Building through this builder gives the subcomponent the concrete InAppBrowserActivity,
        // so modules can request it as a dependency.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InAppBrowserActivity> {
        }
    }
}
