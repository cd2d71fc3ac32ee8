/*
 * Supplies CustomCategoryFragmentViewModel instances whose sole dependency is a
 * CustomCategoryFragmentView. The constructor and create merely keep the provider. Resolution
 * happens on each get, which delegates to provideInstance and returns a new view model every time.
 */
package com.quanoto.medikaynak.vm.custom;

import com.quanoto.medikaynak.view.custom.CustomCategoryFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCategoryFragmentViewModel_Factory implements Factory<CustomCategoryFragmentViewModel> {
  private final Provider<CustomCategoryFragmentView> viewProvider;

  /**
   * A null provider is accepted here and only fails, with a NullPointerException, when get is
   * first called.
   */
  public CustomCategoryFragmentViewModel_Factory(
      Provider<CustomCategoryFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CustomCategoryFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static CustomCategoryFragmentViewModel provideInstance(
      Provider<CustomCategoryFragmentView> viewProvider) {
    return new CustomCategoryFragmentViewModel(viewProvider.get());
  }

  public static CustomCategoryFragmentViewModel_Factory create(
      Provider<CustomCategoryFragmentView> viewProvider) {
    return new CustomCategoryFragmentViewModel_Factory(viewProvider);
  }

  public static CustomCategoryFragmentViewModel newCustomCategoryFragmentViewModel(
      CustomCategoryFragmentView view) {
    return new CustomCategoryFragmentViewModel(view);
  }
}
