/*
 * Builds SearchAdapter objects for Dagger's Factory contract from two providers, one for an
 * ObservableList of SearchEntity and one for a Context. get() sends both held providers through
 * the static provideInstance(), which reads them only when it is called. create() wraps a pair of
 * providers in a new factory, and newSearchAdapter() builds an adapter from values the caller
 * already has.
 */
package com.quanoto.medikaynak.view.adapter.search;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.SearchEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {
  private final Provider<ObservableList<SearchEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public SearchAdapter_Factory(Provider<ObservableList<SearchEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchAdapter get() {
    // Goes through provideInstance, so each call reads both providers again; whether two adapters
    // share one list or context is up to those providers.
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static SearchAdapter provideInstance(
      Provider<ObservableList<SearchEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // The data set comes first and the context second, the same order that newSearchAdapter passes
    // to the constructor.
    return new SearchAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static SearchAdapter_Factory create(
      Provider<ObservableList<SearchEntity>> dataSetProvider, Provider<Context> contextProvider) {
    return new SearchAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static SearchAdapter newSearchAdapter(ObservableList<SearchEntity> dataSet,
      Context context) {
    return new SearchAdapter(dataSet, context);
  }
}
