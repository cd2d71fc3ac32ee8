/*
 * Creates LearningGroupActivityViewModel objects from three dependencies: a learning repository, a
 * resolve repository and the group view. The constructor and create store the providers, which are
 * resolved only when get() runs. get() hands them to provideInstance, which builds a fresh view
 * model on each call. newLearningGroupActivityViewModel takes the three resolved objects directly.
 */
package com.quanoto.medikaynak.vm.detail.learning;

import com.quanoto.medikaynak.common.repo.LearningRepository;
import com.quanoto.medikaynak.common.repo.ResolveRepository;
import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningGroupActivityViewModel_Factory implements Factory<LearningGroupActivityViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  private final Provider<ResolveRepository> resolveRepositoryProvider;

  private final Provider<LearningGroupActivityView> viewProvider;

  public LearningGroupActivityViewModel_Factory(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<LearningGroupActivityView> viewProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.resolveRepositoryProvider = resolveRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LearningGroupActivityViewModel get() {
    return provideInstance(learningRepositoryProvider, resolveRepositoryProvider, viewProvider);
  }

  /**
   * Resolves the providers in argument order, learning repository, then resolve repository, then
   * view, and passes the results in that same positional order, so a change to the constructor's
   * parameter order needs this call changed to match.
   */
  public static LearningGroupActivityViewModel provideInstance(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<LearningGroupActivityView> viewProvider) {
    return new LearningGroupActivityViewModel(learningRepositoryProvider.get(), resolveRepositoryProvider.get(), viewProvider.get());
  }

  /**
   * Only wraps the three providers; none is queried here, so any failure coming from a provider
   * surfaces later, when get() is called.
   */
  public static LearningGroupActivityViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<LearningGroupActivityView> viewProvider) {
    return new LearningGroupActivityViewModel_Factory(learningRepositoryProvider, resolveRepositoryProvider, viewProvider);
  }

  public static LearningGroupActivityViewModel newLearningGroupActivityViewModel(
      LearningRepository learningRepository, ResolveRepository resolveRepository,
      LearningGroupActivityView view) {
    return new LearningGroupActivityViewModel(learningRepository, resolveRepository, view);
  }
}
