/*
 * Supplies LearningGroupDetailPlaylistFragmentViewModel objects from a single provider of the
 * playlist fragment view. create and the constructor store the provider unresolved. Each get()
 * forwards to provideInstance, which resolves the view and wraps it in a new view model. The
 * static newLearningGroupDetailPlaylistFragmentViewModel serves callers that already hold a view.
 */
package com.quanoto.medikaynak.vm.detail.learning;

import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailPlaylistFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningGroupDetailPlaylistFragmentViewModel_Factory implements Factory<LearningGroupDetailPlaylistFragmentViewModel> {
  private final Provider<LearningGroupDetailPlaylistFragmentView> viewProvider;

  public LearningGroupDetailPlaylistFragmentViewModel_Factory(
      Provider<LearningGroupDetailPlaylistFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LearningGroupDetailPlaylistFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static LearningGroupDetailPlaylistFragmentViewModel provideInstance(
      Provider<LearningGroupDetailPlaylistFragmentView> viewProvider) {
    return new LearningGroupDetailPlaylistFragmentViewModel(viewProvider.get());
  }

  /**
   * No null check is made here, so a null provider is accepted and only fails, with a
   * NullPointerException, when get() runs.
   */
  public static LearningGroupDetailPlaylistFragmentViewModel_Factory create(
      Provider<LearningGroupDetailPlaylistFragmentView> viewProvider) {
    return new LearningGroupDetailPlaylistFragmentViewModel_Factory(viewProvider);
  }

  public static LearningGroupDetailPlaylistFragmentViewModel newLearningGroupDetailPlaylistFragmentViewModel(
      LearningGroupDetailPlaylistFragmentView view) {
    return new LearningGroupDetailPlaylistFragmentViewModel(view);
  }
}
