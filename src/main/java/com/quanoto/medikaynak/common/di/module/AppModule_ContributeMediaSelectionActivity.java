/*
 * Hooks MediaSelectionActivity into dagger-android. Injection looks up this builder by the
 * activity's class, seeds the activity, builds a child subcomponent and fills the activity's
 * injected members.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.profile.MediaSelectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeMediaSelectionActivity.MediaSelectionActivitySubcomponent.class)
public abstract class AppModule_ContributeMediaSelectionActivity {
    private AppModule_ContributeMediaSelectionActivity() {}

    /**
     * The entry is matched against the exact runtime class of the activity, so the key must be
     * MediaSelectionActivity itself.
     */
    @Binds
    @IntoMap
    @ActivityKey(MediaSelectionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MediaSelectionActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface MediaSelectionActivitySubcomponent extends AndroidInjector<MediaSelectionActivity> {
        // AndroidInjector.Builder supplies create(instance), which calls seedInstance and then
        // build for this MediaSelectionActivity subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MediaSelectionActivity> {
        }
    }
}
