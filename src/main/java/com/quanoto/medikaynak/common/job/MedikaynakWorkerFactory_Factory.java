/*
 * Builds MedikaynakWorkerFactory objects from four dependencies: a preference repository, a file
 * manager, an account repository and a MagazineDao. The usual path is create() to wrap the
 * providers, then get() for each instance, which routes through provideInstance.
 * newMedikaynakWorkerFactory builds one directly from objects that are already resolved.
 */
package com.quanoto.medikaynak.common.job;

import com.quanoto.medikaynak.common.db.dao.MagazineDao;
import com.quanoto.medikaynak.common.file.FileManager;
import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedikaynakWorkerFactory_Factory implements Factory<MedikaynakWorkerFactory> {
  /**
   * The providers are stored unresolved and nothing is fetched until get() runs. Whether each call
   * receives fresh or shared dependencies depends on each provider's scope.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MagazineDao> daoProvider;

  public MedikaynakWorkerFactory_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MagazineDao> daoProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public MedikaynakWorkerFactory get() {
    return provideInstance(preferenceRepositoryProvider, fileManagerProvider, accountRepositoryProvider, daoProvider);
  }

  public static MedikaynakWorkerFactory provideInstance(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MagazineDao> daoProvider) {
    // Resolves the providers in constructor-argument order and builds a new object on every call,
    // so this factory caches nothing. The argument order must keep matching the
    // MedikaynakWorkerFactory constructor.
    return new MedikaynakWorkerFactory(
        preferenceRepositoryProvider.get(),
        fileManagerProvider.get(),
        accountRepositoryProvider.get(),
        daoProvider.get());
  }

  public static MedikaynakWorkerFactory_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MagazineDao> daoProvider) {
    return new MedikaynakWorkerFactory_Factory(preferenceRepositoryProvider, fileManagerProvider, accountRepositoryProvider, daoProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static MedikaynakWorkerFactory newMedikaynakWorkerFactory(
      PreferenceRepository preferenceRepository, FileManager fileManager,
      AccountRepository accountRepository, MagazineDao dao) {
    return new MedikaynakWorkerFactory(preferenceRepository, fileManager, accountRepository, dao);
  }
}
