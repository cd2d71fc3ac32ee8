/*
 * Provides a Variable holding a List<CategoryEntity>, taken from a StorageModule, as a Factory.
 * Each get passes through provideInstance and proxyProvideCategories. That calls provideCategories
 * once and null-checks only the Variable it returns, not the list inside it.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.CategoryEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvideCategoriesFactory implements Factory<Variable<List<CategoryEntity>>> {
  private final StorageModule module;

  public StorageModule_ProvideCategoriesFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Variable<List<CategoryEntity>> get() {
    // Whether repeated calls share one Variable depends on the module, not on this class.
    return provideInstance(module);
  }

  public static Variable<List<CategoryEntity>> provideInstance(StorageModule module) {
    return proxyProvideCategories(module);
  }

  public static StorageModule_ProvideCategoriesFactory create(StorageModule module) {
    return new StorageModule_ProvideCategoriesFactory(module);
  }

  public static Variable<List<CategoryEntity>> proxyProvideCategories(StorageModule instance) {
    // A null Variable causes NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCategories(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
