/*
 * Delivers the ObservableList of EventEntity from ProviderFragmentModule to Dagger. get() forwards
 * the stored module to provideInstance, which forwards it to proxyProvideEventDataSet. That method
 * calls provideEventDataSet each time and keeps nothing.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.EventEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideEventDataSetFactory implements Factory<ObservableList<EventEntity>> {
  /**
   * Fixed at construction, and every get() call uses it.
   */
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideEventDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<EventEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<EventEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideEventDataSet(module);
  }

  public static ProviderFragmentModule_ProvideEventDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideEventDataSetFactory(module);
  }

  public static ObservableList<EventEntity> proxyProvideEventDataSet(ProviderFragmentModule instance) {
    // Rejects a null list with a NullPointerException and this message, so a list returned from
    // here is never null.
    return Preconditions.checkNotNull(instance.provideEventDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
