/*
 * Supplies an EndpointProxy that NetworkModule.provideMockEndpointProxy builds around an Endpoint
 * resolved from the injected provider. get() forwards to provideInstance, which resolves the
 * Endpoint, then to proxyProvideMockEndpointProxy, which calls the module and turns a null result
 * into a NullPointerException.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.net.Endpoint;
import com.quanoto.medikaynak.net.EndpointProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMockEndpointProxyFactory implements Factory<EndpointProxy> {
  private final NetworkModule module;

  /**
   * Bound as the plain Endpoint type, so the proxy wraps whichever Endpoint binding the graph
   * supplies.
   */
  private final Provider<Endpoint> endpointProvider;

  public NetworkModule_ProvideMockEndpointProxyFactory(
      NetworkModule module, Provider<Endpoint> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public EndpointProxy get() {
    return provideInstance(module, endpointProvider);
  }

  public static EndpointProxy provideInstance(
      NetworkModule module, Provider<Endpoint> endpointProvider) {
    return proxyProvideMockEndpointProxy(module, endpointProvider.get());
  }

  /**
   * create only captures the module and provider, so the Endpoint is not requested until get().
   */
  public static NetworkModule_ProvideMockEndpointProxyFactory create(
      NetworkModule module, Provider<Endpoint> endpointProvider) {
    return new NetworkModule_ProvideMockEndpointProxyFactory(module, endpointProvider);
  }

  public static EndpointProxy proxyProvideMockEndpointProxy(NetworkModule instance,
      Endpoint endpoint) {
    return Preconditions.checkNotNull(
        instance.provideMockEndpointProxy(endpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
