/*
 * Supplies the DefaultBandwidthMeter from ExoPlayerModule: get() passes through provideInstance to
 * the proxy method, which calls provideBandwidthMeter on the held module.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvideBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  /**
   * This module instance's provide method does the real work.
   */
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvideBandwidthMeterFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return provideInstance(module);
  }

  public static DefaultBandwidthMeter provideInstance(ExoPlayerModule module) {
    return proxyProvideBandwidthMeter(module);
  }

  public static ExoPlayerModule_ProvideBandwidthMeterFactory create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvideBandwidthMeterFactory(module);
  }

  public static DefaultBandwidthMeter proxyProvideBandwidthMeter(ExoPlayerModule instance) {
    // A null result throws NullPointerException carrying this message. Nothing is cached here, so
    // every get() calls the module method again.
    return Preconditions.checkNotNull(instance.provideBandwidthMeter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
