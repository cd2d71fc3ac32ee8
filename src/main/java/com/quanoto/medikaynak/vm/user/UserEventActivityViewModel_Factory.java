/*
 * Supplies UserEventActivityViewModel objects to the injector from an event repository and the
 * user-event view. get() hands its two stored providers to provideInstance, which reads them and
 * constructs the view model. create() makes a factory from given providers, while
 * newUserEventActivityViewModel builds from instances with no provider involved.
 */
package com.quanoto.medikaynak.vm.user;

import com.quanoto.medikaynak.common.repo.EventRepository;
import com.quanoto.medikaynak.view.user.UserEventActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEventActivityViewModel_Factory implements Factory<UserEventActivityViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<UserEventActivityView> viewProvider;

  public UserEventActivityViewModel_Factory(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UserEventActivityView> viewProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserEventActivityViewModel get() {
    return provideInstance(eventRepositoryProvider, viewProvider);
  }

  public static UserEventActivityViewModel provideInstance(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UserEventActivityView> viewProvider) {
    // The event repository is read before the view, and an exception from either provider
    // propagates to the caller of get().
    return new UserEventActivityViewModel(eventRepositoryProvider.get(), viewProvider.get());
  }

  public static UserEventActivityViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UserEventActivityView> viewProvider) {
    return new UserEventActivityViewModel_Factory(eventRepositoryProvider, viewProvider);
  }

  public static UserEventActivityViewModel newUserEventActivityViewModel(
      EventRepository eventRepository, UserEventActivityView view) {
    return new UserEventActivityViewModel(eventRepository, view);
  }
}
