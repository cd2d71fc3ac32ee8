/*
 * Supplies the FirebaseDataSender that NetworkModule builds from a Variable holding the active
 * UserEntity and a FirebaseAnalytics instance. get() passes the stored providers to
 * provideInstance, which resolves the Variable before the analytics client and then calls
 * proxyProvideFirebaseDataSender to build the sender and check it for null. The factory stores
 * only providers, so each get() resolves both dependencies anew and calls the module again.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanoto.medikaynak.common.analytics.FirebaseDataSender;
import com.quanoto.medikaynak.model.entity.UserEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class NetworkModule_ProvideFirebaseDataSenderFactory implements Factory<FirebaseDataSender> {
  private final NetworkModule module;

  /**
   * The provider yields the Variable container rather than a UserEntity, so the sender holds the
   * container itself and not a user value captured when it was built.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<FirebaseAnalytics> firebaseProvider;

  public NetworkModule_ProvideFirebaseDataSenderFactory(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<FirebaseAnalytics> firebaseProvider) {
    this.module = module;
    this.activeUserProvider = activeUserProvider;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public FirebaseDataSender get() {
    return provideInstance(module, activeUserProvider, firebaseProvider);
  }

  public static FirebaseDataSender provideInstance(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<FirebaseAnalytics> firebaseProvider) {
    // If resolving the Variable throws, the FirebaseAnalytics provider is never called, because
    // arguments are evaluated left to right.
    return proxyProvideFirebaseDataSender(
        module, activeUserProvider.get(), firebaseProvider.get());
  }

  public static NetworkModule_ProvideFirebaseDataSenderFactory create(
      NetworkModule module,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<FirebaseAnalytics> firebaseProvider) {
    return new NetworkModule_ProvideFirebaseDataSenderFactory(
        module, activeUserProvider, firebaseProvider);
  }

  /**
   * A null return from the module throws a NullPointerException with the message below.
   */
  public static FirebaseDataSender proxyProvideFirebaseDataSender(
      NetworkModule instance,
      Variable<UserEntity> activeUser,
      FirebaseAnalytics firebase) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseDataSender(activeUser, firebase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
