/*
 * Provides the ObservableList of CalculationToolsEntity that ProviderFragmentModule creates. get()
 * delegates to provideInstance, then to proxyProvideCalculationsToolsDataSet, which calls
 * provideCalculationsToolsDataSet on the stored module. No list is cached, so repeated get() calls
 * each reach the module.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideCalculationsToolsDataSetFactory implements Factory<ObservableList<CalculationToolsEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideCalculationsToolsDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<CalculationToolsEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<CalculationToolsEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideCalculationsToolsDataSet(module);
  }

  /**
   * Static entry point that matches the constructor.
   */
  public static ProviderFragmentModule_ProvideCalculationsToolsDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideCalculationsToolsDataSetFactory(module);
  }

  public static ObservableList<CalculationToolsEntity> proxyProvideCalculationsToolsDataSet(
      ProviderFragmentModule instance) {
    // checkNotNull passes a non-null list straight through and throws a NullPointerException with
    // this message otherwise.
    return Preconditions.checkNotNull(instance.provideCalculationsToolsDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
