/*
 * Creates VideoRepositoryImp objects for Dagger from a Provider of EndpointProxy. get() and
 * provideInstance() take a proxy from the provider each time and build a new repository around it.
 * create() wraps a provider in a factory, and newVideoRepositoryImp() uses a proxy passed in
 * directly.
 */
package com.quanoto.medikaynak.common.repo;

import com.quanoto.medikaynak.net.EndpointProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepositoryImp_Factory implements Factory<VideoRepositoryImp> {
  private final Provider<EndpointProxy> proxyProvider;

  public VideoRepositoryImp_Factory(Provider<EndpointProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public VideoRepositoryImp get() {
    return provideInstance(proxyProvider);
  }

  public static VideoRepositoryImp provideInstance(Provider<EndpointProxy> proxyProvider) {
    return new VideoRepositoryImp(proxyProvider.get());
  }

  public static VideoRepositoryImp_Factory create(Provider<EndpointProxy> proxyProvider) {
    return new VideoRepositoryImp_Factory(proxyProvider);
  }

  public static VideoRepositoryImp newVideoRepositoryImp(EndpointProxy proxy) {
    return new VideoRepositoryImp(proxy);
  }
}
