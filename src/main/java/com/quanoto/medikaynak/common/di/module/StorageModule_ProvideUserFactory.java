/*
 * Supplies Dagger with a Variable<UserEntity> from StorageModule.provideUser on every get(), with
 * no caching here. proxyProvideUser throws a NullPointerException with the given message if the
 * module returns null.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.UserEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvideUserFactory implements Factory<Variable<UserEntity>> {
  private final StorageModule module;

  public StorageModule_ProvideUserFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Variable<UserEntity> get() {
    return provideInstance(module);
  }

  public static Variable<UserEntity> provideInstance(StorageModule module) {
    return proxyProvideUser(module);
  }

  public static StorageModule_ProvideUserFactory create(StorageModule module) {
    return new StorageModule_ProvideUserFactory(module);
  }

  /**
   * Static entry point for callers that already hold a module and need no factory.
   */
  public static Variable<UserEntity> proxyProvideUser(StorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
