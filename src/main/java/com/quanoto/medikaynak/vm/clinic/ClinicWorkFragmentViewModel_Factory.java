/*
 * Builds ClinicWorkFragmentViewModel objects from a ClinicRepository and a ClinicWorkFragmentView
 * supplied through providers. get hands both stored providers to the static provideInstance, which
 * resolves the repository first and the view second and passes them to the constructor in that
 * order.
 */
package com.quanoto.medikaynak.vm.clinic;

import com.quanoto.medikaynak.common.repo.ClinicRepository;
import com.quanoto.medikaynak.view.clinic.ClinicWorkFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClinicWorkFragmentViewModel_Factory implements Factory<ClinicWorkFragmentViewModel> {
  private final Provider<ClinicRepository> clinicRepositoryProvider;

  private final Provider<ClinicWorkFragmentView> viewProvider;

  public ClinicWorkFragmentViewModel_Factory(
      Provider<ClinicRepository> clinicRepositoryProvider,
      Provider<ClinicWorkFragmentView> viewProvider) {
    this.clinicRepositoryProvider = clinicRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call constructs a fresh view model; any reuse of the repository or view across calls is
   * decided by the providers, not by this class.
   */
  @Override
  public ClinicWorkFragmentViewModel get() {
    return provideInstance(clinicRepositoryProvider, viewProvider);
  }

  public static ClinicWorkFragmentViewModel provideInstance(
      Provider<ClinicRepository> clinicRepositoryProvider,
      Provider<ClinicWorkFragmentView> viewProvider) {
    return new ClinicWorkFragmentViewModel(clinicRepositoryProvider.get(), viewProvider.get());
  }

  public static ClinicWorkFragmentViewModel_Factory create(
      Provider<ClinicRepository> clinicRepositoryProvider,
      Provider<ClinicWorkFragmentView> viewProvider) {
    return new ClinicWorkFragmentViewModel_Factory(clinicRepositoryProvider, viewProvider);
  }

  /**
   * Bypasses the providers entirely, for code that already has both dependencies.
   */
  public static ClinicWorkFragmentViewModel newClinicWorkFragmentViewModel(
      ClinicRepository clinicRepository, ClinicWorkFragmentView view) {
    return new ClinicWorkFragmentViewModel(clinicRepository, view);
  }
}
