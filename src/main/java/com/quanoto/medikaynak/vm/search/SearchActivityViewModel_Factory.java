/*
 * Builds SearchActivityViewModel objects from a search repository and a view. Both are held as
 * providers, so neither is looked up until an instance is requested. get and create are the
 * injection path and provideInstance does the resolving, while newSearchActivityViewModel takes
 * objects that are already in hand.
 */
package com.quanoto.medikaynak.vm.search;

import com.quanoto.medikaynak.common.repo.SearchRepository;
import com.quanoto.medikaynak.view.search.SearchActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchActivityViewModel_Factory implements Factory<SearchActivityViewModel> {
  /**
   * Kept as a provider rather than a repository, so nothing is looked up until get runs.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchActivityView> viewProvider;

  public SearchActivityViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchActivityView> viewProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchActivityViewModel get() {
    // Each call builds a new view model, because no instance is cached in the factory.
    return provideInstance(searchRepositoryProvider, viewProvider);
  }

  public static SearchActivityViewModel provideInstance(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchActivityView> viewProvider) {
    // Java evaluates arguments left to right, so the repository provider is asked before the view
    // provider, and an exception from either stops construction.
    return new SearchActivityViewModel(searchRepositoryProvider.get(), viewProvider.get());
  }

  public static SearchActivityViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchActivityView> viewProvider) {
    return new SearchActivityViewModel_Factory(searchRepositoryProvider, viewProvider);
  }

  public static SearchActivityViewModel newSearchActivityViewModel(SearchRepository searchRepository,
      SearchActivityView view) {
    return new SearchActivityViewModel(searchRepository, view);
  }
}
