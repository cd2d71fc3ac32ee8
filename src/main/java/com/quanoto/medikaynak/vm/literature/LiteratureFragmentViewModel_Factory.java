/*
 * Makes LiteratureFragmentViewModel objects for Dagger from a LiteratureRepository provider and a
 * LiteratureFragmentView provider held in final fields. get() passes both to the static
 * provideInstance, which resolves them and calls the constructor. create wraps given providers in
 * a new factory, and newLiteratureFragmentViewModel takes a finished repository and view and skips
 * the providers entirely.
 */
package com.quanoto.medikaynak.vm.literature;

import com.quanoto.medikaynak.common.repo.LiteratureRepository;
import com.quanoto.medikaynak.view.literature.LiteratureFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiteratureFragmentViewModel_Factory implements Factory<LiteratureFragmentViewModel> {
  private final Provider<LiteratureRepository> literatureRepositoryProvider;

  private final Provider<LiteratureFragmentView> viewProvider;

  public LiteratureFragmentViewModel_Factory(
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<LiteratureFragmentView> viewProvider) {
    this.literatureRepositoryProvider = literatureRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LiteratureFragmentViewModel get() {
    return provideInstance(literatureRepositoryProvider, viewProvider);
  }

  public static LiteratureFragmentViewModel provideInstance(
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<LiteratureFragmentView> viewProvider) {
    // Java evaluates arguments left to right, so the repository is fetched before the view. No
    // instance is held between calls, so each get() builds a new view model.
    return new LiteratureFragmentViewModel(literatureRepositoryProvider.get(), viewProvider.get());
  }

  public static LiteratureFragmentViewModel_Factory create(
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<LiteratureFragmentView> viewProvider) {
    return new LiteratureFragmentViewModel_Factory(literatureRepositoryProvider, viewProvider);
  }

  public static LiteratureFragmentViewModel newLiteratureFragmentViewModel(
      LiteratureRepository literatureRepository, LiteratureFragmentView view) {
    return new LiteratureFragmentViewModel(literatureRepository, view);
  }
}
