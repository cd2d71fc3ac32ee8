/*
 * Builds NotificationActivityViewModel instances from a single notification-view provider, which
 * is resolved on each get through provideInstance. create wraps a provider, and
 * newNotificationActivityViewModel takes the view directly.
 */
package com.quanoto.medikaynak.vm.setting;

import com.quanoto.medikaynak.view.setting.NotificationActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationActivityViewModel_Factory implements Factory<NotificationActivityViewModel> {
  /**
   * The only dependency, resolved once per get rather than when the factory is made.
   */
  private final Provider<NotificationActivityView> viewProvider;

  public NotificationActivityViewModel_Factory(Provider<NotificationActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NotificationActivityViewModel get() {
    return provideInstance(viewProvider);
  }

  public static NotificationActivityViewModel provideInstance(
      Provider<NotificationActivityView> viewProvider) {
    // Produces a fresh view model on every call.
    return new NotificationActivityViewModel(viewProvider.get());
  }

  public static NotificationActivityViewModel_Factory create(
      Provider<NotificationActivityView> viewProvider) {
    return new NotificationActivityViewModel_Factory(viewProvider);
  }

  public static NotificationActivityViewModel newNotificationActivityViewModel(
      NotificationActivityView view) {
    return new NotificationActivityViewModel(view);
  }
}
