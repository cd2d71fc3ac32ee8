/*
 * Contributes LearningGroupActivity to dagger-android's class-keyed injector map. Each injection
 * looks up this builder, seeds the activity, builds a child subcomponent and injects the
 * activity's members from it.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeLearningGroupActivity.LearningGroupActivitySubcomponent.class)
public abstract class AppModule_ContributeLearningGroupActivity {
    private AppModule_ContributeLearningGroupActivity() {}

    /**
     * Binding an instance of the abstract builder as the factory avoids writing a factory by hand;
     * Dagger supplies the concrete builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(LearningGroupActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LearningGroupActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface LearningGroupActivitySubcomponent extends AndroidInjector<LearningGroupActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningGroupActivity> {
        }
    }
}
