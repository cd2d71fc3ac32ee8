/*
 * Gives Dagger a way to build TreatmentIllnessAdapter from a single dependency, an ObservableList
 * of TreatmentIllnessEntity. get() hands the stored provider to provideInstance, which reads it
 * and wraps the result in a new adapter. Unlike the Context-taking factories in this package, no
 * Context is involved.
 */
package com.quanoto.medikaynak.view.adapter.detail.treatment;

import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class TreatmentIllnessAdapter_Factory implements Factory<TreatmentIllnessAdapter> {
  private final Provider<ObservableList<TreatmentIllnessEntity>> dataSetProvider;

  public TreatmentIllnessAdapter_Factory(
      Provider<ObservableList<TreatmentIllnessEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public TreatmentIllnessAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static TreatmentIllnessAdapter provideInstance(
      Provider<ObservableList<TreatmentIllnessEntity>> dataSetProvider) {
    // The provider is read once per call, so repeated get() calls yield separate adapters even if
    // the provider returns the same list.
    return new TreatmentIllnessAdapter(
       dataSetProvider.get()
    );
  }

  public static TreatmentIllnessAdapter_Factory create(
      Provider<ObservableList<TreatmentIllnessEntity>> dataSetProvider) {
    return new TreatmentIllnessAdapter_Factory(dataSetProvider);
  }

  public static TreatmentIllnessAdapter newTreatmentIllnessAdapter(
      ObservableList<TreatmentIllnessEntity> dataSet) {
    return new TreatmentIllnessAdapter(dataSet);
  }
}
