/*
 * Supplies TreatmentDetailActivityViewModel instances under Dagger's Factory contract. Unlike the
 * fragment factories in this package, it depends on a ResolveRepository rather than a
 * TreatmentRepository, plus a view provider. get delegates to provideInstance, which resolves both
 * providers and calls the constructor. The static create and newTreatmentDetailActivityViewModel
 * offer provider-based and direct construction respectively.
 */
package com.quanoto.medikaynak.vm.detail.treatment;

import com.quanoto.medikaynak.common.repo.ResolveRepository;
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentDetailActivityViewModel_Factory implements Factory<TreatmentDetailActivityViewModel> {
  private final Provider<ResolveRepository> resolveRepositoryProvider;

  private final Provider<TreatmentDetailActivityView> viewProvider;

  public TreatmentDetailActivityViewModel_Factory(
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<TreatmentDetailActivityView> viewProvider) {
    this.resolveRepositoryProvider = resolveRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TreatmentDetailActivityViewModel get() {
    return provideInstance(resolveRepositoryProvider, viewProvider);
  }

  public static TreatmentDetailActivityViewModel provideInstance(
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<TreatmentDetailActivityView> viewProvider) {
    return new TreatmentDetailActivityViewModel(resolveRepositoryProvider.get(), viewProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The factory only stores the providers here; nothing is
   * resolved until get runs.
   */
  public static TreatmentDetailActivityViewModel_Factory create(
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<TreatmentDetailActivityView> viewProvider) {
    return new TreatmentDetailActivityViewModel_Factory(resolveRepositoryProvider, viewProvider);
  }

  public static TreatmentDetailActivityViewModel newTreatmentDetailActivityViewModel(
      ResolveRepository resolveRepository, TreatmentDetailActivityView view) {
    return new TreatmentDetailActivityViewModel(resolveRepository, view);
  }
}
