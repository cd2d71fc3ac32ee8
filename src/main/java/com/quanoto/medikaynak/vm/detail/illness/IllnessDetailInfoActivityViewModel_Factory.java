/*
 * Supplies IllnessDetailInfoActivityViewModel objects whose two dependencies, an illness
 * repository and an info view, come from providers held in final fields. create and the
 * constructor only store the providers, so nothing is resolved until get(), which forwards to the
 * static provideInstance. The static newIllnessDetailInfoActivityViewModel builds the same object
 * from values the caller has already resolved.
 */
package com.quanoto.medikaynak.vm.detail.illness;

import com.quanoto.medikaynak.common.repo.IllnessRepository;
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IllnessDetailInfoActivityViewModel_Factory implements Factory<IllnessDetailInfoActivityViewModel> {
  private final Provider<IllnessRepository> illnessRepositoryProvider;

  private final Provider<IllnessDetailInfoActivityView> viewProvider;

  public IllnessDetailInfoActivityViewModel_Factory(
      Provider<IllnessRepository> illnessRepositoryProvider,
      Provider<IllnessDetailInfoActivityView> viewProvider) {
    this.illnessRepositoryProvider = illnessRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IllnessDetailInfoActivityViewModel get() {
    return provideInstance(illnessRepositoryProvider, viewProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the repository provider is queried before the
   * view provider; a null provider fails here with a NullPointerException rather than when the
   * factory is created.
   */
  public static IllnessDetailInfoActivityViewModel provideInstance(
      Provider<IllnessRepository> illnessRepositoryProvider,
      Provider<IllnessDetailInfoActivityView> viewProvider) {
    return new IllnessDetailInfoActivityViewModel(illnessRepositoryProvider.get(), viewProvider.get());
  }

  public static IllnessDetailInfoActivityViewModel_Factory create(
      Provider<IllnessRepository> illnessRepositoryProvider,
      Provider<IllnessDetailInfoActivityView> viewProvider) {
    return new IllnessDetailInfoActivityViewModel_Factory(illnessRepositoryProvider, viewProvider);
  }

  public static IllnessDetailInfoActivityViewModel newIllnessDetailInfoActivityViewModel(
      IllnessRepository illnessRepository, IllnessDetailInfoActivityView view) {
    return new IllnessDetailInfoActivityViewModel(illnessRepository, view);
  }
}
