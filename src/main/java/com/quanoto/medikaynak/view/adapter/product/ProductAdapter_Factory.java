/*
 * Builds ProductAdapter instances for Dagger by resolving an ObservableList of ProductEntity and a
 * Context from two providers at get() time. create() only wraps the providers, and
 * newProductAdapter() constructs the adapter from values the caller already holds.
 */
package com.quanoto.medikaynak.view.adapter.product;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.ProductEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProductAdapter_Factory implements Factory<ProductAdapter> {
  private final Provider<ObservableList<ProductEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public ProductAdapter_Factory(Provider<ObservableList<ProductEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductAdapter get() {
    // Delegates to provideInstance, so every call yields a newly constructed adapter.
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static ProductAdapter provideInstance(
      Provider<ObservableList<ProductEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // Left-to-right evaluation fetches the data set before the Context, and an exception from
    // either provider means no adapter is created. A mismatched argument order would not compile
    // because the two types differ.
    return new ProductAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static ProductAdapter_Factory create(
      Provider<ObservableList<ProductEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new ProductAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static ProductAdapter newProductAdapter(ObservableList<ProductEntity> dataSet,
      Context context) {
    return new ProductAdapter(dataSet, context);
  }
}
