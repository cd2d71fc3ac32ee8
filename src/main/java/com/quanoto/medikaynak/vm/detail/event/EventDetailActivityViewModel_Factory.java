/*
 * Builds EventDetailActivityViewModel instances from three Providers: EventRepository,
 * ResolveRepository and EventDetailActivityView. get passes the stored Providers to the static
 * provideInstance. provideInstance resolves each one and calls the constructor in the order event
 * repository, resolve repository, view. create builds a factory from three Providers, and
 * newEventDetailActivityViewModel takes the three values directly.
 */
package com.quanoto.medikaynak.vm.detail.event;

import com.quanoto.medikaynak.common.repo.EventRepository;
import com.quanoto.medikaynak.common.repo.ResolveRepository;
import com.quanoto.medikaynak.view.detail.event.EventDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailActivityViewModel_Factory
    implements Factory<EventDetailActivityViewModel> {
  /**
   * The three provider fields are final and assigned only in the constructor, in the same order as
   * the constructor parameters.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<ResolveRepository> resolveRepositoryProvider;

  private final Provider<EventDetailActivityView> viewProvider;

  public EventDetailActivityViewModel_Factory(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<EventDetailActivityView> viewProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.resolveRepositoryProvider = resolveRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EventDetailActivityViewModel get() {
    return provideInstance(eventRepositoryProvider, resolveRepositoryProvider, viewProvider);
  }

  public static EventDetailActivityViewModel provideInstance(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<EventDetailActivityView> viewProvider) {
    // Arguments are evaluated left to right, so the Providers are asked in the order event
    // repository, resolve repository, view. Every call runs the constructor, so nothing is cached
    // between calls.
    return new EventDetailActivityViewModel(
        eventRepositoryProvider.get(), resolveRepositoryProvider.get(), viewProvider.get());
  }

  public static EventDetailActivityViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<EventDetailActivityView> viewProvider) {
    // Argument order here must match the constructor's parameter order, since all three parameters
    // have distinct Provider types.
    return new EventDetailActivityViewModel_Factory(
        eventRepositoryProvider, resolveRepositoryProvider, viewProvider);
  }

  public static EventDetailActivityViewModel newEventDetailActivityViewModel(
      EventRepository eventRepository,
      ResolveRepository resolveRepository,
      EventDetailActivityView view) {
    // Any sharing of the two repositories across view models depends on the instances the caller
    // passes in.
    return new EventDetailActivityViewModel(eventRepository, resolveRepository, view);
  }
}
