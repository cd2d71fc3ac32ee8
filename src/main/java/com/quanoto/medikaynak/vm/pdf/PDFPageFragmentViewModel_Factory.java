/*
 * Supplies PDFPageFragmentViewModel objects to Dagger from a single PDFPageFragmentView provider.
 * get() passes that provider to provideInstance, which resolves it and wraps the view in a new
 * view model.
 */
package com.quanoto.medikaynak.vm.pdf;

import com.quanoto.medikaynak.view.pdf.PDFPageFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFPageFragmentViewModel_Factory implements Factory<PDFPageFragmentViewModel> {
  private final Provider<PDFPageFragmentView> viewProvider;

  public PDFPageFragmentViewModel_Factory(Provider<PDFPageFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PDFPageFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static PDFPageFragmentViewModel provideInstance(Provider<PDFPageFragmentView> viewProvider) {
    // The view is fetched at call time rather than when the factory is built, so each get() yields
    // a new view model.
    return new PDFPageFragmentViewModel(viewProvider.get());
  }

  public static PDFPageFragmentViewModel_Factory create(Provider<PDFPageFragmentView> viewProvider) {
    return new PDFPageFragmentViewModel_Factory(viewProvider);
  }

  public static PDFPageFragmentViewModel newPDFPageFragmentViewModel(PDFPageFragmentView view) {
    return new PDFPageFragmentViewModel(view);
  }
}
