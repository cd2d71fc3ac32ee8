/*
 * Supplies PDFPageThumbnailFragmentViewModel objects to Dagger from one
 * PDFPageThumbnailFragmentView provider. The constructor and create only store the provider. get()
 * calls provideInstance, which resolves the view and passes it to the view model constructor.
 */
package com.quanoto.medikaynak.vm.pdf;

import com.quanoto.medikaynak.view.pdf.PDFPageThumbnailFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFPageThumbnailFragmentViewModel_Factory implements Factory<PDFPageThumbnailFragmentViewModel> {
  private final Provider<PDFPageThumbnailFragmentView> viewProvider;

  public PDFPageThumbnailFragmentViewModel_Factory(
      Provider<PDFPageThumbnailFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PDFPageThumbnailFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static PDFPageThumbnailFragmentViewModel provideInstance(
      Provider<PDFPageThumbnailFragmentView> viewProvider) {
    // Resolves the view on every call and builds a new view model around it.
    return new PDFPageThumbnailFragmentViewModel(viewProvider.get());
  }

  public static PDFPageThumbnailFragmentViewModel_Factory create(
      Provider<PDFPageThumbnailFragmentView> viewProvider) {
    return new PDFPageThumbnailFragmentViewModel_Factory(viewProvider);
  }

  /**
   * Takes a view already in hand and calls no provider.
   */
  public static PDFPageThumbnailFragmentViewModel newPDFPageThumbnailFragmentViewModel(
      PDFPageThumbnailFragmentView view) {
    return new PDFPageThumbnailFragmentViewModel(view);
  }
}
