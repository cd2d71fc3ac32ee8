/*
 * Registers MediaActivity with the activity injector map. Its builder is found by class, receives
 * the activity and builds a subcomponent that injects it from the two activity modules and the
 * parent graph.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.profile.MediaActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeMediaActivity.MediaActivitySubcomponent.class)
public abstract class AppModule_ContributeMediaActivity {
    private AppModule_ContributeMediaActivity() {}

    /**
     * The map value type is a wildcard Activity factory, so this entry sits beside the other
     * activity registrations.
     */
    @Binds
    @IntoMap
    @ActivityKey(MediaActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MediaActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface MediaActivitySubcomponent extends AndroidInjector<MediaActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MediaActivity> {
        }
    }
}
