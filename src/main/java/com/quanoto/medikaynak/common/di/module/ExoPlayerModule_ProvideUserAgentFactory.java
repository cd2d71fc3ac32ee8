/*
 * Supplies the user-agent String that ExoPlayerModule builds from a Context taken from the
 * injected provider. get() goes through provideInstance to proxyProvideUserAgent, which calls the
 * module. Nothing is cached here, so each get() resolves the Context and calls the module again.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideUserAgentFactory implements Factory<String> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  public ExoPlayerModule_ProvideUserAgentFactory(
      ExoPlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(
      ExoPlayerModule module, Provider<Context> contextProvider) {
    return proxyProvideUserAgent(module, contextProvider.get());
  }

  public static ExoPlayerModule_ProvideUserAgentFactory create(
      ExoPlayerModule module, Provider<Context> contextProvider) {
    return new ExoPlayerModule_ProvideUserAgentFactory(module, contextProvider);
  }

  /**
   * A null user agent from the module becomes a NullPointerException carrying the message below
   * instead of being returned.
   */
  public static String proxyProvideUserAgent(ExoPlayerModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserAgent(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
