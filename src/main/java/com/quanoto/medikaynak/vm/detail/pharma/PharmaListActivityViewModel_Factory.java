/*
 * Builds PharmaListActivityViewModel objects from two held providers, one for a PharmaRepository
 * and one for the view. get() and the static provideInstance take the lazy path and read both
 * providers for each instance, while newPharmaListActivityViewModel takes dependencies already in
 * hand.
 */
package com.quanoto.medikaynak.vm.detail.pharma;

import com.quanoto.medikaynak.common.repo.PharmaRepository;
import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmaListActivityViewModel_Factory implements Factory<PharmaListActivityViewModel> {
  private final Provider<PharmaRepository> pharmaRepositoryProvider;

  private final Provider<PharmaListActivityView> viewProvider;

  public PharmaListActivityViewModel_Factory(Provider<PharmaRepository> pharmaRepositoryProvider,
      Provider<PharmaListActivityView> viewProvider) {
    this.pharmaRepositoryProvider = pharmaRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PharmaListActivityViewModel get() {
    // Each call yields a new view model, and whether the repository or view is shared across calls
    // depends only on what the providers return.
    return provideInstance(pharmaRepositoryProvider, viewProvider);
  }

  public static PharmaListActivityViewModel provideInstance(
      Provider<PharmaRepository> pharmaRepositoryProvider,
      Provider<PharmaListActivityView> viewProvider) {
    // Java evaluates arguments left to right, so the repository provider is read before the view
    // provider.
    return new PharmaListActivityViewModel(pharmaRepositoryProvider.get(), viewProvider.get());
  }

  public static PharmaListActivityViewModel_Factory create(
      Provider<PharmaRepository> pharmaRepositoryProvider,
      Provider<PharmaListActivityView> viewProvider) {
    return new PharmaListActivityViewModel_Factory(pharmaRepositoryProvider, viewProvider);
  }

  public static PharmaListActivityViewModel newPharmaListActivityViewModel(
      PharmaRepository pharmaRepository, PharmaListActivityView view) {
    return new PharmaListActivityViewModel(pharmaRepository, view);
  }
}
