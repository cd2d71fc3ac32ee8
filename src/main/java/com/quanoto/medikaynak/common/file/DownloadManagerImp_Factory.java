package com.quanoto.medikaynak.common.file;

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new DownloadManagerImp from the current FileManager and
 * MagazineDaoProxy, so reusing one instance needs a scope.
 */
public final class DownloadManagerImp_Factory implements Factory<DownloadManagerImp> {
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<MagazineDaoProxy> proxyProvider;

  public DownloadManagerImp_Factory(Provider<FileManager> fileManagerProvider,
      Provider<MagazineDaoProxy> proxyProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.proxyProvider = proxyProvider;
  }

  @Override
  public DownloadManagerImp get() {
    return provideInstance(fileManagerProvider, proxyProvider);
  }

  public static DownloadManagerImp provideInstance(Provider<FileManager> fileManagerProvider,
      Provider<MagazineDaoProxy> proxyProvider) {
    return new DownloadManagerImp(fileManagerProvider.get(), proxyProvider.get());
  }

  public static DownloadManagerImp_Factory create(Provider<FileManager> fileManagerProvider,
      Provider<MagazineDaoProxy> proxyProvider) {
    return new DownloadManagerImp_Factory(fileManagerProvider, proxyProvider);
  }

  /**
   * For callers that already hold a FileManager and MagazineDaoProxy and skip the providers.
   */
  public static DownloadManagerImp newDownloadManagerImp(FileManager fileManager,
      MagazineDaoProxy proxy) {
    return new DownloadManagerImp(fileManager, proxy);
  }
}
