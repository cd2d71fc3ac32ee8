/*
 * Builds ProductAboutFragmentViewModel instances from a held ProductRepository provider and a view
 * provider. The static provideInstance reads the repository provider, then the view provider, and
 * passes both to the constructor in that order. get() simply forwards to it, and
 * newProductAboutFragmentViewModel takes both objects directly.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.common.repo.ProductRepository;
import com.quanoto.medikaynak.view.detail.product.ProductAboutFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductAboutFragmentViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider)}.
 */
public final class ProductAboutFragmentViewModel_Factory implements Factory<ProductAboutFragmentViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductAboutFragmentView> viewProvider;

  /**
   * Keeps the providers unresolved so that lookups wait until an instance is needed.
   */
  public ProductAboutFragmentViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductAboutFragmentView> viewProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductAboutFragmentViewModel get() {
    // Each call builds a fresh view model, and no instance is held.
    return provideInstance(productRepositoryProvider, viewProvider);
  }

  public static ProductAboutFragmentViewModel provideInstance(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductAboutFragmentView> viewProvider) {
    // If either provider throws, no view model is built and the exception passes to the caller of
    // get().
    return new ProductAboutFragmentViewModel(productRepositoryProvider.get(), viewProvider.get());
  }

  public static ProductAboutFragmentViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductAboutFragmentView> viewProvider) {
    return new ProductAboutFragmentViewModel_Factory(productRepositoryProvider, viewProvider);
  }

  public static ProductAboutFragmentViewModel newProductAboutFragmentViewModel(
      ProductRepository productRepository, ProductAboutFragmentView view) {
    return new ProductAboutFragmentViewModel(productRepository, view);
  }
}
