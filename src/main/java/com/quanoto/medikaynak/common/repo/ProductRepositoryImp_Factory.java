/*
 * Builds ProductRepositoryImp objects for Dagger from a Provider of EndpointProxy. get() and
 * provideInstance() take a proxy from the provider on each call and construct a new repository
 * around it. create() wraps a provider in a factory, and newProductRepositoryImp() skips the
 * provider and uses a proxy passed in directly.
 */
package com.quanoto.medikaynak.common.repo;

import com.quanoto.medikaynak.net.EndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImp_Factory implements Factory<ProductRepositoryImp> {
  private final Provider<EndpointProxy> proxyProvider;

  public ProductRepositoryImp_Factory(Provider<EndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public ProductRepositoryImp get() {
    return provideInstance(proxyProvider);
  }

  public static ProductRepositoryImp provideInstance(Provider<EndpointProxy> proxyProvider) {
    return new ProductRepositoryImp(proxyProvider.get());
  }

  public static ProductRepositoryImp_Factory create(Provider<EndpointProxy> proxyProvider) {
    return new ProductRepositoryImp_Factory(proxyProvider);
  }

  public static ProductRepositoryImp newProductRepositoryImp(EndpointProxy proxy) {
    return new ProductRepositoryImp(proxy);
  }
}
