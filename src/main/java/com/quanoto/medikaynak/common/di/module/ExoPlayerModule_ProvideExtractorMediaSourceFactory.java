/*
 * Provides an ExtractorMediaSource.Factory that ExoPlayerModule creates from the app's
 * CacheDataSourceFactory. get() first resolves the CacheDataSourceFactory through factoryProvider,
 * then hands it to provideExtractorMediaSource and checks that the result is not null.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.quanoto.medikaynak.common.player.CacheDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideExtractorMediaSourceFactory implements Factory<ExtractorMediaSource.Factory> {
  private final ExoPlayerModule module;

  /**
   * Supplies the CacheDataSourceFactory. It is queried once per get(), so any scoping of that
   * factory is decided by the provider.
   */
  private final Provider<CacheDataSourceFactory> factoryProvider;

  public ExoPlayerModule_ProvideExtractorMediaSourceFactory(ExoPlayerModule module,
      Provider<CacheDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ExtractorMediaSource.Factory get() {
    return provideInstance(module, factoryProvider);
  }

  public static ExtractorMediaSource.Factory provideInstance(ExoPlayerModule module,
      Provider<CacheDataSourceFactory> factoryProvider) {
    return proxyProvideExtractorMediaSource(module, factoryProvider.get());
  }

  /**
   * Each factory pairs one module with one provider and has no other fields.
   */
  public static ExoPlayerModule_ProvideExtractorMediaSourceFactory create(ExoPlayerModule module,
      Provider<CacheDataSourceFactory> factoryProvider) {
    return new ExoPlayerModule_ProvideExtractorMediaSourceFactory(module, factoryProvider);
  }

  public static ExtractorMediaSource.Factory proxyProvideExtractorMediaSource(
      ExoPlayerModule instance, CacheDataSourceFactory factory) {
    // Throws NullPointerException with this message when the module yields no factory.
    return Preconditions.checkNotNull(instance.provideExtractorMediaSource(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
