/*
 * Builds the OkHttpDataSourceFactory that ExoPlayerModule makes from an OkHttpClient, a user-agent
 * String and a DefaultBandwidthMeter. Each get() resolves the three providers in that order and
 * passes their values with the module to provideOkHttpDataSourceFactory. The proxy method rejects
 * a null result, and the static helpers allow the same construction without holding a factory.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExoPlayerModule_ProvideOkHttpDataSourceFactoryFactory implements Factory<OkHttpDataSourceFactory> {
  private final ExoPlayerModule module;

  /**
   * OkHttpClient is also the type that ExoPlayerModule_ProvidePlayerCallFactoryFactory yields.
   * Which provider is passed in is decided where this factory is created.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public ExoPlayerModule_ProvideOkHttpDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> userAgentProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userAgentProvider = userAgentProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public OkHttpDataSourceFactory get() {
    return provideInstance(module, okHttpClientProvider, userAgentProvider, bandwidthMeterProvider);
  }

  public static OkHttpDataSourceFactory provideInstance(ExoPlayerModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> userAgentProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    // The client is fetched before the user agent and the meter. An exception from any provider
    // prevents the later lookups and the module call.
    return proxyProvideOkHttpDataSourceFactory(module, okHttpClientProvider.get(), userAgentProvider.get(), bandwidthMeterProvider.get());
  }

  public static ExoPlayerModule_ProvideOkHttpDataSourceFactoryFactory create(
      ExoPlayerModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> userAgentProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new ExoPlayerModule_ProvideOkHttpDataSourceFactoryFactory(module, okHttpClientProvider, userAgentProvider, bandwidthMeterProvider);
  }

  public static OkHttpDataSourceFactory proxyProvideOkHttpDataSourceFactory(ExoPlayerModule instance,
      OkHttpClient okHttpClient, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
    // A null from the module leads to NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpDataSourceFactory(okHttpClient, userAgent, bandwidthMeter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
