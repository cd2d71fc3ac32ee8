/*
 * Supplies ProductArticleFragmentViewModel instances, holding providers for a ProductRepository
 * and for the view rather than the objects themselves. A call to get() hands both providers to the
 * static provideInstance, which reads each once and builds a new view model with the repository as
 * first argument.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.common.repo.ProductRepository;
import com.quanoto.medikaynak.view.detail.product.ProductArticleFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductArticleFragmentViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider)}.
 */
public final class ProductArticleFragmentViewModel_Factory implements Factory<ProductArticleFragmentViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductArticleFragmentView> viewProvider;

  /**
   * Null providers are stored as given and only fail when get() dereferences them.
   */
  public ProductArticleFragmentViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductArticleFragmentView> viewProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductArticleFragmentViewModel get() {
    // Two calls yield two separate view models.
    return provideInstance(productRepositoryProvider, viewProvider);
  }

  public static ProductArticleFragmentViewModel provideInstance(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductArticleFragmentView> viewProvider) {
    // The repository provider is read before the view provider, following left-to-right argument
    // evaluation.
    return new ProductArticleFragmentViewModel(productRepositoryProvider.get(), viewProvider.get());
  }

  public static ProductArticleFragmentViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductArticleFragmentView> viewProvider) {
    return new ProductArticleFragmentViewModel_Factory(productRepositoryProvider, viewProvider);
  }

  /**
   * Direct path for when both dependencies are already resolved, so no provider is consulted.
   */
  public static ProductArticleFragmentViewModel newProductArticleFragmentViewModel(
      ProductRepository productRepository, ProductArticleFragmentView view) {
    return new ProductArticleFragmentViewModel(productRepository, view);
  }
}
