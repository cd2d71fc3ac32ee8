/*
 * Builds ProductFragmentViewModel objects for Dagger's Factory interface from a product repository
 * provider and a view provider. The constructor and create store the providers without calling
 * them. get() forwards them to provideInstance, which resolves both and calls the view model
 * constructor. newProductFragmentViewModel does the same from instances the caller already has.
 */
package com.quanoto.medikaynak.vm.product;

import com.quanoto.medikaynak.common.repo.ProductRepository;
import com.quanoto.medikaynak.view.product.ProductFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductFragmentViewModel_Factory implements Factory<ProductFragmentViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductFragmentView> viewProvider;

  public ProductFragmentViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductFragmentView> viewProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductFragmentViewModel get() {
    return provideInstance(productRepositoryProvider, viewProvider);
  }

  public static ProductFragmentViewModel provideInstance(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductFragmentView> viewProvider) {
    // The repository provider is asked first and the view provider second, following Java's
    // left-to-right argument order.
    return new ProductFragmentViewModel(productRepositoryProvider.get(), viewProvider.get());
  }

  public static ProductFragmentViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductFragmentView> viewProvider) {
    return new ProductFragmentViewModel_Factory(productRepositoryProvider, viewProvider);
  }

  public static ProductFragmentViewModel newProductFragmentViewModel(
      ProductRepository productRepository, ProductFragmentView view) {
    return new ProductFragmentViewModel(productRepository, view);
  }
}
