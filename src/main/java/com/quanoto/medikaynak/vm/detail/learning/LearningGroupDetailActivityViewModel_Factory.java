/*
 * Builds LearningGroupDetailActivityViewModel objects from a learning repository provider and a
 * detail view provider. The constructor and create keep the providers in final fields. get()
 * delegates to the static provideInstance, which resolves both providers and constructs a new view
 * model. newLearningGroupDetailActivityViewModel constructs one from objects the caller already
 * has.
 */
package com.quanoto.medikaynak.vm.detail.learning;

import com.quanoto.medikaynak.common.repo.LearningRepository;
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningGroupDetailActivityViewModel_Factory implements Factory<LearningGroupDetailActivityViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  private final Provider<LearningGroupDetailActivityView> viewProvider;

  public LearningGroupDetailActivityViewModel_Factory(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<LearningGroupDetailActivityView> viewProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LearningGroupDetailActivityViewModel get() {
    return provideInstance(learningRepositoryProvider, viewProvider);
  }

  /**
   * Static, so a caller holding the providers can build an instance without creating a factory;
   * each call resolves both providers once, the repository first, and returns a new object.
   */
  public static LearningGroupDetailActivityViewModel provideInstance(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<LearningGroupDetailActivityView> viewProvider) {
    return new LearningGroupDetailActivityViewModel(learningRepositoryProvider.get(), viewProvider.get());
  }

  public static LearningGroupDetailActivityViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<LearningGroupDetailActivityView> viewProvider) {
    return new LearningGroupDetailActivityViewModel_Factory(learningRepositoryProvider, viewProvider);
  }

  public static LearningGroupDetailActivityViewModel newLearningGroupDetailActivityViewModel(
      LearningRepository learningRepository, LearningGroupDetailActivityView view) {
    return new LearningGroupDetailActivityViewModel(learningRepository, view);
  }
}
