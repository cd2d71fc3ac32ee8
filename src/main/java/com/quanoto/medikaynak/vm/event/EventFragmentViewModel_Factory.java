/*
 * Supplies EventFragmentViewModel objects to Dagger by combining an EventRepository and an
 * EventFragmentView taken from two providers fixed at construction. get() forwards both providers
 * to the static provideInstance, which resolves them and calls the constructor. create builds the
 * factory itself, and newEventFragmentViewModel skips the providers when both values already
 * exist.
 */
package com.quanoto.medikaynak.vm.event;

import com.quanoto.medikaynak.common.repo.EventRepository;
import com.quanoto.medikaynak.view.event.EventFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventFragmentViewModel_Factory implements Factory<EventFragmentViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<EventFragmentView> viewProvider;

  public EventFragmentViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<EventFragmentView> viewProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EventFragmentViewModel get() {
    return provideInstance(eventRepositoryProvider, viewProvider);
  }

  public static EventFragmentViewModel provideInstance(
      Provider<EventRepository> eventRepositoryProvider, Provider<EventFragmentView> viewProvider) {
    // The repository provider is resolved before the view provider, and a fresh view model is made
    // on every call.
    return new EventFragmentViewModel(eventRepositoryProvider.get(), viewProvider.get());
  }

  public static EventFragmentViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider, Provider<EventFragmentView> viewProvider) {
    return new EventFragmentViewModel_Factory(eventRepositoryProvider, viewProvider);
  }

  public static EventFragmentViewModel newEventFragmentViewModel(EventRepository eventRepository,
      EventFragmentView view) {
    return new EventFragmentViewModel(eventRepository, view);
  }
}
