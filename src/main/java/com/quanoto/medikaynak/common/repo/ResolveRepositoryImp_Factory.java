/*
 * Creates ResolveRepositoryImp objects for Dagger from a Provider of EndpointProxy. get()
 * delegates to provideInstance(), which fetches a proxy from the provider and builds a new
 * repository on every call. create() wraps a provider in a factory, and newResolveRepositoryImp()
 * takes a proxy directly instead.
 */
package com.quanoto.medikaynak.common.repo;

import com.quanoto.medikaynak.net.EndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveRepositoryImp_Factory implements Factory<ResolveRepositoryImp> {
  private final Provider<EndpointProxy> proxyProvider;

  public ResolveRepositoryImp_Factory(Provider<EndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public ResolveRepositoryImp get() {
    return provideInstance(proxyProvider);
  }

  public static ResolveRepositoryImp provideInstance(Provider<EndpointProxy> proxyProvider) {
    return new ResolveRepositoryImp(proxyProvider.get());
  }

  public static ResolveRepositoryImp_Factory create(Provider<EndpointProxy> proxyProvider) {
    return new ResolveRepositoryImp_Factory(proxyProvider);
  }

  public static ResolveRepositoryImp newResolveRepositoryImp(EndpointProxy proxy) {
    return new ResolveRepositoryImp(proxy);
  }
}
