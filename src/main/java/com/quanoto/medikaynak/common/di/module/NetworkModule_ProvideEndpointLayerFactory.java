/*
 * Supplies the app's Endpoint by having NetworkModule build it from a Retrofit instance resolved
 * from the injected provider. Calls run from get() to provideInstance to
 * proxyProvideEndpointLayer, which calls the module and refuses a null result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.net.Endpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEndpointLayerFactory implements Factory<Endpoint> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEndpointLayerFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Endpoint get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Each call resolves Retrofit through its provider, so the endpoint is built from whatever
   * instance that provider returns at that moment.
   */
  public static Endpoint provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideEndpointLayer(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEndpointLayerFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEndpointLayerFactory(module, retrofitProvider);
  }

  /**
   * A null from provideEndpointLayer throws a NullPointerException here.
   */
  public static Endpoint proxyProvideEndpointLayer(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideEndpointLayer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
