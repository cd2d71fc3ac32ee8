/*
 * Hooks IllnessDetailInfoActivity into dagger-android. A class-keyed map entry leads from the
 * activity to a subcomponent builder, and each injection builds a fresh subcomponent that supplies
 * the activity's injected members.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeIllnessDetailInfoActivity.IllnessDetailInfoActivitySubcomponent.class)
public abstract class AppModule_ContributeIllnessDetailInfoActivity {
    private AppModule_ContributeIllnessDetailInfoActivity() {}

    /**
     * Map values are typed as factories for any Activity, so the single dispatching injector can
     * hold entries for every registered activity class side by side.
     */
    @Binds
    @IntoMap
    @ActivityKey(IllnessDetailInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(IllnessDetailInfoActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface IllnessDetailInfoActivitySubcomponent extends AndroidInjector<IllnessDetailInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IllnessDetailInfoActivity> {
        }
    }
}
