/*
 * Makes MainActivity injectable by mapping its class to a subcomponent builder. The dispatching
 * injector uses the builder to seed the activity, build a child graph and inject the activity's
 * fields.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class AppModule_ContributeMainActivity {
    private AppModule_ContributeMainActivity() {}

    /**
     * Each activity class may appear only once as a map key in the component; a duplicate key for
     * MainActivity stops compilation.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        // Seeding MainActivity through this builder lets modules in the subcomponent take the
        // activity as a dependency.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
