/*
 * Builds the CacheDataSink: get() resolves a SimpleCache from cacheProvider, then asks
 * ExoPlayerModule.provideCacheDataSink to wrap it, rejecting a null result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideCacheDataSinkFactory implements Factory<CacheDataSink> {
  private final ExoPlayerModule module;

  /**
   * The cache is resolved on each get(), not at construction, so it is requested from its provider
   * only when a sink is needed.
   */
  private final Provider<SimpleCache> cacheProvider;

  public ExoPlayerModule_ProvideCacheDataSinkFactory(ExoPlayerModule module,
      Provider<SimpleCache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheDataSink get() {
    return provideInstance(module, cacheProvider);
  }

  /**
   * Because this method is static, callers can build a sink from the same module and provider
   * without creating a factory object.
   */
  public static CacheDataSink provideInstance(ExoPlayerModule module,
      Provider<SimpleCache> cacheProvider) {
    return proxyProvideCacheDataSink(module, cacheProvider.get());
  }

  public static ExoPlayerModule_ProvideCacheDataSinkFactory create(ExoPlayerModule module,
      Provider<SimpleCache> cacheProvider) {
    return new ExoPlayerModule_ProvideCacheDataSinkFactory(module, cacheProvider);
  }

  public static CacheDataSink proxyProvideCacheDataSink(ExoPlayerModule instance,
      SimpleCache cache) {
    // If provideCacheDataSink returns null, this ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCacheDataSink(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
