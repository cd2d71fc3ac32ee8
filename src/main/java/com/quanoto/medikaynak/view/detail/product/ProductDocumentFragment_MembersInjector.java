/*
 * Populates a ProductDocumentFragment with seven dependencies. The view model and fragment
 * injector go through the shared AbstractFragment_MembersInjector helpers. A
 * ProductDocumentAdapter, an ObservableList of ProductDocumentEntity, a Variable of UserEntity, a
 * DownloadManager and a MagazineDaoProxy are written straight to the fragment's fields. The
 * constructor captures the providers once, and they are read only inside injectMembers, one get()
 * per provider per call.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy;
import com.quanoto.medikaynak.common.file.DownloadManager;
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.detail.product.ProductDocumentAdapter;
import com.quanoto.medikaynak.vm.detail.product.ProductDocumentFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class ProductDocumentFragment_MembersInjector
    implements MembersInjector<ProductDocumentFragment> {
  private final Provider<ProductDocumentFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ProductDocumentAdapter> productDocumentAdapterProvider;

  private final Provider<ObservableList<ProductDocumentEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<MagazineDaoProxy> proxyProvider;

  /**
   * Holds the providers only; nothing is requested from them until injectMembers, so building this
   * object creates none of the seven values.
   */
  public ProductDocumentFragment_MembersInjector(
      Provider<ProductDocumentFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ProductDocumentAdapter> productDocumentAdapterProvider,
      Provider<ObservableList<ProductDocumentEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<MagazineDaoProxy> proxyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.productDocumentAdapterProvider = productDocumentAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.proxyProvider = proxyProvider;
  }

  /**
   * Each parameter has a distinct Provider type argument, so passing them in the wrong order is
   * rejected at compile time instead of injecting the wrong value.
   */
  public static MembersInjector<ProductDocumentFragment> create(
      Provider<ProductDocumentFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ProductDocumentAdapter> productDocumentAdapterProvider,
      Provider<ObservableList<ProductDocumentEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<MagazineDaoProxy> proxyProvider) {
    return new ProductDocumentFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        productDocumentAdapterProvider,
        dataSetProvider,
        activeUserProvider,
        downloadManagerProvider,
        proxyProvider);
  }

  /**
   * The steps run in a fixed order: base-class members, adapter, data set, active user, download
   * manager, proxy. An exception from any get() stops the sequence and leaves the later fields
   * holding whatever they held before.
   */
  @Override
  public void injectMembers(ProductDocumentFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectProductDocumentAdapter(instance, productDocumentAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    // The fragment receives the Variable wrapper itself, not a UserEntity read out of it; no user
    // value is read here.
    injectActiveUser(instance, activeUserProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectProxy(instance, proxyProvider.get());
  }

  public static void injectProductDocumentAdapter(
      ProductDocumentFragment instance, ProductDocumentAdapter productDocumentAdapter) {
    instance.productDocumentAdapter = productDocumentAdapter;
  }

  public static void injectDataSet(
      ProductDocumentFragment instance, ObservableList<ProductDocumentEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Like the other setters, this assigns a package-visible field directly and can be called alone
   * to swap one dependency without touching the rest.
   */
  public static void injectActiveUser(
      ProductDocumentFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectDownloadManager(
      ProductDocumentFragment instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * The MagazineDaoProxy is stored exactly as its provider returned it, with no wrapping or check
   * before the field is set.
   */
  public static void injectProxy(ProductDocumentFragment instance, MagazineDaoProxy proxy) {
    instance.proxy = proxy;
  }
}
