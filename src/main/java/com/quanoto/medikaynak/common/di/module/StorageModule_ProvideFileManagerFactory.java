/*
 * Builds a FileManager from a StorageModule and an Android Context supplied by a Provider. The
 * factory keeps the Provider rather than a Context. On each get, provideInstance resolves the
 * Context first and then passes it to provideFileManager, whose result must be non-null.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import com.quanoto.medikaynak.common.file.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideFileManagerFactory implements Factory<FileManager> {
  private final StorageModule module;

  /**
   * A Provider is stored instead of a Context, so the Context is looked up at request time, not at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideFileManagerFactory(
      StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return provideInstance(module, contextProvider);
  }

  public static FileManager provideInstance(
      StorageModule module,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs on every call, before the module method, so the module always
    // receives a resolved Context.
    return proxyProvideFileManager(module, contextProvider.get());
  }

  public static StorageModule_ProvideFileManagerFactory create(
      StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideFileManagerFactory(module, contextProvider);
  }

  public static FileManager proxyProvideFileManager(StorageModule instance, Context context) {
    // A null FileManager from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFileManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
