/*
 * Produces LearningGroupDetailInfoFragmentViewModel objects, which depend only on a fragment view
 * supplied by a single provider. create stores the provider, and get() routes through
 * provideInstance, which resolves the provider on each call and constructs a new view model.
 * newLearningGroupDetailInfoFragmentViewModel builds one directly from a view.
 */
package com.quanoto.medikaynak.vm.detail.learning;

import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailInfoFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningGroupDetailInfoFragmentViewModel_Factory implements Factory<LearningGroupDetailInfoFragmentViewModel> {
  private final Provider<LearningGroupDetailInfoFragmentView> viewProvider;

  public LearningGroupDetailInfoFragmentViewModel_Factory(
      Provider<LearningGroupDetailInfoFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * The provider is resolved on every call, so the view passed in is whatever the provider yields
   * at that moment.
   */
  @Override
  public LearningGroupDetailInfoFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static LearningGroupDetailInfoFragmentViewModel provideInstance(
      Provider<LearningGroupDetailInfoFragmentView> viewProvider) {
    return new LearningGroupDetailInfoFragmentViewModel(viewProvider.get());
  }

  public static LearningGroupDetailInfoFragmentViewModel_Factory create(
      Provider<LearningGroupDetailInfoFragmentView> viewProvider) {
    return new LearningGroupDetailInfoFragmentViewModel_Factory(viewProvider);
  }

  public static LearningGroupDetailInfoFragmentViewModel newLearningGroupDetailInfoFragmentViewModel(
      LearningGroupDetailInfoFragmentView view) {
    return new LearningGroupDetailInfoFragmentViewModel(view);
  }
}
