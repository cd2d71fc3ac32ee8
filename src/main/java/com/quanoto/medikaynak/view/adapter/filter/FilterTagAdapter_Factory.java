/*
 * Supplies FilterTagAdapter instances to Dagger from one provider of an ObservableList of
 * TagEntity, putting off the list lookup until get() is called. create() wraps a provider, while
 * newFilterTagAdapter() builds from a list the caller already has.
 */
package com.quanoto.medikaynak.view.adapter.filter;

import com.quanoto.medikaynak.model.entity.TagEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class FilterTagAdapter_Factory implements Factory<FilterTagAdapter> {
  private final Provider<ObservableList<TagEntity>> dataSetProvider;

  public FilterTagAdapter_Factory(Provider<ObservableList<TagEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public FilterTagAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static FilterTagAdapter provideInstance(
      Provider<ObservableList<TagEntity>> dataSetProvider) {
    // Every call fetches the list from the provider again and constructs a new adapter, so this
    // factory never hands out the same adapter twice.
    return new FilterTagAdapter(dataSetProvider.get());
  }

  public static FilterTagAdapter_Factory create(
      Provider<ObservableList<TagEntity>> dataSetProvider) {
    return new FilterTagAdapter_Factory(dataSetProvider);
  }

  public static FilterTagAdapter newFilterTagAdapter(ObservableList<TagEntity> dataSet) {
    return new FilterTagAdapter(dataSet);
  }
}
