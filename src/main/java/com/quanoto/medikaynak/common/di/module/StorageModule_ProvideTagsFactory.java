/*
 * Supplies Dagger with a Variable<List<TagEntity>> by calling provideTags on the held
 * StorageModule at each get(). A null from provideTags is rejected in proxyProvideTags with a
 * NullPointerException, so consumers never receive null.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.TagEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvideTagsFactory implements Factory<Variable<List<TagEntity>>> {
  private final StorageModule module;

  public StorageModule_ProvideTagsFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Variable<List<TagEntity>> get() {
    return provideInstance(module);
  }

  public static Variable<List<TagEntity>> provideInstance(StorageModule module) {
    return proxyProvideTags(module);
  }

  public static StorageModule_ProvideTagsFactory create(StorageModule module) {
    return new StorageModule_ProvideTagsFactory(module);
  }

  /**
   * Shared by get() and by outside callers; the null check is the only logic between them and the
   * module method.
   */
  public static Variable<List<TagEntity>> proxyProvideTags(StorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTags(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
