/*
 * Lets Dagger produce MedipodFragmentViewModel objects: the factory keeps a MedipodRepository
 * provider and a MedipodFragmentView provider, and get() hands them to provideInstance, which
 * resolves each and calls the view model constructor.
 */
package com.quanoto.medikaynak.vm.medipod;

import com.quanoto.medikaynak.common.repo.MedipodRepository;
import com.quanoto.medikaynak.view.medipod.MedipodFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedipodFragmentViewModel_Factory implements Factory<MedipodFragmentViewModel> {
  private final Provider<MedipodRepository> medipodRepositoryProvider;

  private final Provider<MedipodFragmentView> viewProvider;

  public MedipodFragmentViewModel_Factory(Provider<MedipodRepository> medipodRepositoryProvider,
      Provider<MedipodFragmentView> viewProvider) {
    this.medipodRepositoryProvider = medipodRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MedipodFragmentViewModel get() {
    return provideInstance(medipodRepositoryProvider, viewProvider);
  }

  public static MedipodFragmentViewModel provideInstance(
      Provider<MedipodRepository> medipodRepositoryProvider,
      Provider<MedipodFragmentView> viewProvider) {
    // The repository is resolved before the view because Java evaluates constructor arguments left
    // to right; every call yields a new view model.
    return new MedipodFragmentViewModel(medipodRepositoryProvider.get(), viewProvider.get());
  }

  public static MedipodFragmentViewModel_Factory create(
      Provider<MedipodRepository> medipodRepositoryProvider,
      Provider<MedipodFragmentView> viewProvider) {
    return new MedipodFragmentViewModel_Factory(medipodRepositoryProvider, viewProvider);
  }

  /**
   * Takes dependencies that are already built, so unlike provideInstance it calls no provider and
   * builds the view model without any Provider.
   */
  public static MedipodFragmentViewModel newMedipodFragmentViewModel(
      MedipodRepository medipodRepository, MedipodFragmentView view) {
    return new MedipodFragmentViewModel(medipodRepository, view);
  }
}
