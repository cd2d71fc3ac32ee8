/*
 * Creates a LocalStorage from a StorageModule and a Context taken from a Provider, exposed as a
 * Factory. The factory holds only the module and the Context Provider. Each get resolves the
 * Context, hands it to provideLocalStorage and null-checks the returned LocalStorage before
 * handing it back.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import com.quanoto.medikaynak.common.db.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final StorageModule module;

  /**
   * Kept as a Provider so that the Context is fetched at each request rather than captured once.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideLocalStorageFactory(
      StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    return provideInstance(module, contextProvider);
  }

  public static LocalStorage provideInstance(
      StorageModule module,
      Provider<Context> contextProvider) {
    // The Context is obtained first on every call; whether it is the same object each time depends
    // on that Provider.
    return proxyProvideLocalStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideLocalStorageFactory create(
      StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideLocalStorageFactory(module, contextProvider);
  }

  public static LocalStorage proxyProvideLocalStorage(StorageModule instance, Context context) {
    // NullPointerException with this message is thrown if provideLocalStorage returns null.
    return Preconditions.checkNotNull(
        instance.provideLocalStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
