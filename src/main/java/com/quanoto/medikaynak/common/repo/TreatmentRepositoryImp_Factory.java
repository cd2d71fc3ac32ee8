/*
 * Supplies TreatmentRepositoryImp objects to Dagger from a Provider of EndpointProxy. get() routes
 * to provideInstance(), which asks the provider for a proxy on each call and wraps it in a new
 * repository. create() builds a factory around a provider, and newTreatmentRepositoryImp()
 * constructs one from a given proxy.
 */
package com.quanoto.medikaynak.common.repo;

import com.quanoto.medikaynak.net.EndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentRepositoryImp_Factory implements Factory<TreatmentRepositoryImp> {
  private final Provider<EndpointProxy> proxyProvider;

  public TreatmentRepositoryImp_Factory(Provider<EndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public TreatmentRepositoryImp get() {
    return provideInstance(proxyProvider);
  }

  public static TreatmentRepositoryImp provideInstance(Provider<EndpointProxy> proxyProvider) {
    return new TreatmentRepositoryImp(proxyProvider.get());
  }

  public static TreatmentRepositoryImp_Factory create(Provider<EndpointProxy> proxyProvider) {
    return new TreatmentRepositoryImp_Factory(proxyProvider);
  }

  public static TreatmentRepositoryImp newTreatmentRepositoryImp(EndpointProxy proxy) {
    return new TreatmentRepositoryImp(proxy);
  }
}
