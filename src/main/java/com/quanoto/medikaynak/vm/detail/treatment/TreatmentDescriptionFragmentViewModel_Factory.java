/*
 * Supplies TreatmentDescriptionFragmentViewModel instances under Dagger's Factory contract. The
 * two providers, for the treatment repository and for the view, are fixed once in the constructor.
 * get forwards those providers to the static provideInstance, which resolves them and constructs
 * the view model. create is a static route to the same factory.
 * newTreatmentDescriptionFragmentViewModel constructs directly from already-resolved objects.
 */
package com.quanoto.medikaynak.vm.detail.treatment;

import com.quanoto.medikaynak.common.repo.TreatmentRepository;
import com.quanoto.medikaynak.view.detail.treatment.TreatmentDescriptionFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentDescriptionFragmentViewModel_Factory implements Factory<TreatmentDescriptionFragmentViewModel> {
  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  private final Provider<TreatmentDescriptionFragmentView> viewProvider;

  public TreatmentDescriptionFragmentViewModel_Factory(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentDescriptionFragmentView> viewProvider) {
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TreatmentDescriptionFragmentViewModel get() {
    return provideInstance(treatmentRepositoryProvider, viewProvider);
  }

  public static TreatmentDescriptionFragmentViewModel provideInstance(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentDescriptionFragmentView> viewProvider) {
    // Java evaluates arguments left to right, so the repository provider is asked before the view
    // provider. If the first provider throws, the view provider is never queried and no view model
    // is built.
    return new TreatmentDescriptionFragmentViewModel(treatmentRepositoryProvider.get(), viewProvider.get());
  }

  public static TreatmentDescriptionFragmentViewModel_Factory create(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentDescriptionFragmentView> viewProvider) {
    return new TreatmentDescriptionFragmentViewModel_Factory(treatmentRepositoryProvider, viewProvider);
  }

  public static TreatmentDescriptionFragmentViewModel newTreatmentDescriptionFragmentViewModel(
      TreatmentRepository treatmentRepository, TreatmentDescriptionFragmentView view) {
    return new TreatmentDescriptionFragmentViewModel(treatmentRepository, view);
  }
}
