/*
 * Makes NotificationActivity injectable through dagger-android. A class-keyed map entry leads to
 * this subcomponent's builder, which receives the activity, builds a child graph of the two
 * activity modules and injects it.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.setting.NotificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeNotificationActivity.NotificationActivitySubcomponent.class)
public abstract class AppModule_ContributeNotificationActivity {
    private AppModule_ContributeNotificationActivity() {}

    /**
     * If this entry were absent, injecting a NotificationActivity would fail at runtime because no
     * factory would be registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(NotificationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NotificationActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
        // create(activity) seeds the NotificationActivity and builds the subcomponent in one call.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationActivity> {
        }
    }
}
