/*
 * Provides the OkHttpClient returned by ExoPlayerModule.providePlayerCallFactory. The factory
 * needs nothing beyond the module and routes get() through provideInstance to the proxy.
 */
package com.quanoto.medikaynak.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ExoPlayerModule_ProvidePlayerCallFactoryFactory implements Factory<OkHttpClient> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvidePlayerCallFactoryFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(ExoPlayerModule module) {
    return proxyProvidePlayerCallFactory(module);
  }

  public static ExoPlayerModule_ProvidePlayerCallFactoryFactory create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvidePlayerCallFactoryFactory(module);
  }

  public static OkHttpClient proxyProvidePlayerCallFactory(ExoPlayerModule instance) {
    // A null from the module throws NullPointerException with this message. No client is kept
    // here, so each get() calls the module again.
    return Preconditions.checkNotNull(instance.providePlayerCallFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
