/*
 * Lets dagger-android inject MedikaynakFirebaseMessagingService. The service class keys an entry
 * in the service injector map, and its builder creates a subcomponent that is seeded with the
 * service and fills the service's injected fields using only bindings from the parent component.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Service;

import com.quanoto.medikaynak.common.di.scope.ForService;
import com.quanoto.medikaynak.common.push.MedikaynakFirebaseMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributeMedikaynakFirebaseMessagingService.MedikaynakFirebaseMessagingServiceSubcomponent.class)
public abstract class AppModule_ContributeMedikaynakFirebaseMessagingService {
  private AppModule_ContributeMedikaynakFirebaseMessagingService() {}

  /**
   * ServiceKey places this entry in the Service factory map, which is separate from the Activity
   * map used by the activity registrations.
   */
  @Binds
  @IntoMap
  @ServiceKey(MedikaynakFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MedikaynakFirebaseMessagingServiceSubcomponent.Builder builder);

  /**
   * The subcomponent installs no modules, so every dependency of the service must come from the
   * parent graph or be the seeded service itself.
   */
  @ForService
  @Subcomponent
  public interface MedikaynakFirebaseMessagingServiceSubcomponent extends AndroidInjector<MedikaynakFirebaseMessagingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MedikaynakFirebaseMessagingService> {}
  }
}
