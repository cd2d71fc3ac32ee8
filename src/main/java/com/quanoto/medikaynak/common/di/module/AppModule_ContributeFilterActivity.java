/*
 * Registers FilterActivity for dagger-android injection. The class-keyed map entry points to a
 * subcomponent builder, and that subcomponent combines the activity modules with the seeded
 * activity to inject it.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.filter.FilterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeFilterActivity.FilterActivitySubcomponent.class)
public abstract class AppModule_ContributeFilterActivity {
    /**
     * No instance is ever needed, because Dagger reads only the abstract declarations, and the
     * private constructor keeps callers from creating or subclassing one.
     */
    private AppModule_ContributeFilterActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(FilterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FilterActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
        // create(activity) on this builder seeds the FilterActivity, so bindings inside the
        // subcomponent can depend on the activity itself.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FilterActivity> {
        }
    }
}
