/*
 * Produces TreatmentFragmentViewModel objects for dependency injection from a treatment repository
 * and the treatment fragment view. The factory only holds the two providers, and get() forwards
 * them to the static provideInstance, where they are resolved and passed to the constructor.
 * create() returns a factory bound to given providers, and newTreatmentFragmentViewModel
 * constructs directly from instances.
 */
package com.quanoto.medikaynak.vm.treatment;

import com.quanoto.medikaynak.common.repo.TreatmentRepository;
import com.quanoto.medikaynak.view.treatment.TreatmentFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentFragmentViewModel_Factory implements Factory<TreatmentFragmentViewModel> {
  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  private final Provider<TreatmentFragmentView> viewProvider;

  public TreatmentFragmentViewModel_Factory(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentFragmentView> viewProvider) {
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TreatmentFragmentViewModel get() {
    return provideInstance(treatmentRepositoryProvider, viewProvider);
  }

  public static TreatmentFragmentViewModel provideInstance(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentFragmentView> viewProvider) {
    // The repository provider is read first, then the view provider, so any failure in the first
    // stops the second from being read.
    return new TreatmentFragmentViewModel(treatmentRepositoryProvider.get(), viewProvider.get());
  }

  public static TreatmentFragmentViewModel_Factory create(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentFragmentView> viewProvider) {
    return new TreatmentFragmentViewModel_Factory(treatmentRepositoryProvider, viewProvider);
  }

  public static TreatmentFragmentViewModel newTreatmentFragmentViewModel(
      TreatmentRepository treatmentRepository, TreatmentFragmentView view) {
    return new TreatmentFragmentViewModel(treatmentRepository, view);
  }
}
