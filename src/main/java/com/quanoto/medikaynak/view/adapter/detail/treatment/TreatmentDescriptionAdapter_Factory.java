/*
 * Produces TreatmentDescriptionAdapter objects through Dagger's Factory contract, taking a Context
 * and an ObservableList of TreatmentDescriptionEntity from two stored providers. Nothing is built
 * when the factory is constructed. An adapter comes into being only when get() runs, and each run
 * asks both providers again and returns a new adapter.
 */
package com.quanoto.medikaynak.view.adapter.detail.treatment;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class TreatmentDescriptionAdapter_Factory implements Factory<TreatmentDescriptionAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ObservableList<TreatmentDescriptionEntity>> dataSetProvider;

  public TreatmentDescriptionAdapter_Factory(Provider<Context> contextProvider,
      Provider<ObservableList<TreatmentDescriptionEntity>> dataSetProvider) {
    this.contextProvider = contextProvider;
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public TreatmentDescriptionAdapter get() {
    return provideInstance(contextProvider, dataSetProvider);
  }

  public static TreatmentDescriptionAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<ObservableList<TreatmentDescriptionEntity>> dataSetProvider) {
    // Holding providers rather than resolved values defers the lookups to this point, so the
    // Context and list are obtained only when an adapter is requested.
    return new TreatmentDescriptionAdapter(
        contextProvider.get(),
       dataSetProvider.get()
    );
  }

  /**
   * Yields the same kind of factory as calling the constructor directly.
   */
  public static TreatmentDescriptionAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ObservableList<TreatmentDescriptionEntity>> dataSetProvider) {
    return new TreatmentDescriptionAdapter_Factory(contextProvider, dataSetProvider);
  }

  /**
   * Constructs the adapter from values already in hand, bypassing the providers.
   */
  public static TreatmentDescriptionAdapter newTreatmentDescriptionAdapter(Context context,
      ObservableList<TreatmentDescriptionEntity> dataSet) {
    return new TreatmentDescriptionAdapter(context, dataSet);
  }
}
