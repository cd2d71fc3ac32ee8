/*
 * Builds ClinicAdapter instances from a provider of an observable list of ClinicWorkEntity items
 * and a Context provider. provideInstance is the only path that reads providers, and get reaches
 * it. create merely captures the providers, and newClinicAdapter takes ready values, so an adapter
 * can be built without any provider.
 */
package com.quanoto.medikaynak.view.adapter.clinic;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.ClinicWorkEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class ClinicAdapter_Factory implements Factory<ClinicAdapter> {
  private final Provider<ObservableList<ClinicWorkEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public ClinicAdapter_Factory(Provider<ObservableList<ClinicWorkEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClinicAdapter get() {
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static ClinicAdapter provideInstance(
      Provider<ObservableList<ClinicWorkEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // The data set comes before the Context here, matching the ClinicAdapter constructor; swapping
    // the two providers would not compile because their types differ.
    return new ClinicAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static ClinicAdapter_Factory create(
      Provider<ObservableList<ClinicWorkEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new ClinicAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static ClinicAdapter newClinicAdapter(ObservableList<ClinicWorkEntity> dataSet,
      Context context) {
    return new ClinicAdapter(dataSet, context);
  }
}
