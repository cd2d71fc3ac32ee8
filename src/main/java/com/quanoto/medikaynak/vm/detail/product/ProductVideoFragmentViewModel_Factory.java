/*
 * Builds ProductVideoFragmentViewModel instances from a stored ProductRepository provider and a
 * view provider. The factory keeps the providers rather than their values, so get() reads both
 * afresh for every instance via the static provideInstance, passing the repository first and the
 * view second to the constructor.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.common.repo.ProductRepository;
import com.quanoto.medikaynak.view.detail.product.ProductVideoFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductVideoFragmentViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider)}.
 */
public final class ProductVideoFragmentViewModel_Factory implements Factory<ProductVideoFragmentViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductVideoFragmentView> viewProvider;

  /**
   * No lookups happen here, and the providers are kept exactly as passed.
   */
  public ProductVideoFragmentViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductVideoFragmentView> viewProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductVideoFragmentViewModel get() {
    // Successive calls return distinct view models.
    return provideInstance(productRepositoryProvider, viewProvider);
  }

  public static ProductVideoFragmentViewModel provideInstance(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductVideoFragmentView> viewProvider) {
    // If the repository provider throws, the view provider is never read.
    return new ProductVideoFragmentViewModel(productRepositoryProvider.get(), viewProvider.get());
  }

  public static ProductVideoFragmentViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductVideoFragmentView> viewProvider) {
    return new ProductVideoFragmentViewModel_Factory(productRepositoryProvider, viewProvider);
  }

  /**
   * Used when both objects are already resolved, skipping the providers.
   */
  public static ProductVideoFragmentViewModel newProductVideoFragmentViewModel(
      ProductRepository productRepository, ProductVideoFragmentView view) {
    return new ProductVideoFragmentViewModel(productRepository, view);
  }
}
