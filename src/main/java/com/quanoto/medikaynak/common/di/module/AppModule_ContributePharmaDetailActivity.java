/*
 * Hooks PharmaDetailActivity into the activity injector map. A lookup by class returns this
 * builder, which seeds the activity and builds a child subcomponent that fills its injected
 * members.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.pharma.PharmaDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributePharmaDetailActivity.PharmaDetailActivitySubcomponent.class)
public abstract class AppModule_ContributePharmaDetailActivity {
    private AppModule_ContributePharmaDetailActivity() {}

    /**
     * AndroidInjector.Builder implements AndroidInjector.Factory, so binding the builder directly
     * satisfies the map's value type.
     */
    @Binds
    @IntoMap
    @ActivityKey(PharmaDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PharmaDetailActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface PharmaDetailActivitySubcomponent extends AndroidInjector<PharmaDetailActivity> {
        // The seeded PharmaDetailActivity becomes injectable inside this subcomponent for the
        // activity modules.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PharmaDetailActivity> {
        }
    }
}
