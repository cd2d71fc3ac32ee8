/*
 * Hands out the java.net.CookieManager made by ExoPlayerModule.provideCookieManager. The factory
 * holds only the module, and each get() calls through to it.
 */
package com.quanoto.medikaynak.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class ExoPlayerModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvideCookieManagerFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideInstance(module);
  }

  public static CookieManager provideInstance(ExoPlayerModule module) {
    return proxyProvideCookieManager(module);
  }

  /**
   * This static helper binds a new factory to the given module.
   */
  public static ExoPlayerModule_ProvideCookieManagerFactory create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager proxyProvideCookieManager(ExoPlayerModule instance) {
    // Enforces non-null: a null CookieManager from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideCookieManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
