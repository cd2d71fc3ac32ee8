/*
 * Supplies the OkHttp Call.Factory that NetworkModule builds from a Context and an Interceptor,
 * both resolved from injected providers. get() goes through provideInstance, which resolves the
 * Context before the interceptor, to proxyProvideHttpFactory, which calls the module and checks
 * the result for null. Since nothing is stored, each get() asks the module for a new call factory.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.Interceptor;

public final class NetworkModule_ProvideHttpFactoryFactory implements Factory<Call.Factory> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * The field is typed as a plain Interceptor, so which interceptor arrives depends on the graph's
   * binding for that type and not on this class.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  public NetworkModule_ProvideHttpFactoryFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Interceptor> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public Call.Factory get() {
    return provideInstance(module, contextProvider, authInterceptorProvider);
  }

  public static Call.Factory provideInstance(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Interceptor> authInterceptorProvider) {
    return proxyProvideHttpFactory(module, contextProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpFactoryFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Interceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideHttpFactoryFactory(
        module, contextProvider, authInterceptorProvider);
  }

  /**
   * A null Call.Factory from the module throws a NullPointerException with the message below.
   */
  public static Call.Factory proxyProvideHttpFactory(NetworkModule instance, Context context,
      Interceptor authInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideHttpFactory(context, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
