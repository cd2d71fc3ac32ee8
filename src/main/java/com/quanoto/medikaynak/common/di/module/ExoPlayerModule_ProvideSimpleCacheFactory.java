/*
 * Supplies an ExoPlayer SimpleCache to Dagger by having ExoPlayerModule build one from a cache
 * directory and a least-recently-used evictor. get() hands the stored providers to
 * provideInstance, which resolves the directory and the evictor and passes them to
 * proxyProvideSimpleCache, where the module is called and its result is checked. The factory keeps
 * no built cache, so every get() resolves both dependencies again and calls the module method
 * again.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideSimpleCacheFactory implements Factory<SimpleCache> {
  private final ExoPlayerModule module;

  private final Provider<File> cacheDirectoryProvider;

  private final Provider<LeastRecentlyUsedCacheEvictor> cacheEvictProvider;

  public ExoPlayerModule_ProvideSimpleCacheFactory(
      ExoPlayerModule module,
      Provider<File> cacheDirectoryProvider,
      Provider<LeastRecentlyUsedCacheEvictor> cacheEvictProvider) {
    this.module = module;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
    this.cacheEvictProvider = cacheEvictProvider;
  }

  @Override
  public SimpleCache get() {
    return provideInstance(module, cacheDirectoryProvider, cacheEvictProvider);
  }

  /**
   * Java evaluates arguments left to right, so the directory is resolved first and the evictor
   * second, both before the module method runs.
   */
  public static SimpleCache provideInstance(
      ExoPlayerModule module,
      Provider<File> cacheDirectoryProvider,
      Provider<LeastRecentlyUsedCacheEvictor> cacheEvictProvider) {
    return proxyProvideSimpleCache(module, cacheDirectoryProvider.get(), cacheEvictProvider.get());
  }

  public static ExoPlayerModule_ProvideSimpleCacheFactory create(
      ExoPlayerModule module,
      Provider<File> cacheDirectoryProvider,
      Provider<LeastRecentlyUsedCacheEvictor> cacheEvictProvider) {
    return new ExoPlayerModule_ProvideSimpleCacheFactory(
        module, cacheDirectoryProvider, cacheEvictProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message below, so
   * callers never receive a null cache.
   */
  public static SimpleCache proxyProvideSimpleCache(
      ExoPlayerModule instance, File directory, LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor) {
    return Preconditions.checkNotNull(
        instance.provideSimpleCache(directory, leastRecentlyUsedCacheEvictor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
