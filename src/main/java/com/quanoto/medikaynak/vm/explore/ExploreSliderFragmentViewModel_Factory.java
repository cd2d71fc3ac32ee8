/*
 * Builds ExploreSliderFragmentViewModel objects for Dagger from one ExploreSliderFragmentView
 * provider. get() defers to the static provideInstance. create wraps a provider in a new factory,
 * and newExploreSliderFragmentViewModel builds from a view already in hand.
 */
package com.quanoto.medikaynak.vm.explore;

import com.quanoto.medikaynak.view.explore.ExploreSliderFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreSliderFragmentViewModel_Factory implements Factory<ExploreSliderFragmentViewModel> {
  private final Provider<ExploreSliderFragmentView> viewProvider;

  public ExploreSliderFragmentViewModel_Factory(Provider<ExploreSliderFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ExploreSliderFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static ExploreSliderFragmentViewModel provideInstance(
      Provider<ExploreSliderFragmentView> viewProvider) {
    // The provider is resolved anew on every call and the result is not cached, so each get()
    // yields a distinct view model.
    return new ExploreSliderFragmentViewModel(viewProvider.get());
  }

  public static ExploreSliderFragmentViewModel_Factory create(
      Provider<ExploreSliderFragmentView> viewProvider) {
    return new ExploreSliderFragmentViewModel_Factory(viewProvider);
  }

  public static ExploreSliderFragmentViewModel newExploreSliderFragmentViewModel(
      ExploreSliderFragmentView view) {
    return new ExploreSliderFragmentViewModel(view);
  }
}
