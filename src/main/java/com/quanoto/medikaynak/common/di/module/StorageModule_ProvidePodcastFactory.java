/*
 * Supplies Dagger with a Variable<PodcastEntity> by asking the held StorageModule for one on every
 * get(). The call runs through provideInstance to proxyProvidePodcast, which turns a null from
 * providePodcast into a NullPointerException with the message shown.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.PodcastEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvidePodcastFactory implements Factory<Variable<PodcastEntity>> {
  private final StorageModule module;

  public StorageModule_ProvidePodcastFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Variable<PodcastEntity> get() {
    return provideInstance(module);
  }

  public static Variable<PodcastEntity> provideInstance(StorageModule module) {
    return proxyProvidePodcast(module);
  }

  public static StorageModule_ProvidePodcastFactory create(StorageModule module) {
    return new StorageModule_ProvidePodcastFactory(module);
  }

  /**
   * Static, so a caller that already holds a module can skip the factory object; nothing here
   * keeps the result between calls.
   */
  public static Variable<PodcastEntity> proxyProvidePodcast(StorageModule instance) {
    return Preconditions.checkNotNull(
        instance.providePodcast(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
