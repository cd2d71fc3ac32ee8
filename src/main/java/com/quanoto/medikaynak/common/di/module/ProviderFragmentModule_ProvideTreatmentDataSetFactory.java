/*
 * Provides the ObservableList of TreatmentEntity items from a ProviderFragmentModule as a Factory.
 * The instance method get and the static helpers share one path that ends in
 * provideTreatmentDataSet. The only added behaviour is the non-null check on the module's result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.TreatmentEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideTreatmentDataSetFactory implements Factory<ObservableList<TreatmentEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideTreatmentDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<TreatmentEntity> get() {
    // Each call re-enters the module; any sharing of the list instance comes from the module
    // itself.
    return provideInstance(module);
  }

  public static ObservableList<TreatmentEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideTreatmentDataSet(module);
  }

  public static ProviderFragmentModule_ProvideTreatmentDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideTreatmentDataSetFactory(module);
  }

  public static ObservableList<TreatmentEntity> proxyProvideTreatmentDataSet(
      ProviderFragmentModule instance) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideTreatmentDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
