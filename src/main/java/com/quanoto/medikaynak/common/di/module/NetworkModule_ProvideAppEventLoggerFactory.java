/*
 * Supplies the Facebook AppEventsLogger that NetworkModule builds for a Context resolved from the
 * injected provider. get() passes its stored module and provider to provideInstance, which
 * resolves the Context and calls proxyProvideAppEventLogger, and that method calls the module and
 * checks the result. No logger is kept, so each get() builds through the module again.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAppEventLoggerFactory implements Factory<AppEventsLogger> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideAppEventLoggerFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideInstance(module, contextProvider);
  }

  public static AppEventsLogger provideInstance(
      NetworkModule module, Provider<Context> contextProvider) {
    return proxyProvideAppEventLogger(module, contextProvider.get());
  }

  /**
   * create and the constructor only store their arguments, so the Context provider is not called
   * until get().
   */
  public static NetworkModule_ProvideAppEventLoggerFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideAppEventLoggerFactory(module, contextProvider);
  }

  /**
   * A null from provideAppEventLogger fails here with a NullPointerException and never reaches the
   * injection site.
   */
  public static AppEventsLogger proxyProvideAppEventLogger(
      NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAppEventLogger(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
