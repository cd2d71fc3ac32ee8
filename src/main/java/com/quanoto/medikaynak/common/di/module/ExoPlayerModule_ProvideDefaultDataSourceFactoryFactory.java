/*
 * Assembles a DefaultDataSourceFactory from three dependencies: the Android Context, a
 * DefaultBandwidthMeter and an OkHttpDataSourceFactory. get() resolves all three providers at call
 * time and passes them with the module to provideDefaultDataSourceFactory, whose result must not
 * be null. The static provideInstance and proxy methods let the same construction run without a
 * factory instance.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Whether this meter is the same object the OkHttpDataSourceFactory was built with depends on
   * how the providers are wired, not on this class.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  private final Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider;

  public ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.okHttpDataSourceFactoryProvider = okHttpDataSourceFactoryProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return provideInstance(module, contextProvider, bandwidthMeterProvider, okHttpDataSourceFactoryProvider);
  }

  public static DefaultDataSourceFactory provideInstance(ExoPlayerModule module,
      Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider) {
    // Arguments evaluate left to right, so the Context is fetched first, then the meter, then the
    // OkHttp factory. A provider that throws stops the later ones from running.
    return proxyProvideDefaultDataSourceFactory(module, contextProvider.get(), bandwidthMeterProvider.get(), okHttpDataSourceFactoryProvider.get());
  }

  public static ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory create(
      ExoPlayerModule module, Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider) {
    return new ExoPlayerModule_ProvideDefaultDataSourceFactoryFactory(module, contextProvider, bandwidthMeterProvider, okHttpDataSourceFactoryProvider);
  }

  public static DefaultDataSourceFactory proxyProvideDefaultDataSourceFactory(
      ExoPlayerModule instance, Context context, DefaultBandwidthMeter bandwidthMeter,
      OkHttpDataSourceFactory okHttpDataSourceFactory) {
    // A null from the module surfaces as NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDefaultDataSourceFactory(context, bandwidthMeter, okHttpDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
