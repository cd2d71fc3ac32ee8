/*
 * Supplies the FacebookDataSender that NetworkModule builds from a Variable holding the active
 * UserEntity and an AppEventsLogger. get() passes the stored providers to provideInstance, which
 * resolves the Variable first and the logger second, then calls proxyProvideFacebookDataSender to
 * build and null-check the sender. The factory holds only providers and never a built sender, so
 * each get() returns whatever the module produces for a fresh resolution.
 */
package com.quanoto.medikaynak.common.di.module;

import com.facebook.appevents.AppEventsLogger;
import com.quanoto.medikaynak.common.analytics.FacebookDataSender;
import com.quanoto.medikaynak.model.entity.UserEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class NetworkModule_ProvideFacebookDataSenderFactory implements Factory<FacebookDataSender> {
  private final NetworkModule module;

  /**
   * The provider yields the Variable container itself rather than a UserEntity, so the sender
   * receives the container and not a user value read at injection time.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<AppEventsLogger> loggerProvider;

  public NetworkModule_ProvideFacebookDataSenderFactory(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<AppEventsLogger> loggerProvider) {
    this.module = module;
    this.activeUserProvider = activeUserProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookDataSender get() {
    return provideInstance(module, activeUserProvider, loggerProvider);
  }

  public static FacebookDataSender provideInstance(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<AppEventsLogger> loggerProvider) {
    return proxyProvideFacebookDataSender(
        module, activeUserProvider.get(), loggerProvider.get());
  }

  public static NetworkModule_ProvideFacebookDataSenderFactory create(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<AppEventsLogger> loggerProvider) {
    return new NetworkModule_ProvideFacebookDataSenderFactory(
        module, activeUserProvider, loggerProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null.
   */
  public static FacebookDataSender proxyProvideFacebookDataSender(
      NetworkModule instance,
      Variable<UserEntity> activeUser,
      AppEventsLogger logger) {
    return Preconditions.checkNotNull(
        instance.provideFacebookDataSender(activeUser, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
