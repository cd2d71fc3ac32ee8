/*
 * Hands the ZoomSDK object from ProviderActivityModule to Dagger through get(), provideInstance
 * and proxyProvideZoomSdk in turn. No copy is kept here, so each get() calls provideZoomSdk again.
 */
package com.quanoto.medikaynak.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.zoom.sdk.ZoomSDK;

public final class ProviderActivityModule_ProvideZoomSdkFactory implements Factory<ZoomSDK> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideZoomSdkFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ZoomSDK get() {
    return provideInstance(module);
  }

  public static ZoomSDK provideInstance(ProviderActivityModule module) {
    return proxyProvideZoomSdk(module);
  }

  public static ProviderActivityModule_ProvideZoomSdkFactory create(ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideZoomSdkFactory(module);
  }

  public static ZoomSDK proxyProvideZoomSdk(ProviderActivityModule instance) {
    // If provideZoomSdk returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideZoomSdk(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
