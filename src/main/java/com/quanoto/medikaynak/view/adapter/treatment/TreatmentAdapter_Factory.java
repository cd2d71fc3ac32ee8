/*
 * Creates TreatmentAdapter objects for Dagger's Factory interface from a provider of an
 * ObservableList of TreatmentEntity. Every get() goes through the static provideInstance(), which
 * reads the provider and hands the list to the constructor. create() packages a provider into a
 * factory, and newTreatmentAdapter() skips the provider and takes an already resolved list.
 */
package com.quanoto.medikaynak.view.adapter.treatment;

import com.quanoto.medikaynak.model.entity.TreatmentEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class TreatmentAdapter_Factory implements Factory<TreatmentAdapter> {
  private final Provider<ObservableList<TreatmentEntity>> dataSetProvider;

  public TreatmentAdapter_Factory(Provider<ObservableList<TreatmentEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public TreatmentAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static TreatmentAdapter provideInstance(
      Provider<ObservableList<TreatmentEntity>> dataSetProvider) {
    // The provider is read here on every call rather than cached in the factory, so sharing one
    // list across adapters depends on the provider.
    return new TreatmentAdapter(dataSetProvider.get());
  }

  public static TreatmentAdapter_Factory create(
      Provider<ObservableList<TreatmentEntity>> dataSetProvider) {
    return new TreatmentAdapter_Factory(dataSetProvider);
  }

  public static TreatmentAdapter newTreatmentAdapter(ObservableList<TreatmentEntity> dataSet) {
    return new TreatmentAdapter(dataSet);
  }
}
