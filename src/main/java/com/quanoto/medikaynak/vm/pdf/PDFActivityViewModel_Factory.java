/*
 * Builds PDFActivityViewModel objects for Dagger from a MagazineDaoProxy provider and a
 * PDFActivityView provider. get() forwards both stored providers to provideInstance, which
 * resolves them and passes the DAO proxy first and the view second to the view model constructor.
 */
package com.quanoto.medikaynak.vm.pdf;

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy;
import com.quanoto.medikaynak.view.pdf.PDFActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFActivityViewModel_Factory implements Factory<PDFActivityViewModel> {
  private final Provider<MagazineDaoProxy> daoProvider;

  private final Provider<PDFActivityView> viewProvider;

  public PDFActivityViewModel_Factory(Provider<MagazineDaoProxy> daoProvider,
      Provider<PDFActivityView> viewProvider) {
    this.daoProvider = daoProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PDFActivityViewModel get() {
    return provideInstance(daoProvider, viewProvider);
  }

  public static PDFActivityViewModel provideInstance(Provider<MagazineDaoProxy> daoProvider,
      Provider<PDFActivityView> viewProvider) {
    // Each call resolves both providers anew and creates a new view model.
    return new PDFActivityViewModel(daoProvider.get(), viewProvider.get());
  }

  public static PDFActivityViewModel_Factory create(Provider<MagazineDaoProxy> daoProvider,
      Provider<PDFActivityView> viewProvider) {
    return new PDFActivityViewModel_Factory(daoProvider, viewProvider);
  }

  /**
   * Builds the view model from a DAO proxy and a view already in hand, calling no provider.
   */
  public static PDFActivityViewModel newPDFActivityViewModel(MagazineDaoProxy dao,
      PDFActivityView view) {
    return new PDFActivityViewModel(dao, view);
  }
}
