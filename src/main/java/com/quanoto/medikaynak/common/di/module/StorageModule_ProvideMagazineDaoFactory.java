/*
 * Obtains a MagazineDao from a StorageModule, given a LocalStorage drawn from a Provider. So this
 * factory sits downstream of whatever supplies LocalStorage. On each get, provideInstance first
 * resolves the LocalStorage, then calls provideMagazineDao with it and rejects a null result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.common.db.LocalStorage;
import com.quanoto.medikaynak.common.db.dao.MagazineDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideMagazineDaoFactory implements Factory<MagazineDao> {
  private final StorageModule module;

  /**
   * Held as a Provider so the LocalStorage is resolved at request time; the Provider passed to
   * create decides whether that storage is shared.
   */
  private final Provider<LocalStorage> localStorageProvider;

  public StorageModule_ProvideMagazineDaoFactory(
      StorageModule module,
      Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public MagazineDao get() {
    return provideInstance(module, localStorageProvider);
  }

  public static MagazineDao provideInstance(
      StorageModule module,
      Provider<LocalStorage> localStorageProvider) {
    // localStorageProvider.get() runs on every call, before the module method, so every
    // MagazineDao request also triggers a LocalStorage request.
    return proxyProvideMagazineDao(module, localStorageProvider.get());
  }

  public static StorageModule_ProvideMagazineDaoFactory create(
      StorageModule module,
      Provider<LocalStorage> localStorageProvider) {
    return new StorageModule_ProvideMagazineDaoFactory(module, localStorageProvider);
  }

  public static MagazineDao proxyProvideMagazineDao(StorageModule instance,
      LocalStorage localStorage) {
    // A null MagazineDao from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMagazineDao(localStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
