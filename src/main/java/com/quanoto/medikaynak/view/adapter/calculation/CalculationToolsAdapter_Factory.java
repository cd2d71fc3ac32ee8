/*
 * Creates CalculationToolsAdapter instances from a single provider of an observable list of
 * CalculationToolsEntity items, and unlike the other adapters here it takes no Context. get
 * forwards to provideInstance, which resolves the provider once per call. create wraps a provider,
 * and newCalculationToolsAdapter takes an already resolved list.
 */
package com.quanoto.medikaynak.view.adapter.calculation;

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class CalculationToolsAdapter_Factory implements Factory<CalculationToolsAdapter> {
  private final Provider<ObservableList<CalculationToolsEntity>> dataSetProvider;

  public CalculationToolsAdapter_Factory(
      Provider<ObservableList<CalculationToolsEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public CalculationToolsAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static CalculationToolsAdapter provideInstance(
      Provider<ObservableList<CalculationToolsEntity>> dataSetProvider) {
    // The provider is read once per adapter, so if it hands back the same list each time, every
    // adapter built this way shares that list.
    return new CalculationToolsAdapter(dataSetProvider.get());
  }

  public static CalculationToolsAdapter_Factory create(
      Provider<ObservableList<CalculationToolsEntity>> dataSetProvider) {
    return new CalculationToolsAdapter_Factory(dataSetProvider);
  }

  public static CalculationToolsAdapter newCalculationToolsAdapter(
      ObservableList<CalculationToolsEntity> dataSet) {
    return new CalculationToolsAdapter(dataSet);
  }
}
