/*
 * Builds IllnessDetailActivityViewModel instances from two providers, one for the illness
 * repository and one for the view. The constructor and create only store the providers without
 * resolving them. Each get() call passes through provideInstance, which pulls one value from each
 * provider and constructs a new view model. newIllnessDetailActivityViewModel skips the providers
 * for callers that already hold both objects.
 */
package com.quanoto.medikaynak.vm.detail.illness;

import com.quanoto.medikaynak.common.repo.IllnessRepository;
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IllnessDetailActivityViewModel_Factory implements Factory<IllnessDetailActivityViewModel> {
  private final Provider<IllnessRepository> illnessRepositoryProvider;

  private final Provider<IllnessDetailActivityView> viewProvider;

  public IllnessDetailActivityViewModel_Factory(
      Provider<IllnessRepository> illnessRepositoryProvider,
      Provider<IllnessDetailActivityView> viewProvider) {
    this.illnessRepositoryProvider = illnessRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call builds a separate view model; whether the repository and view are shared across
   * calls depends only on what the providers return.
   */
  @Override
  public IllnessDetailActivityViewModel get() {
    return provideInstance(illnessRepositoryProvider, viewProvider);
  }

  public static IllnessDetailActivityViewModel provideInstance(
      Provider<IllnessRepository> illnessRepositoryProvider,
      Provider<IllnessDetailActivityView> viewProvider) {
    return new IllnessDetailActivityViewModel(illnessRepositoryProvider.get(), viewProvider.get());
  }

  public static IllnessDetailActivityViewModel_Factory create(
      Provider<IllnessRepository> illnessRepositoryProvider,
      Provider<IllnessDetailActivityView> viewProvider) {
    return new IllnessDetailActivityViewModel_Factory(illnessRepositoryProvider, viewProvider);
  }

  public static IllnessDetailActivityViewModel newIllnessDetailActivityViewModel(
      IllnessRepository illnessRepository, IllnessDetailActivityView view) {
    return new IllnessDetailActivityViewModel(illnessRepository, view);
  }
}
