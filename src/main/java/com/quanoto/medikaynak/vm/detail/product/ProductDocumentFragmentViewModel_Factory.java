/*
 * Builds ProductDocumentFragmentViewModel instances from three stored providers: a
 * ProductRepository, a DocumentRepository and the view. Nothing is resolved when the factory is
 * made. Each get() passes all three providers to the static provideInstance, which reads them in
 * turn and calls the constructor with the product repository, the document repository and the
 * view, in that order. newProductDocumentFragmentViewModel skips the providers for callers holding
 * all three objects.
 */
package com.quanoto.medikaynak.vm.detail.product;

import com.quanoto.medikaynak.common.repo.DocumentRepository;
import com.quanoto.medikaynak.common.repo.ProductRepository;
import com.quanoto.medikaynak.view.detail.product.ProductDocumentFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link ProductDocumentFragmentViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider,Provider)}.
 */
public final class ProductDocumentFragmentViewModel_Factory implements Factory<ProductDocumentFragmentViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ProductDocumentFragmentView> viewProvider;

  /**
   * Only assigns, so a null provider here surfaces later as a NullPointerException in
   * provideInstance.
   */
  public ProductDocumentFragmentViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ProductDocumentFragmentView> viewProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductDocumentFragmentViewModel get() {
    // There is no caching, so each call builds a new view model.
    return provideInstance(productRepositoryProvider, documentRepositoryProvider, viewProvider);
  }

  public static ProductDocumentFragmentViewModel provideInstance(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ProductDocumentFragmentView> viewProvider) {
    // Providers are read left to right, so a failure in the document repository provider happens
    // after the product repository has been obtained and before the view is requested.
    return new ProductDocumentFragmentViewModel(productRepositoryProvider.get(), documentRepositoryProvider.get(), viewProvider.get());
  }

  public static ProductDocumentFragmentViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ProductDocumentFragmentView> viewProvider) {
    return new ProductDocumentFragmentViewModel_Factory(productRepositoryProvider, documentRepositoryProvider, viewProvider);
  }

  public static ProductDocumentFragmentViewModel newProductDocumentFragmentViewModel(
      ProductRepository productRepository, DocumentRepository documentRepository,
      ProductDocumentFragmentView view) {
    return new ProductDocumentFragmentViewModel(productRepository, documentRepository, view);
  }
}
