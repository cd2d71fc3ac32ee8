/*
 * Builds SearchRepositoryImp objects for Dagger from a Provider of EndpointProxy. A call to get()
 * or provideInstance() obtains a proxy from the provider and constructs a new repository with it.
 * create() wraps a provider in a factory, and newSearchRepositoryImp() accepts a ready proxy
 * without a provider.
 */
package com.quanoto.medikaynak.common.repo;

import com.quanoto.medikaynak.net.EndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImp_Factory implements Factory<SearchRepositoryImp> {
  private final Provider<EndpointProxy> proxyProvider;

  public SearchRepositoryImp_Factory(Provider<EndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public SearchRepositoryImp get() {
    return provideInstance(proxyProvider);
  }

  public static SearchRepositoryImp provideInstance(Provider<EndpointProxy> proxyProvider) {
    return new SearchRepositoryImp(proxyProvider.get());
  }

  public static SearchRepositoryImp_Factory create(Provider<EndpointProxy> proxyProvider) {
    return new SearchRepositoryImp_Factory(proxyProvider);
  }

  public static SearchRepositoryImp newSearchRepositoryImp(EndpointProxy proxy) {
    return new SearchRepositoryImp(proxy);
  }
}
