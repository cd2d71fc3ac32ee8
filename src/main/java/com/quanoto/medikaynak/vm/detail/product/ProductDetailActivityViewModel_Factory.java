/*
 * Supplies ProductDetailActivityViewModel instances from a single view provider, which is stored
 * at construction and read only when an instance is requested.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.view.detail.product.ProductDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductDetailActivityViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider)}.
 */
public final class ProductDetailActivityViewModel_Factory implements Factory<ProductDetailActivityViewModel> {
  private final Provider<ProductDetailActivityView> viewProvider;

  public ProductDetailActivityViewModel_Factory(Provider<ProductDetailActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductDetailActivityViewModel get() {
    // Every call reads the view provider again and returns a new view model.
    return provideInstance(viewProvider);
  }

  public static ProductDetailActivityViewModel provideInstance(
      Provider<ProductDetailActivityView> viewProvider) {
    // Static, so it can be used without a factory instance when given just the provider.
    return new ProductDetailActivityViewModel(viewProvider.get());
  }

  public static ProductDetailActivityViewModel_Factory create(
      Provider<ProductDetailActivityView> viewProvider) {
    return new ProductDetailActivityViewModel_Factory(viewProvider);
  }

  /**
   * Takes a view that is already resolved.
   */
  public static ProductDetailActivityViewModel newProductDetailActivityViewModel(
      ProductDetailActivityView view) {
    return new ProductDetailActivityViewModel(view);
  }
}
