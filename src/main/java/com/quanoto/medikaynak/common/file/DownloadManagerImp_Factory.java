package com.quanoto.medikaynak.common.file;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new DownloadManagerImp from the current FileManager, so
 * reusing one instance needs a scope.
 */
public final class DownloadManagerImp_Factory implements Factory<DownloadManagerImp> {
  private final Provider<FileManager> fileManagerProvider;

  public DownloadManagerImp_Factory(Provider<FileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public DownloadManagerImp get() {
    return provideInstance(fileManagerProvider);
  }

  public static DownloadManagerImp provideInstance(Provider<FileManager> fileManagerProvider) {
    return new DownloadManagerImp(fileManagerProvider.get());
  }

  public static DownloadManagerImp_Factory create(Provider<FileManager> fileManagerProvider) {
    return new DownloadManagerImp_Factory(fileManagerProvider);
  }

  /**
   * For callers that already hold a FileManager and skip the provider.
   */
  public static DownloadManagerImp newDownloadManagerImp(FileManager fileManager) {
    return new DownloadManagerImp(fileManager);
  }
}
