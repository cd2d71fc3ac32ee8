/*
 * Builds LiveSupportFragmentViewModel objects for Dagger from two providers, one for the
 * LiveSupportRepository and one for the LiveSupportFragmentView. The constructor and create only
 * store the providers and call neither. Each get() routes through provideInstance, which asks each
 * provider for a value and passes both to the view model constructor.
 * newLiveSupportFragmentViewModel skips the providers and takes ready instances.
 */
package com.quanoto.medikaynak.vm.live;

import com.quanoto.medikaynak.common.repo.LiveSupportRepository;
import com.quanoto.medikaynak.view.live.LiveSupportFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveSupportFragmentViewModel_Factory implements Factory<LiveSupportFragmentViewModel> {
  private final Provider<LiveSupportRepository> liveSupportRepositoryProvider;

  private final Provider<LiveSupportFragmentView> viewProvider;

  public LiveSupportFragmentViewModel_Factory(
      Provider<LiveSupportRepository> liveSupportRepositoryProvider,
      Provider<LiveSupportFragmentView> viewProvider) {
    this.liveSupportRepositoryProvider = liveSupportRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LiveSupportFragmentViewModel get() {
    return provideInstance(liveSupportRepositoryProvider, viewProvider);
  }

  public static LiveSupportFragmentViewModel provideInstance(
      Provider<LiveSupportRepository> liveSupportRepositoryProvider,
      Provider<LiveSupportFragmentView> viewProvider) {
    // Arguments are evaluated left to right, so the repository provider is asked before the view
    // provider, and each call builds a new view model.
    return new LiveSupportFragmentViewModel(liveSupportRepositoryProvider.get(), viewProvider.get());
  }

  public static LiveSupportFragmentViewModel_Factory create(
      Provider<LiveSupportRepository> liveSupportRepositoryProvider,
      Provider<LiveSupportFragmentView> viewProvider) {
    return new LiveSupportFragmentViewModel_Factory(liveSupportRepositoryProvider, viewProvider);
  }

  public static LiveSupportFragmentViewModel newLiveSupportFragmentViewModel(
      LiveSupportRepository liveSupportRepository, LiveSupportFragmentView view) {
    return new LiveSupportFragmentViewModel(liveSupportRepository, view);
  }
}
