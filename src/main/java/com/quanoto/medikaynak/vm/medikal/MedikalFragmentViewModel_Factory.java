/*
 * Supplies MedikalFragmentViewModel instances to Dagger from a MedikalRepository provider and a
 * MedikalFragmentView provider held in final fields. get() delegates to the static
 * provideInstance, which resolves both providers at call time. Nothing is fetched when the factory
 * is built through the constructor or create.
 */
package com.quanoto.medikaynak.vm.medikal;

import com.quanoto.medikaynak.common.repo.MedikalRepository;
import com.quanoto.medikaynak.view.medikal.MedikalFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedikalFragmentViewModel_Factory implements Factory<MedikalFragmentViewModel> {
  private final Provider<MedikalRepository> medikalRepositoryProvider;

  private final Provider<MedikalFragmentView> viewProvider;

  public MedikalFragmentViewModel_Factory(Provider<MedikalRepository> medikalRepositoryProvider,
      Provider<MedikalFragmentView> viewProvider) {
    this.medikalRepositoryProvider = medikalRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MedikalFragmentViewModel get() {
    return provideInstance(medikalRepositoryProvider, viewProvider);
  }

  public static MedikalFragmentViewModel provideInstance(
      Provider<MedikalRepository> medikalRepositoryProvider,
      Provider<MedikalFragmentView> viewProvider) {
    // Each call resolves both providers again and builds a new view model; whether the same
    // repository or view comes back depends on how those providers are bound.
    return new MedikalFragmentViewModel(medikalRepositoryProvider.get(), viewProvider.get());
  }

  public static MedikalFragmentViewModel_Factory create(
      Provider<MedikalRepository> medikalRepositoryProvider,
      Provider<MedikalFragmentView> viewProvider) {
    return new MedikalFragmentViewModel_Factory(medikalRepositoryProvider, viewProvider);
  }

  public static MedikalFragmentViewModel newMedikalFragmentViewModel(
      MedikalRepository medikalRepository, MedikalFragmentView view) {
    return new MedikalFragmentViewModel(medikalRepository, view);
  }
}
