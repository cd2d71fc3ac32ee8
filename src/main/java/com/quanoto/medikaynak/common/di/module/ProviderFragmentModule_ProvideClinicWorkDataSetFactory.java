/*
 * Yields the ObservableList of ClinicWorkEntity owned by ProviderFragmentModule. Control runs from
 * get() to provideInstance, then to proxyProvideClinicWorkDataSet and finally to
 * provideClinicWorkDataSet. Nothing is remembered between calls, so the module alone decides
 * whether callers share one list.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ClinicWorkEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideClinicWorkDataSetFactory implements Factory<ObservableList<ClinicWorkEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideClinicWorkDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  /**
   * Passes the stored module to the static path, so instance and static use run the same code.
   */
  @Override
  public ObservableList<ClinicWorkEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<ClinicWorkEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideClinicWorkDataSet(module);
  }

  public static ProviderFragmentModule_ProvideClinicWorkDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideClinicWorkDataSetFactory(module);
  }

  public static ObservableList<ClinicWorkEntity> proxyProvideClinicWorkDataSet(
      ProviderFragmentModule instance) {
    // A null return from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideClinicWorkDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
