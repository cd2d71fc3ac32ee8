/*
 * Supplies MedikaynakNotificationManagerImp objects through Dagger's Factory interface, each built
 * from an Android Context and an ActivityLifecycleManager. The lifecycle manager is requested by
 * its interface type, so whatever the binding for that interface provides is what the notification
 * manager receives. create() captures the providers, and get() builds a new manager per call.
 * newMedikaynakNotificationManagerImp skips the providers.
 */
package com.quanoto.medikaynak.common.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedikaynakNotificationManagerImp_Factory implements Factory<MedikaynakNotificationManagerImp> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityLifecycleManager> activityLifecycleManagerProvider;

  public MedikaynakNotificationManagerImp_Factory(Provider<Context> contextProvider,
      Provider<ActivityLifecycleManager> activityLifecycleManagerProvider) {
    this.contextProvider = contextProvider;
    this.activityLifecycleManagerProvider = activityLifecycleManagerProvider;
  }

  @Override
  public MedikaynakNotificationManagerImp get() {
    return provideInstance(contextProvider, activityLifecycleManagerProvider);
  }

  public static MedikaynakNotificationManagerImp provideInstance(
      Provider<Context> contextProvider,
      Provider<ActivityLifecycleManager> activityLifecycleManagerProvider) {
    // Both providers are resolved on every call, in constructor order: the Context first, then the
    // lifecycle manager.
    return new MedikaynakNotificationManagerImp(contextProvider.get(), activityLifecycleManagerProvider.get());
  }

  public static MedikaynakNotificationManagerImp_Factory create(
      Provider<Context> contextProvider,
      Provider<ActivityLifecycleManager> activityLifecycleManagerProvider) {
    return new MedikaynakNotificationManagerImp_Factory(contextProvider, activityLifecycleManagerProvider);
  }

  public static MedikaynakNotificationManagerImp newMedikaynakNotificationManagerImp(
      Context context, ActivityLifecycleManager activityLifecycleManager) {
    return new MedikaynakNotificationManagerImp(context, activityLifecycleManager);
  }
}
