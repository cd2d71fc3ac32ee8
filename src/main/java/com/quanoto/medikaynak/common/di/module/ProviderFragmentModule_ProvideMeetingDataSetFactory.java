/*
 * Bridges provideMeetingDataSet of ProviderFragmentModule to a Dagger Factory of ObservableList of
 * MeetingEntity. Every get() calls provideInstance, then proxyProvideMeetingDataSet, then the
 * module method, and stores nothing. Whether the list is shared therefore depends on the module.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.MeetingEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideMeetingDataSetFactory implements Factory<ObservableList<MeetingEntity>> {
  /**
   * Set once in the constructor and read on each get().
   */
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideMeetingDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<MeetingEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<MeetingEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideMeetingDataSet(module);
  }

  public static ProviderFragmentModule_ProvideMeetingDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideMeetingDataSetFactory(module);
  }

  public static ObservableList<MeetingEntity> proxyProvideMeetingDataSet(
      ProviderFragmentModule instance) {
    // A null list from the module is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMeetingDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
