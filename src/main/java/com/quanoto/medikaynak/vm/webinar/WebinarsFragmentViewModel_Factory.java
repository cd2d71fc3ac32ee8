/*
 * Builds WebinarsFragmentViewModel instances for Dagger. The factory holds a provider for the view
 * and one for the meeting repository. On each get call it pulls one value from each provider and
 * passes both to the view model constructor. The static create method wraps providers in a new
 * factory, while newWebinarsFragmentViewModel skips providers and takes dependencies that are
 * already built.
 */
package com.quanoto.medikaynak.vm.webinar;

import com.quanoto.medikaynak.common.repo.MeetingRepository;
import com.quanoto.medikaynak.view.webinar.WebinarsFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebinarsFragmentViewModel_Factory implements Factory<WebinarsFragmentViewModel> {
  private final Provider<WebinarsFragmentView> viewProvider;

  private final Provider<MeetingRepository> meetingRepositoryProvider;

  public WebinarsFragmentViewModel_Factory(Provider<WebinarsFragmentView> viewProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
  }

  @Override
  public WebinarsFragmentViewModel get() {
    // Each call queries both providers again and never caches the view model. Whether the view or
    // repository is shared between calls depends on how those providers are scoped.
    return provideInstance(viewProvider, meetingRepositoryProvider);
  }

  public static WebinarsFragmentViewModel provideInstance(
      Provider<WebinarsFragmentView> viewProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    // The view provider is queried before the repository provider, matching the constructor's
    // (view, repository) parameter order.
    return new WebinarsFragmentViewModel(viewProvider.get(), meetingRepositoryProvider.get());
  }

  public static WebinarsFragmentViewModel_Factory create(
      Provider<WebinarsFragmentView> viewProvider,
      Provider<MeetingRepository> meetingRepositoryProvider) {
    return new WebinarsFragmentViewModel_Factory(viewProvider, meetingRepositoryProvider);
  }

  public static WebinarsFragmentViewModel newWebinarsFragmentViewModel(
      WebinarsFragmentView view, MeetingRepository meetingRepository) {
    return new WebinarsFragmentViewModel(view, meetingRepository);
  }
}
