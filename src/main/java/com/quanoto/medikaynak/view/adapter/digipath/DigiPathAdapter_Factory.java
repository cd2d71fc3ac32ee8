/*
 * Builds DigiPathAdapter instances for Dagger from a provider of an ObservableList of
 * DigiPathEntity and a Context provider. The factory stores both providers. get() forwards them to
 * provideInstance, which resolves the list first and the Context second and passes them to a new
 * adapter on every call.
 */
package com.quanoto.medikaynak.view.adapter.digipath;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.DigiPathEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class DigiPathAdapter_Factory implements Factory<DigiPathAdapter> {
  private final Provider<ObservableList<DigiPathEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public DigiPathAdapter_Factory(Provider<ObservableList<DigiPathEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DigiPathAdapter get() {
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static DigiPathAdapter provideInstance(
      Provider<ObservableList<DigiPathEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    // The data set comes before the Context here, the reverse of the order the treatment adapter
    // factories use.
    return new DigiPathAdapter(
        dataSetProvider.get(),
       contextProvider.get()
    );
  }

  /**
   * Produces the same factory as the public constructor.
   */
  public static DigiPathAdapter_Factory create(
      Provider<ObservableList<DigiPathEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new DigiPathAdapter_Factory(dataSetProvider, contextProvider);
  }

  /**
   * Accepts resolved values and skips the providers altogether.
   */
  public static DigiPathAdapter newDigiPathAdapter(ObservableList<DigiPathEntity> dataSet,
      Context context) {
    return new DigiPathAdapter(dataSet, context);
  }
}
