/*
 * Supplies CustomCategoryDetailActivityViewModel objects by fetching a
 * CustomCategoryDetailActivityView from a stored Provider and passing it to the view model
 * constructor. Instance get and static provideInstance share that path. create builds a factory
 * from a Provider, and the last static method constructs directly from a given view.
 */
package com.quanoto.medikaynak.vm.detail.ccategory;

import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCategoryDetailActivityViewModel_Factory
    implements Factory<CustomCategoryDetailActivityViewModel> {
  /**
   * Held for the factory's lifetime and asked for a view once per get call.
   */
  private final Provider<CustomCategoryDetailActivityView> viewProvider;

  public CustomCategoryDetailActivityViewModel_Factory(
      Provider<CustomCategoryDetailActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CustomCategoryDetailActivityViewModel get() {
    return provideInstance(viewProvider);
  }

  public static CustomCategoryDetailActivityViewModel provideInstance(
      Provider<CustomCategoryDetailActivityView> viewProvider) {
    return new CustomCategoryDetailActivityViewModel(viewProvider.get());
  }

  public static CustomCategoryDetailActivityViewModel_Factory create(
      Provider<CustomCategoryDetailActivityView> viewProvider) {
    return new CustomCategoryDetailActivityViewModel_Factory(viewProvider);
  }

  /**
   * Lets callers with a ready view build the view model without any Provider lookup.
   */
  public static CustomCategoryDetailActivityViewModel newCustomCategoryDetailActivityViewModel(
      CustomCategoryDetailActivityView view) {
    return new CustomCategoryDetailActivityViewModel(view);
  }
}
