/*
 * Makes ExploreFragmentViewModel objects for Dagger from an ExploreRepository provider and an
 * ExploreFragmentView provider held in final fields. get() relies on the static provideInstance,
 * which asks both providers for values and passes them to the constructor in repository, then
 * view, order. create returns a new factory over given providers, and newExploreFragmentViewModel
 * builds straight from finished arguments.
 */
package com.quanoto.medikaynak.vm.explore;

import com.quanoto.medikaynak.common.repo.ExploreRepository;
import com.quanoto.medikaynak.view.explore.ExploreFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreFragmentViewModel_Factory implements Factory<ExploreFragmentViewModel> {
  private final Provider<ExploreRepository> exploreRepositoryProvider;

  private final Provider<ExploreFragmentView> viewProvider;

  public ExploreFragmentViewModel_Factory(
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<ExploreFragmentView> viewProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExploreFragmentViewModel get() {
    return provideInstance(exploreRepositoryProvider, viewProvider);
  }

  public static ExploreFragmentViewModel provideInstance(
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<ExploreFragmentView> viewProvider) {
    // No instance is stored between calls, so each get() builds a new view model from whatever the
    // providers return at that moment.
    return new ExploreFragmentViewModel(exploreRepositoryProvider.get(), viewProvider.get());
  }

  public static ExploreFragmentViewModel_Factory create(
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<ExploreFragmentView> viewProvider) {
    return new ExploreFragmentViewModel_Factory(exploreRepositoryProvider, viewProvider);
  }

  public static ExploreFragmentViewModel newExploreFragmentViewModel(
      ExploreRepository exploreRepository, ExploreFragmentView view) {
    return new ExploreFragmentViewModel(exploreRepository, view);
  }
}
