/*
 * Registers LandingPageActivity with the activity injector map. Lookup by class yields this
 * subcomponent's builder; the activity is seeded, the subcomponent is built, and its members are
 * then injected.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.LandingPageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

/**
 * Declaring the subcomponent on the module is what links it under the parent component that
 * includes this module.
 */
@dagger.Module(subcomponents = AppModule_ContributeLandingPageActivity.LandingPageActivitySubcomponent.class)
public abstract class AppModule_ContributeLandingPageActivity {
    private AppModule_ContributeLandingPageActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(LandingPageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LandingPageActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface LandingPageActivitySubcomponent extends AndroidInjector<LandingPageActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LandingPageActivity> {
        }
    }
}
