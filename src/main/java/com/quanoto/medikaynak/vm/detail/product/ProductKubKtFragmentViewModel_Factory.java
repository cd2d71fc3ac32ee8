/*
 * Produces ProductKubKtFragmentViewModel instances from three held providers, for a
 * ProductRepository, a DocumentRepository and the view. The static provideInstance, which get()
 * forwards to, reads each provider once per call and passes the results to the constructor as
 * product repository, document repository, then view. newProductKubKtFragmentViewModel takes those
 * same three objects when they are already resolved.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.common.repo.DocumentRepository;
import com.quanoto.medikaynak.common.repo.ProductRepository;
import com.quanoto.medikaynak.view.detail.product.ProductKubKtFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductKubKtFragmentViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider,Provider)}.
 */
public final class ProductKubKtFragmentViewModel_Factory implements Factory<ProductKubKtFragmentViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DocumentRepository> documetRepositoryProvider;

  private final Provider<ProductKubKtFragmentView> viewProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers a lookup.
   */
  public ProductKubKtFragmentViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DocumentRepository> documetRepositoryProvider,
      Provider<ProductKubKtFragmentView> viewProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.documetRepositoryProvider = documetRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductKubKtFragmentViewModel get() {
    // Every call returns a separate view model, and whether the repositories behind it are shared
    // depends on the providers.
    return provideInstance(productRepositoryProvider, documetRepositoryProvider, viewProvider);
  }

  public static ProductKubKtFragmentViewModel provideInstance(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DocumentRepository> documetRepositoryProvider,
      Provider<ProductKubKtFragmentView> viewProvider) {
    // Arguments are evaluated left to right, so the view provider is read last, and only if both
    // repository providers return without throwing.
    return new ProductKubKtFragmentViewModel(productRepositoryProvider.get(), documetRepositoryProvider.get(), viewProvider.get());
  }

  public static ProductKubKtFragmentViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DocumentRepository> documetRepositoryProvider,
      Provider<ProductKubKtFragmentView> viewProvider) {
    // Same as the constructor, offered as a static entry point.
    return new ProductKubKtFragmentViewModel_Factory(productRepositoryProvider, documetRepositoryProvider, viewProvider);
  }

  public static ProductKubKtFragmentViewModel newProductKubKtFragmentViewModel(
      ProductRepository productRepository, DocumentRepository documetRepository,
      ProductKubKtFragmentView view) {
    return new ProductKubKtFragmentViewModel(productRepository, documetRepository, view);
  }
}
