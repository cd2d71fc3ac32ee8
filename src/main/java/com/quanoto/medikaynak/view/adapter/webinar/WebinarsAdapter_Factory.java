/*
 * Creates WebinarsAdapter objects under Dagger's Factory contract from a provider of an
 * ObservableList of WebinarEntity. get() forwards to the static provideInstance(), which reads the
 * provider when called and passes the list to the constructor. create() wraps a provider in a
 * factory, and newWebinarsAdapter() builds from an already resolved list.
 */
package com.quanoto.medikaynak.view.adapter.webinar;

import com.quanoto.medikaynak.model.entity.WebinarEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class WebinarsAdapter_Factory implements Factory<WebinarsAdapter> {
  private final Provider<ObservableList<WebinarEntity>> dataSetProvider;

  public WebinarsAdapter_Factory(Provider<ObservableList<WebinarEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public WebinarsAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static WebinarsAdapter provideInstance(
      Provider<ObservableList<WebinarEntity>> dataSetProvider) {
    // Each call reads the provider again, so whether adapters share one list depends on that
    // provider.
    return new WebinarsAdapter(dataSetProvider.get());
  }

  public static WebinarsAdapter_Factory create(
      Provider<ObservableList<WebinarEntity>> dataSetProvider) {
    return new WebinarsAdapter_Factory(dataSetProvider);
  }

  public static WebinarsAdapter newWebinarsAdapter(ObservableList<WebinarEntity> dataSet) {
    return new WebinarsAdapter(dataSet);
  }
}
