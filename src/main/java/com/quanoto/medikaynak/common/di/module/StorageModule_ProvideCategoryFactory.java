/*
 * Wraps StorageModule.provideCategory as a Factory of Variable<CategoryEntity>. get forwards to
 * provideInstance, which forwards to the proxy. The proxy makes the single module call and
 * enforces a non-null result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.CategoryEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvideCategoryFactory implements Factory<Variable<CategoryEntity>> {
  private final StorageModule module;

  public StorageModule_ProvideCategoryFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Variable<CategoryEntity> get() {
    // Each call asks the module again; this factory stores only the module reference.
    return provideInstance(module);
  }

  public static Variable<CategoryEntity> provideInstance(StorageModule module) {
    return proxyProvideCategory(module);
  }

  public static StorageModule_ProvideCategoryFactory create(StorageModule module) {
    return new StorageModule_ProvideCategoryFactory(module);
  }

  public static Variable<CategoryEntity> proxyProvideCategory(StorageModule instance) {
    // If the module returns null, NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        instance.provideCategory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
