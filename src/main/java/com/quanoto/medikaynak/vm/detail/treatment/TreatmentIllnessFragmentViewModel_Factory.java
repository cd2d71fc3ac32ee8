/*
 * Supplies TreatmentIllnessFragmentViewModel instances under Dagger's Factory contract, from a
 * treatment repository provider and a view provider. Both providers are final fields set once by
 * the constructor or by create. get passes them to provideInstance, which resolves each provider
 * once per call and constructs a new view model.
 */
package com.quanoto.medikaynak.vm.detail.treatment;

import com.quanoto.medikaynak.common.repo.TreatmentRepository;
import com.quanoto.medikaynak.view.detail.treatment.TreatmentIllnessFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentIllnessFragmentViewModel_Factory implements Factory<TreatmentIllnessFragmentViewModel> {
  private final Provider<TreatmentRepository> treatmentRepositoryProvider;

  private final Provider<TreatmentIllnessFragmentView> viewProvider;

  public TreatmentIllnessFragmentViewModel_Factory(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentIllnessFragmentView> viewProvider) {
    this.treatmentRepositoryProvider = treatmentRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TreatmentIllnessFragmentViewModel get() {
    return provideInstance(treatmentRepositoryProvider, viewProvider);
  }

  public static TreatmentIllnessFragmentViewModel provideInstance(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentIllnessFragmentView> viewProvider) {
    return new TreatmentIllnessFragmentViewModel(treatmentRepositoryProvider.get(), viewProvider.get());
  }

  public static TreatmentIllnessFragmentViewModel_Factory create(
      Provider<TreatmentRepository> treatmentRepositoryProvider,
      Provider<TreatmentIllnessFragmentView> viewProvider) {
    return new TreatmentIllnessFragmentViewModel_Factory(treatmentRepositoryProvider, viewProvider);
  }

  /**
   * Resolves nothing itself: the caller's repository and view go straight into the constructor,
   * bypassing the providers entirely.
   */
  public static TreatmentIllnessFragmentViewModel newTreatmentIllnessFragmentViewModel(
      TreatmentRepository treatmentRepository, TreatmentIllnessFragmentView view) {
    return new TreatmentIllnessFragmentViewModel(treatmentRepository, view);
  }
}
