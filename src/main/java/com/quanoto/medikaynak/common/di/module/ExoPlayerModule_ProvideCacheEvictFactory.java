/*
 * Provides the LeastRecentlyUsedCacheEvictor built by ExoPlayerModule.provideCacheEvict, with no
 * other dependencies. get(), provideInstance and the proxy form a straight chain ending in that
 * module call.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvideCacheEvictFactory implements Factory<LeastRecentlyUsedCacheEvictor> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvideCacheEvictFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public LeastRecentlyUsedCacheEvictor get() {
    return provideInstance(module);
  }

  public static LeastRecentlyUsedCacheEvictor provideInstance(ExoPlayerModule module) {
    return proxyProvideCacheEvict(module);
  }

  /**
   * Each factory wraps one module instance and holds no other state.
   */
  public static ExoPlayerModule_ProvideCacheEvictFactory create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvideCacheEvictFactory(module);
  }

  public static LeastRecentlyUsedCacheEvictor proxyProvideCacheEvict(ExoPlayerModule instance) {
    // A null from provideCacheEvict raises NullPointerException with this message instead of
    // handing a null evictor on.
    return Preconditions.checkNotNull(instance.provideCacheEvict(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
