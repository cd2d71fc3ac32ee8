/*
 * Gives Dagger the ObservableList of MedipodEntity from ProviderFragmentModule through get(),
 * provideInstance and proxyProvideMedipodDataSet in turn. Nothing is kept between calls, so each
 * get() runs provideMedipodDataSet again.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.MedipodEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideMedipodDataSetFactory implements Factory<ObservableList<MedipodEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideMedipodDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<MedipodEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<MedipodEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideMedipodDataSet(module);
  }

  /**
   * Returns a new factory over the given module. The static proxy can also be called directly when
   * no factory object is wanted.
   */
  public static ProviderFragmentModule_ProvideMedipodDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideMedipodDataSetFactory(module);
  }

  public static ObservableList<MedipodEntity> proxyProvideMedipodDataSet(
      ProviderFragmentModule instance) {
    // A null return from the module yields a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMedipodDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
