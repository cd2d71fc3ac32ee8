/*
 * Registers MedikaynakPodcastService for dagger-android injection. Its class maps to a builder
 * whose subcomponent is seeded with the service and injects it from parent bindings, since the
 * subcomponent adds no modules of its own.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Service;

import com.quanoto.medikaynak.common.di.scope.ForService;
import com.quanoto.medikaynak.common.podcast.MedikaynakPodcastService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ContributeMedikaynakPodcastService.MedikaynakPodcastServiceSubcomponent.class)
public abstract class AppModule_ContributeMedikaynakPodcastService {
  private AppModule_ContributeMedikaynakPodcastService() {}

  /**
   * An entry keyed by service class in the Service factory map; a duplicate key for this service
   * is a compile-time error.
   */
  @Binds
  @IntoMap
  @ServiceKey(MedikaynakPodcastService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MedikaynakPodcastServiceSubcomponent.Builder builder);

  @ForService
  @Subcomponent
  public interface MedikaynakPodcastServiceSubcomponent extends AndroidInjector<MedikaynakPodcastService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MedikaynakPodcastService> {}
  }
}
