/*
 * Supplies the MixpanelAPI that NetworkModule builds for a Context resolved from the injected
 * provider. get() passes the module and provider to provideInstance, which resolves the Context
 * and calls proxyProvideMixpanelApi, where the module is called and its result is null-checked.
 * Each get() resolves the Context and calls the module again.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMixpanelApiFactory implements Factory<MixpanelAPI> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideMixpanelApiFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideInstance(module, contextProvider);
  }

  public static MixpanelAPI provideInstance(
      NetworkModule module, Provider<Context> contextProvider) {
    return proxyProvideMixpanelApi(module, contextProvider.get());
  }

  /**
   * Only stores its arguments, so no Context is requested at creation time.
   */
  public static NetworkModule_ProvideMixpanelApiFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideMixpanelApiFactory(module, contextProvider);
  }

  /**
   * A null MixpanelAPI from the module throws a NullPointerException with the message below.
   */
  public static MixpanelAPI proxyProvideMixpanelApi(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideMixpanelApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
