/*
 * Supplies a Variable<ConfigEntity> from a StorageModule as a Factory. get, provideInstance and
 * proxyProvideActiveConfig form one chain that calls provideActiveConfig per request and rejects a
 * null result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ConfigEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvideActiveConfigFactory implements Factory<Variable<ConfigEntity>> {
  private final StorageModule module;

  public StorageModule_ProvideActiveConfigFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Variable<ConfigEntity> get() {
    // Nothing is cached here, so each call reaches the module method anew.
    return provideInstance(module);
  }

  public static Variable<ConfigEntity> provideInstance(StorageModule module) {
    return proxyProvideActiveConfig(module);
  }

  public static StorageModule_ProvideActiveConfigFactory create(StorageModule module) {
    return new StorageModule_ProvideActiveConfigFactory(module);
  }

  public static Variable<ConfigEntity> proxyProvideActiveConfig(StorageModule instance) {
    // A null Variable from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideActiveConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
