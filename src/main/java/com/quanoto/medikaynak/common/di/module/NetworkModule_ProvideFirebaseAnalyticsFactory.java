/*
 * Supplies FirebaseAnalytics from NetworkModule for a Context resolved from the injected provider.
 * get() passes the module and provider to provideInstance, which resolves the Context and calls
 * proxyProvideFirebaseAnalytics, where the module is called and a null result is rejected. No
 * instance is stored here, so each get() goes through the module again.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideFirebaseAnalyticsFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module, contextProvider);
  }

  public static FirebaseAnalytics provideInstance(
      NetworkModule module, Provider<Context> contextProvider) {
    return proxyProvideFirebaseAnalytics(module, contextProvider.get());
  }

  /**
   * Only captures the module and provider, so the Context is not requested until get() runs.
   */
  public static NetworkModule_ProvideFirebaseAnalyticsFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * A null from provideFirebaseAnalytics throws a NullPointerException with the message below.
   */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
