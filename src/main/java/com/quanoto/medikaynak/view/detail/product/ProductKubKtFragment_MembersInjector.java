/*
 * Fills a ProductKubKtFragment with six dependencies taken from providers saved at construction.
 * injectMembers first passes the view model and fragment injector to the
 * AbstractFragment_MembersInjector helpers. It then writes an ObservableList of
 * ProductKubKtEntity, a Variable of UserEntity, a DownloadManager and a MagazineDaoProxy directly
 * into the fragment. It matches ProductDocumentFragment_MembersInjector field for field, except
 * that no adapter is injected.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy;
import com.quanoto.medikaynak.common.file.DownloadManager;
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.detail.product.ProductKubKtFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class ProductKubKtFragment_MembersInjector
    implements MembersInjector<ProductKubKtFragment> {
  private final Provider<ProductKubKtFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<ProductKubKtEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<MagazineDaoProxy> proxyProvider;

  /**
   * Only stores references; a null provider is accepted here and fails with a NullPointerException
   * on the first injectMembers call.
   */
  public ProductKubKtFragment_MembersInjector(
      Provider<ProductKubKtFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ProductKubKtEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<MagazineDaoProxy> proxyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.proxyProvider = proxyProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor; the result is typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProductKubKtFragment> create(
      Provider<ProductKubKtFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ProductKubKtEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<MagazineDaoProxy> proxyProvider) {
    return new ProductKubKtFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        dataSetProvider,
        activeUserProvider,
        downloadManagerProvider,
        proxyProvider);
  }

  /**
   * Each run asks every provider once. If, say, the DownloadManager provider throws, dataSet and
   * activeUser are already set but downloadManager and proxy are not.
   */
  @Override
  public void injectMembers(ProductKubKtFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectProxy(instance, proxyProvider.get());
  }

  public static void injectDataSet(
      ProductKubKtFragment instance, ObservableList<ProductKubKtEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Stores the Variable itself, so the fragment holds the object the provider returns rather than
   * a user value read out here.
   */
  public static void injectActiveUser(
      ProductKubKtFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectDownloadManager(
      ProductKubKtFragment instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * Direct field writes like this one require ProductKubKtFragment's fields to stay reachable from
   * this package.
   */
  public static void injectProxy(ProductKubKtFragment instance, MagazineDaoProxy proxy) {
    instance.proxy = proxy;
  }
}
