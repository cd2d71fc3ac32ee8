/*
 * Contributes PharmaListActivity to dagger-android injection by mapping its class to a
 * subcomponent builder. Each injection builds a fresh child graph seeded with the activity.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributePharmaListActivity.PharmaListActivitySubcomponent.class)
public abstract class AppModule_ContributePharmaListActivity {
    private AppModule_ContributePharmaListActivity() {}

    /**
     * Each activity class may be a key only once per component; a second PharmaListActivity entry
     * fails compilation.
     */
    @Binds
    @IntoMap
    @ActivityKey(PharmaListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PharmaListActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface PharmaListActivitySubcomponent extends AndroidInjector<PharmaListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PharmaListActivity> {
        }
    }
}
