/*
 * Registers LearningGroupDetailActivity for dagger-android injection under this module. The
 * activity's class keys a map entry whose builder produces a subcomponent, and that subcomponent
 * receives the activity and injects it using the activity modules and the parent graph.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeLearningDetailActivity.LearningGroupDetailActivitySubcomponent.class)
public abstract class AppModule_ContributeLearningDetailActivity {
    private AppModule_ContributeLearningDetailActivity() {}

    /**
     * Only LearningGroupDetailActivity is bound here. Its class is the sole key this module adds
     * to the injector map.
     */
    @Binds
    @IntoMap
    @ActivityKey(LearningGroupDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LearningGroupDetailActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface LearningGroupDetailActivitySubcomponent extends AndroidInjector<LearningGroupDetailActivity> {
        // The builder's create call seeds LearningGroupDetailActivity before build, making it
        // available to bindings inside the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningGroupDetailActivity> {
        }
    }
}
