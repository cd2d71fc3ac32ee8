/*
 * Builds SideEffectFragmentViewModel objects for Dagger from a single SideEffectFragmentView
 * provider stored at construction. get() defers to the static provideInstance. create builds from
 * a provider and newSideEffectFragmentViewModel builds from a ready view.
 */
package com.quanoto.medikaynak.vm.effect;

import com.quanoto.medikaynak.view.effect.SideEffectFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SideEffectFragmentViewModel_Factory
    implements Factory<SideEffectFragmentViewModel> {
  private final Provider<SideEffectFragmentView> viewProvider;

  public SideEffectFragmentViewModel_Factory(Provider<SideEffectFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SideEffectFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static SideEffectFragmentViewModel provideInstance(
      Provider<SideEffectFragmentView> viewProvider) {
    // The provider is queried on each call and no result is kept, so repeated get() calls produce
    // separate view models.
    return new SideEffectFragmentViewModel(viewProvider.get());
  }

  public static SideEffectFragmentViewModel_Factory create(Provider<SideEffectFragmentView> viewProvider) {
    return new SideEffectFragmentViewModel_Factory(viewProvider);
  }

  public static SideEffectFragmentViewModel newSideEffectFragmentViewModel(SideEffectFragmentView view) {
    return new SideEffectFragmentViewModel(view);
  }
}
