/*
 * Assembles UserDocumentAdapter objects for Dagger from two providers, a MagazineDaoProxy and an
 * ObservableList of UserDocumentEntity. get() passes both held providers to the static
 * provideInstance(), which reads each one once and calls the constructor with the proxy first and
 * the list second. create() wraps a provider pair in a factory, and newUserDocumentAdapter()
 * accepts resolved values directly.
 */
package com.quanoto.medikaynak.view.adapter.user;

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy;
import com.quanoto.medikaynak.model.entity.UserDocumentEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class UserDocumentAdapter_Factory implements Factory<UserDocumentAdapter> {
  /**
   * Source of the MagazineDaoProxy handed to each adapter; it is read on every get(), so whether
   * adapters share one proxy is up to this provider.
   */
  private final Provider<MagazineDaoProxy> proxyProvider;

  private final Provider<ObservableList<UserDocumentEntity>> dataSetProvider;

  public UserDocumentAdapter_Factory(Provider<MagazineDaoProxy> proxyProvider,
      Provider<ObservableList<UserDocumentEntity>> dataSetProvider) {
    this.proxyProvider = proxyProvider;
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public UserDocumentAdapter get() {
    return provideInstance(proxyProvider, dataSetProvider);
  }

  public static UserDocumentAdapter provideInstance(Provider<MagazineDaoProxy> proxyProvider,
      Provider<ObservableList<UserDocumentEntity>> dataSetProvider) {
    // The proxy is read before the data set because Java evaluates arguments left to right; the
    // constructor takes them in the same proxy-then-list order.
    return new UserDocumentAdapter(proxyProvider.get(), dataSetProvider.get());
  }

  public static UserDocumentAdapter_Factory create(Provider<MagazineDaoProxy> proxyProvider,
      Provider<ObservableList<UserDocumentEntity>> dataSetProvider) {
    return new UserDocumentAdapter_Factory(proxyProvider, dataSetProvider);
  }

  public static UserDocumentAdapter newUserDocumentAdapter(MagazineDaoProxy proxy,
      ObservableList<UserDocumentEntity> dataSet) {
    // Builds an adapter without touching any provider, keeping the proxy-then-list argument order
    // used by provideInstance.
    return new UserDocumentAdapter(proxy, dataSet);
  }
}
