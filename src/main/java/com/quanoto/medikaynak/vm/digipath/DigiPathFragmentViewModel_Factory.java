/*
 * Builds DigiPathFragmentViewModel objects for Dagger from a repository provider and a view
 * provider kept in final fields. get() passes both fields to the static provideInstance, which
 * asks each provider for a value and calls the view model constructor. create and
 * newDigiPathFragmentViewModel do the same build, one from providers and one from finished
 * arguments.
 */
package com.quanoto.medikaynak.vm.digipath;

import com.quanoto.medikaynak.common.repo.DigiPathRepository;
import com.quanoto.medikaynak.view.digipath.DigiPathFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigiPathFragmentViewModel_Factory implements Factory<DigiPathFragmentViewModel> {
  private final Provider<DigiPathRepository> digiPathRepositoryProvider;

  private final Provider<DigiPathFragmentView> viewProvider;

  public DigiPathFragmentViewModel_Factory(
      Provider<DigiPathRepository> digiPathRepositoryProvider,
      Provider<DigiPathFragmentView> viewProvider) {
    this.digiPathRepositoryProvider = digiPathRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DigiPathFragmentViewModel get() {
    return provideInstance(digiPathRepositoryProvider, viewProvider);
  }

  public static DigiPathFragmentViewModel provideInstance(
      Provider<DigiPathRepository> digiPathRepositoryProvider,
      Provider<DigiPathFragmentView> viewProvider) {
    // Java evaluates arguments left to right, so the repository is fetched before the view.
    // Nothing is cached, so every get() returns a new view model.
    return new DigiPathFragmentViewModel(digiPathRepositoryProvider.get(), viewProvider.get());
  }

  public static DigiPathFragmentViewModel_Factory create(
      Provider<DigiPathRepository> digiPathRepositoryProvider,
      Provider<DigiPathFragmentView> viewProvider) {
    return new DigiPathFragmentViewModel_Factory(digiPathRepositoryProvider, viewProvider);
  }

  public static DigiPathFragmentViewModel newDigiPathFragmentViewModel(
      DigiPathRepository digiPathRepository, DigiPathFragmentView view) {
    return new DigiPathFragmentViewModel(digiPathRepository, view);
  }
}
