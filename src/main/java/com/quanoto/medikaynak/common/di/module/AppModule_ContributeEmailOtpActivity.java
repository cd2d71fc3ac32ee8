/*
 * Lets dagger-android inject EmailOtpActivity. The activity's class keys a multibound factory map,
 * and its factory is the builder of a subcomponent. That builder is seeded with the activity and
 * built, and the result then fills the activity's injected members.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.sign.in.EmailOtpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeEmailOtpActivity.EmailOtpActivitySubcomponent.class)
public abstract class AppModule_ContributeEmailOtpActivity {
    private AppModule_ContributeEmailOtpActivity() {}

    /**
     * Binding the builder works because AndroidInjector.Builder implements
     * AndroidInjector.Factory. A second map entry under the same class key is a compile-time
     * error.
     */
    @Binds
    @IntoMap
    @ActivityKey(EmailOtpActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EmailOtpActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface EmailOtpActivitySubcomponent extends AndroidInjector<EmailOtpActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmailOtpActivity> {
        }
    }
}
