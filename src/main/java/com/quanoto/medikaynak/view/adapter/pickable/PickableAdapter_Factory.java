/*
 * Supplies PickableAdapter instances to Dagger from one provider of an ObservableList of Pickable,
 * leaving the list unread until get() runs. create() wraps the provider, and newPickableAdapter()
 * builds from a list the caller supplies.
 */
package com.quanoto.medikaynak.view.adapter.pickable;

import com.quanoto.medikaynak.model.entity.Pickable;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class PickableAdapter_Factory implements Factory<PickableAdapter> {
  private final Provider<ObservableList<Pickable>> dataSetProvider;

  public PickableAdapter_Factory(Provider<ObservableList<Pickable>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public PickableAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static PickableAdapter provideInstance(
      Provider<ObservableList<Pickable>> dataSetProvider) {
    // A new adapter is built on every call, fed by a fresh read of the provider.
    return new PickableAdapter(dataSetProvider.get());
  }

  public static PickableAdapter_Factory create(
      Provider<ObservableList<Pickable>> dataSetProvider) {
    return new PickableAdapter_Factory(dataSetProvider);
  }

  public static PickableAdapter newPickableAdapter(ObservableList<Pickable> dataSet) {
    return new PickableAdapter(dataSet);
  }
}
