/*
 * Builds MedipodAdapter instances for Dagger from a provider of an ObservableList of MedipodEntity
 * and a provider of Context. The factory holds only those providers, so both values are resolved
 * when get() runs and not before; newMedipodAdapter() is the direct route when both values are
 * already in hand.
 */
package com.quanoto.medikaynak.view.adapter.podcast;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.MedipodEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class MedipodAdapter_Factory implements Factory<MedipodAdapter> {
  private final Provider<ObservableList<MedipodEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public MedipodAdapter_Factory(Provider<ObservableList<MedipodEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MedipodAdapter get() {
    // Routed through the static method, so instance and static callers follow one construction
    // path and each call creates a separate adapter.
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static MedipodAdapter provideInstance(
      Provider<ObservableList<MedipodEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // The list is fetched before the Context. If either provider fails, construction stops there.
    // The differing argument types mean a swapped order would not compile.
    return new MedipodAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static MedipodAdapter_Factory create(
      Provider<ObservableList<MedipodEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new MedipodAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static MedipodAdapter newMedipodAdapter(ObservableList<MedipodEntity> dataSet,
      Context context) {
    return new MedipodAdapter(dataSet, context);
  }
}
