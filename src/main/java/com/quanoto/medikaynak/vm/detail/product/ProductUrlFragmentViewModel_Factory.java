/*
 * Creates ProductUrlFragmentViewModel instances from a single view provider held by the factory
 * and read lazily, once per requested instance.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.view.detail.product.ProductUrlFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductUrlFragmentViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider)}.
 */
public final class ProductUrlFragmentViewModel_Factory implements Factory<ProductUrlFragmentViewModel> {
  private final Provider<ProductUrlFragmentView> viewProvider;

  public ProductUrlFragmentViewModel_Factory(Provider<ProductUrlFragmentView> viewProvider) {
    // Only stores the provider, so a null one fails later, when get() calls it.
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductUrlFragmentViewModel get() {
    // Each call builds a fresh view model.
    return provideInstance(viewProvider);
  }

  public static ProductUrlFragmentViewModel provideInstance(
      Provider<ProductUrlFragmentView> viewProvider) {
    return new ProductUrlFragmentViewModel(viewProvider.get());
  }

  public static ProductUrlFragmentViewModel_Factory create(
      Provider<ProductUrlFragmentView> viewProvider) {
    // Gives the same factory as the constructor through a static call.
    return new ProductUrlFragmentViewModel_Factory(viewProvider);
  }

  public static ProductUrlFragmentViewModel newProductUrlFragmentViewModel(
      ProductUrlFragmentView view) {
    // For a view that is already resolved, so no provider is involved.
    return new ProductUrlFragmentViewModel(view);
  }
}
