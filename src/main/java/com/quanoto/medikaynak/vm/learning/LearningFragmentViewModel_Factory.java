/*
 * Produces LearningFragmentViewModel objects for Dagger from a LearningRepository provider and a
 * LearningFragmentView provider stored once at construction. get() routes through the static
 * provideInstance, which resolves both providers and calls the constructor. create builds the
 * factory from providers, and newLearningFragmentViewModel builds the view model directly when the
 * repository and view are already available.
 */
package com.quanoto.medikaynak.vm.learning;

import com.quanoto.medikaynak.common.repo.LearningRepository;
import com.quanoto.medikaynak.view.learning.LearningFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningFragmentViewModel_Factory implements Factory<LearningFragmentViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  private final Provider<LearningFragmentView> viewProvider;

  public LearningFragmentViewModel_Factory(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<LearningFragmentView> viewProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LearningFragmentViewModel get() {
    return provideInstance(learningRepositoryProvider, viewProvider);
  }

  public static LearningFragmentViewModel provideInstance(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<LearningFragmentView> viewProvider) {
    // The repository provider runs before the view provider. Because no result is kept, every
    // get() gives a new view model.
    return new LearningFragmentViewModel(learningRepositoryProvider.get(), viewProvider.get());
  }

  public static LearningFragmentViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<LearningFragmentView> viewProvider) {
    return new LearningFragmentViewModel_Factory(learningRepositoryProvider, viewProvider);
  }

  public static LearningFragmentViewModel newLearningFragmentViewModel(
      LearningRepository learningRepository, LearningFragmentView view) {
    return new LearningFragmentViewModel(learningRepository, view);
  }
}
