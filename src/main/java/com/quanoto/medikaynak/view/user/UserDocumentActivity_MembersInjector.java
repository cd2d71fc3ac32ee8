/*
 * Fills a UserDocumentActivity's injectable fields from eight providers kept since construction.
 * Two of them, the view model and the fragment injector, go through the base activity's injector.
 * The other six fill fields the activity declares itself. The constructor and create only keep the
 * providers. injectMembers pulls one value from each, in declaration order, and hands it to a
 * static setter that writes the activity field directly, so those fields must be reachable from
 * this package.
 */
package com.quanoto.medikaynak.view.user;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy;
import com.quanoto.medikaynak.common.file.DownloadManager;
import com.quanoto.medikaynak.common.file.FileManager;
import com.quanoto.medikaynak.model.entity.UserDocumentEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.user.UserDocumentAdapter;
import com.quanoto.medikaynak.vm.user.UserDocumentActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class UserDocumentActivity_MembersInjector implements MembersInjector<UserDocumentActivity> {
  private final Provider<UserDocumentActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UserDocumentAdapter> userDocumentAdapterProvider;

  private final Provider<ObservableList<UserDocumentEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  /**
   * The activity field it fills is also named proxy, matching the setter injectProxy.
   */
  private final Provider<MagazineDaoProxy> proxyProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * Keeps all eight providers without invoking or null-checking them, so a null one fails only
   * when injectMembers reaches it.
   */
  public UserDocumentActivity_MembersInjector(
      Provider<UserDocumentActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserDocumentAdapter> userDocumentAdapterProvider,
      Provider<ObservableList<UserDocumentEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<MagazineDaoProxy> proxyProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.userDocumentAdapterProvider = userDocumentAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.proxyProvider = proxyProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<UserDocumentActivity> create(
      Provider<UserDocumentActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserDocumentAdapter> userDocumentAdapterProvider,
      Provider<ObservableList<UserDocumentEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<MagazineDaoProxy> proxyProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    // The argument order must match the constructor's, since the arguments are forwarded to it
    // unchanged.
    return new UserDocumentActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, userDocumentAdapterProvider, dataSetProvider, activeUserProvider, proxyProvider, fileManagerProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(UserDocumentActivity instance) {
    // The order matters on failure. If a provider throws, every field later in this sequence stays
    // unset while the earlier ones keep their new values.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUserDocumentAdapter(instance, userDocumentAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    // activeUser receives the Variable wrapper itself, not the UserEntity it holds.
    injectActiveUser(instance, activeUserProvider.get());
    injectProxy(instance, proxyProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  public static void injectUserDocumentAdapter(UserDocumentActivity instance,
      UserDocumentAdapter userDocumentAdapter) {
    instance.userDocumentAdapter = userDocumentAdapter;
  }

  public static void injectDataSet(UserDocumentActivity instance,
      ObservableList<UserDocumentEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(UserDocumentActivity instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Like the other setters, it stores the argument as given, null included, and replaces any
   * earlier value.
   */
  public static void injectProxy(UserDocumentActivity instance, MagazineDaoProxy proxy) {
    instance.proxy = proxy;
  }

  public static void injectFileManager(UserDocumentActivity instance,
      FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectDownloadManager(UserDocumentActivity instance,
      DownloadManager downloadManager) {
    // Static, so a caller can set this one field on an activity without going through
    // injectMembers.
    instance.downloadManager = downloadManager;
  }
}
