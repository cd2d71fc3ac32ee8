/*
 * Supplies ProfileRepositoryImp objects to Dagger from a Provider of EndpointProxy. Each get()
 * goes through provideInstance(), which asks the provider for a proxy and builds a new repository
 * with it. create() wraps a provider, while newProfileRepositoryImp() constructs one from a proxy
 * the caller already holds.
 */
package com.quanoto.medikaynak.common.repo;

import com.quanoto.medikaynak.net.EndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImp_Factory implements Factory<ProfileRepositoryImp> {
  private final Provider<EndpointProxy> proxyProvider;

  public ProfileRepositoryImp_Factory(Provider<EndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public ProfileRepositoryImp get() {
    return provideInstance(proxyProvider);
  }

  public static ProfileRepositoryImp provideInstance(Provider<EndpointProxy> proxyProvider) {
    return new ProfileRepositoryImp(proxyProvider.get());
  }

  public static ProfileRepositoryImp_Factory create(Provider<EndpointProxy> proxyProvider) {
    return new ProfileRepositoryImp_Factory(proxyProvider);
  }

  public static ProfileRepositoryImp newProfileRepositoryImp(EndpointProxy proxy) {
    return new ProfileRepositoryImp(proxy);
  }
}
