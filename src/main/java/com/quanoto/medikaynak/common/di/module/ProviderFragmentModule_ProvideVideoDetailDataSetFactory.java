/*
 * Serves the ObservableList of VideoDetailEntity items from a ProviderFragmentModule through the
 * Factory interface. create binds one module. get and the static helpers all reduce to one
 * provideVideoDetailDataSet call followed by a non-null check.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.VideoDetailEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideVideoDetailDataSetFactory implements Factory<ObservableList<VideoDetailEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideVideoDetailDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<VideoDetailEntity> get() {
    // No caching happens here; each call asks the module again.
    return provideInstance(module);
  }

  public static ObservableList<VideoDetailEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideVideoDetailDataSet(module);
  }

  public static ProviderFragmentModule_ProvideVideoDetailDataSetFactory create(
      ProviderFragmentModule module) {
    // This is the usual way to obtain the factory; it just wraps the given module.
    return new ProviderFragmentModule_ProvideVideoDetailDataSetFactory(module);
  }

  public static ObservableList<VideoDetailEntity> proxyProvideVideoDetailDataSet(
      ProviderFragmentModule instance) {
    // A null result throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        instance.provideVideoDetailDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
