/*
 * Contributes IllnessDetailActivity to the activity injector map. When such an activity is
 * injected, the matching builder is looked up by its class, seeded with the activity and built
 * into a scoped subcomponent that performs the injection.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeIllnessDetailActivity.IllnessDetailActivitySubcomponent.class)
public abstract class AppModule_ContributeIllnessDetailActivity {
    private AppModule_ContributeIllnessDetailActivity() {}

    /**
     * The key must match the runtime class of the activity being injected exactly. A subclass of
     * IllnessDetailActivity would not find this entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(IllnessDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(IllnessDetailActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface IllnessDetailActivitySubcomponent extends AndroidInjector<IllnessDetailActivity> {
        // The seeded IllnessDetailActivity becomes a binding inside this subcomponent for the
        // modules listed above.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IllnessDetailActivity> {
        }
    }
}
