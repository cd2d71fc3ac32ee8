/*
 * Builds ProductDocumentAdapter instances for Dagger by pairing a MagazineDaoProxy with an
 * ObservableList of ProductDocumentEntity. The factory only stores two Provider references. Each
 * call to get() pulls one value from each provider and passes both to the adapter constructor, so
 * the factory keeps no adapter of its own and returns a new one per call.
 */
package com.quanoto.medikaynak.view.adapter.detail.product;

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy;
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProductDocumentAdapter_Factory implements Factory<ProductDocumentAdapter> {
  private final Provider<MagazineDaoProxy> proxyProvider;

  private final Provider<ObservableList<ProductDocumentEntity>> dataSetProvider;

  public ProductDocumentAdapter_Factory(Provider<MagazineDaoProxy> proxyProvider,
      Provider<ObservableList<ProductDocumentEntity>> dataSetProvider) {
    this.proxyProvider = proxyProvider;
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public ProductDocumentAdapter get() {
    // Delegates to the static provideInstance so that injection and any direct caller build the
    // adapter by the same path.
    return provideInstance(proxyProvider, dataSetProvider);
  }

  public static ProductDocumentAdapter provideInstance(
      Provider<MagazineDaoProxy> proxyProvider,
      Provider<ObservableList<ProductDocumentEntity>> dataSetProvider) {
    // Java evaluates arguments left to right, so the proxy is fetched before the data set, in the
    // adapter's parameter order.
    return new ProductDocumentAdapter(
        proxyProvider.get(),
       dataSetProvider.get()
    );
  }

  public static ProductDocumentAdapter_Factory create(
      Provider<MagazineDaoProxy> proxyProvider,
      Provider<ObservableList<ProductDocumentEntity>> dataSetProvider) {
    return new ProductDocumentAdapter_Factory(proxyProvider, dataSetProvider);
  }

  /**
   * Skips the Provider layer for callers that already hold both dependencies.
   */
  public static ProductDocumentAdapter newProductDocumentAdapter(MagazineDaoProxy proxy,
      ObservableList<ProductDocumentEntity> dataSet) {
    return new ProductDocumentAdapter(proxy, dataSet);
  }
}
