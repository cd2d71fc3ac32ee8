/*
 * Creates PickableFragmentViewModel objects for Dagger's Factory interface from a single view
 * provider. create and the constructor only store the provider. get() hands it to provideInstance,
 * which resolves it and builds a new view model on every call. newPickableFragmentViewModel takes
 * a view that is already resolved.
 */
package com.quanoto.medikaynak.vm.pickable;

import com.quanoto.medikaynak.view.pickable.PickableFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickableFragmentViewModel_Factory implements Factory<PickableFragmentViewModel> {
  private final Provider<PickableFragmentView> viewProvider;

  public PickableFragmentViewModel_Factory(Provider<PickableFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PickableFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static PickableFragmentViewModel provideInstance(
      Provider<PickableFragmentView> viewProvider) {
    return new PickableFragmentViewModel(viewProvider.get());
  }

  public static PickableFragmentViewModel_Factory create(
      Provider<PickableFragmentView> viewProvider) {
    return new PickableFragmentViewModel_Factory(viewProvider);
  }

  public static PickableFragmentViewModel newPickableFragmentViewModel(
      PickableFragmentView view) {
    return new PickableFragmentViewModel(view);
  }
}
