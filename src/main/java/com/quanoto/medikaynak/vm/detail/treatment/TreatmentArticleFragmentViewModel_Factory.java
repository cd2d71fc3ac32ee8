/*
 * Supplies TreatmentArticleFragmentViewModel instances under Dagger's Factory contract. It holds
 * two javax.inject providers, one for the treatment repository and one for the view. A caller
 * obtains the factory through create or the constructor and then calls get. get hands the stored
 * providers to provideInstance, which resolves both providers and passes the results to the view
 * model constructor. newTreatmentArticleFragmentViewModel is the path for a caller that already
 * holds both dependencies, so no provider is consulted.
 */
package com.quanoto.medikaynak.vm.detail.treatment;

import com.quanoto.medikaynak.common.repo.TreatmentRepository;
import com.quanoto.medikaynak.view.detail.treatment.TreatmentArticleFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentArticleFragmentViewModel_Factory implements Factory<TreatmentArticleFragmentViewModel> {
  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  private final Provider<TreatmentArticleFragmentView> viewProvider;

  public TreatmentArticleFragmentViewModel_Factory(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentArticleFragmentView> viewProvider) {
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TreatmentArticleFragmentViewModel get() {
    return provideInstance(treatmentRepositoryProvider, viewProvider);
  }

  public static TreatmentArticleFragmentViewModel provideInstance(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentArticleFragmentView> viewProvider) {
    return new TreatmentArticleFragmentViewModel(treatmentRepositoryProvider.get(), viewProvider.get());
  }

  public static TreatmentArticleFragmentViewModel_Factory create(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentArticleFragmentView> viewProvider) {
    return new TreatmentArticleFragmentViewModel_Factory(treatmentRepositoryProvider, viewProvider);
  }

  public static TreatmentArticleFragmentViewModel newTreatmentArticleFragmentViewModel(
      TreatmentRepository treatmentRepository, TreatmentArticleFragmentView view) {
    return new TreatmentArticleFragmentViewModel(treatmentRepository, view);
  }
}
