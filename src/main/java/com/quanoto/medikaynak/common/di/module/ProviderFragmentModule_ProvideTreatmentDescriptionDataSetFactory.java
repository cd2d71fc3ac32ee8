/*
 * Delivers the ObservableList of TreatmentDescriptionEntity items held by a ProviderFragmentModule
 * as a Factory. Construction happens via create or the constructor with one module. Each get then
 * runs provideInstance and proxyProvideTreatmentDescriptionDataSet, which call the module and
 * reject a null result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideTreatmentDescriptionDataSetFactory implements Factory<ObservableList<TreatmentDescriptionEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideTreatmentDescriptionDataSetFactory(
      ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<TreatmentDescriptionEntity> get() {
    return provideInstance(module);
  }

  /**
   * Static so that code holding only a module can obtain the list without a factory object.
   */
  public static ObservableList<TreatmentDescriptionEntity> provideInstance(
      ProviderFragmentModule module) {
    return proxyProvideTreatmentDescriptionDataSet(module);
  }

  public static ProviderFragmentModule_ProvideTreatmentDescriptionDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideTreatmentDescriptionDataSetFactory(module);
  }

  /**
   * This is the single place that touches the module; the other methods funnel into it.
   */
  public static ObservableList<TreatmentDescriptionEntity>
      proxyProvideTreatmentDescriptionDataSet(ProviderFragmentModule instance) {
    // checkNotNull throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideTreatmentDescriptionDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
