/*
 * Supplies the MixpanelDataSender that NetworkModule builds from a Variable holding the active
 * UserEntity and a MixpanelAPI client. get() passes the stored providers to provideInstance, which
 * resolves the Variable first and the client second, then calls proxyProvideMixpanelDataSender to
 * build the sender and reject a null result. No sender is kept, so each get() resolves both
 * dependencies and calls the module again.
 */
package com.quanoto.medikaynak.common.di.module;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.quanoto.medikaynak.common.analytics.MixpanelDataSender;
import com.quanoto.medikaynak.model.entity.UserEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class NetworkModule_ProvideMixpanelDataSenderFactory implements Factory<MixpanelDataSender> {
  private final NetworkModule module;

  /**
   * The provider yields the Variable container rather than a UserEntity, so the sender holds the
   * container and not a user value fixed at build time.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public NetworkModule_ProvideMixpanelDataSenderFactory(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    this.module = module;
    this.activeUserProvider = activeUserProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public MixpanelDataSender get() {
    return provideInstance(module, activeUserProvider, mixpanelProvider);
  }

  public static MixpanelDataSender provideInstance(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    // Left-to-right evaluation means an exception from the Variable provider stops the MixpanelAPI
    // provider from being called at all.
    return proxyProvideMixpanelDataSender(
        module, activeUserProvider.get(), mixpanelProvider.get());
  }

  public static NetworkModule_ProvideMixpanelDataSenderFactory create(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new NetworkModule_ProvideMixpanelDataSenderFactory(
        module, activeUserProvider, mixpanelProvider);
  }

  /**
   * A null return from the module throws a NullPointerException with the message below.
   */
  public static MixpanelDataSender proxyProvideMixpanelDataSender(
      NetworkModule instance,
      Variable<UserEntity> activeUser,
      MixpanelAPI mixpanel) {
    return Preconditions.checkNotNull(
        instance.provideMixpanelDataSender(activeUser, mixpanel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
