/*
 * Supplies ProductSubCategoryFragmentViewModel instances from one stored view provider, which is
 * read each time an instance is requested rather than when the factory is made.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.view.detail.product.ProductSubCategoryFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductSubCategoryFragmentViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider)}.
 */
public final class ProductSubCategoryFragmentViewModel_Factory implements Factory<ProductSubCategoryFragmentViewModel> {
  private final Provider<ProductSubCategoryFragmentView> viewProvider;

  public ProductSubCategoryFragmentViewModel_Factory(
      Provider<ProductSubCategoryFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductSubCategoryFragmentViewModel get() {
    // Returns a new view model per call, and none is kept.
    return provideInstance(viewProvider);
  }

  public static ProductSubCategoryFragmentViewModel provideInstance(
      Provider<ProductSubCategoryFragmentView> viewProvider) {
    // A provider that throws stops construction, and the exception reaches the caller of get().
    return new ProductSubCategoryFragmentViewModel(viewProvider.get());
  }

  public static ProductSubCategoryFragmentViewModel_Factory create(
      Provider<ProductSubCategoryFragmentView> viewProvider) {
    // Static alternative to the constructor.
    return new ProductSubCategoryFragmentViewModel_Factory(viewProvider);
  }

  /**
   * Accepts a view already in hand and bypasses the provider.
   */
  public static ProductSubCategoryFragmentViewModel newProductSubCategoryFragmentViewModel(
      ProductSubCategoryFragmentView view) {
    return new ProductSubCategoryFragmentViewModel(view);
  }
}
