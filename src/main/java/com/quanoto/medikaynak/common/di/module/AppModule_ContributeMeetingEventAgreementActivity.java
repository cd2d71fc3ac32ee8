/*
 * Contributes MeetingEventAgreementActivity to the activity injector map. The dispatching injector
 * finds this builder by class, seeds the activity, builds a scoped child subcomponent and then
 * injects the activity's fields.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.setting.MeetingEventAgreementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeMeetingEventAgreementActivity.MeetingEventAgreementActivitySubcomponent.class)
public abstract class AppModule_ContributeMeetingEventAgreementActivity {
    private AppModule_ContributeMeetingEventAgreementActivity() {}

    /**
     * Binds the subcomponent builder as this activity's injector factory, so no hand-written
     * factory is needed.
     */
    @Binds
    @IntoMap
    @ActivityKey(MeetingEventAgreementActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MeetingEventAgreementActivitySubcomponent.Builder builder);

    /**
     * Scoped bindings here are shared only within a single MeetingEventAgreementActivity
     * injection.
     */
    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface MeetingEventAgreementActivitySubcomponent extends AndroidInjector<MeetingEventAgreementActivity> {
        // Building through this builder makes the concrete activity a binding that ActivityModule
        // or ProviderActivityModule can depend on.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MeetingEventAgreementActivity> {
        }
    }
}
