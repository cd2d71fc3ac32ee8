/*
 * Turns ProviderFragmentModule.provideTreatmentIllnessDataSet into a Factory of
 * ObservableList<TreatmentIllnessEntity>. get passes its stored module to provideInstance, which
 * forwards to the proxy method. The proxy method calls the module and null-checks the result, so
 * no step here builds or caches a list.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideTreatmentIllnessDataSetFactory implements Factory<ObservableList<TreatmentIllnessEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideTreatmentIllnessDataSetFactory(
      ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<TreatmentIllnessEntity> get() {
    // Each get repeats the module call, and no value is remembered between calls.
    return provideInstance(module);
  }

  public static ObservableList<TreatmentIllnessEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideTreatmentIllnessDataSet(module);
  }

  public static ProviderFragmentModule_ProvideTreatmentIllnessDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideTreatmentIllnessDataSetFactory(module);
  }

  public static ObservableList<TreatmentIllnessEntity> proxyProvideTreatmentIllnessDataSet(
      ProviderFragmentModule instance) {
    // A null from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTreatmentIllnessDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
