/*
 * Supplies the ObservableList of VideoEntity items from a ProviderFragmentModule as a Factory. The
 * chain get → provideInstance → proxyProvideVideoDataSet calls the module once per request and
 * refuses a null result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.VideoEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideVideoDataSetFactory implements Factory<ObservableList<VideoEntity>> {
  /**
   * The module is bound once at construction and reused on every get.
   */
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideVideoDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<VideoEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<VideoEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideVideoDataSet(module);
  }

  public static ProviderFragmentModule_ProvideVideoDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideVideoDataSetFactory(module);
  }

  public static ObservableList<VideoEntity> proxyProvideVideoDataSet(
      ProviderFragmentModule instance) {
    // If provideVideoDataSet returns null, NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        instance.provideVideoDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
