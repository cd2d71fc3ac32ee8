/*
 * Supplies TreatmentArticleAdapter objects to Dagger from a Context provider and a provider of an
 * ObservableList of TreatmentArticleEntity. The constructor only records the providers. get()
 * routes through provideInstance, which reads both providers once per call and constructs a new
 * adapter.
 */
package com.quanoto.medikaynak.view.adapter.detail.treatment;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class TreatmentArticleAdapter_Factory implements Factory<TreatmentArticleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ObservableList<TreatmentArticleEntity>> dataSetProvider;

  public TreatmentArticleAdapter_Factory(Provider<Context> contextProvider,
      Provider<ObservableList<TreatmentArticleEntity>> dataSetProvider) {
    this.contextProvider = contextProvider;
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public TreatmentArticleAdapter get() {
    return provideInstance(contextProvider, dataSetProvider);
  }

  public static TreatmentArticleAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<ObservableList<TreatmentArticleEntity>> dataSetProvider) {
    // Context is resolved before the list because arguments are evaluated left to right. The pair
    // must line up with the adapter's (Context, list) parameter order.
    return new TreatmentArticleAdapter(
        contextProvider.get(),
       dataSetProvider.get()
    );
  }

  public static TreatmentArticleAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ObservableList<TreatmentArticleEntity>> dataSetProvider) {
    return new TreatmentArticleAdapter_Factory(contextProvider, dataSetProvider);
  }

  /**
   * Builds the adapter straight from values a caller already holds, with no provider lookups.
   */
  public static TreatmentArticleAdapter newTreatmentArticleAdapter(Context context,
      ObservableList<TreatmentArticleEntity> dataSet) {
    return new TreatmentArticleAdapter(context, dataSet);
  }
}
