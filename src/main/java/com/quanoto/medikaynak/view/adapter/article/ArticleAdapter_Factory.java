/*
 * Supplies ArticleAdapter instances to a Dagger graph from a provider of an ArticleEntity
 * observable list and a Context provider. get and the static provideInstance resolve both
 * providers on every call. They pass the results to the constructor with the data set first and
 * the Context second, which is the reverse of the order used for AppAdapter.
 */
package com.quanoto.medikaynak.view.adapter.article;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.ArticleEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class ArticleAdapter_Factory implements Factory<ArticleAdapter> {
  private final Provider<ObservableList<ArticleEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public ArticleAdapter_Factory(Provider<ObservableList<ArticleEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleAdapter get() {
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static ArticleAdapter provideInstance(
      Provider<ObservableList<ArticleEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // Providers are read only here, never in create or the constructor, so no value is fetched
    // until an adapter is requested.
    return new ArticleAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static ArticleAdapter_Factory create(
      Provider<ObservableList<ArticleEntity>> dataSetProvider, Provider<Context> contextProvider) {
    return new ArticleAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static ArticleAdapter newArticleAdapter(ObservableList<ArticleEntity> dataSet,
      Context context) {
    return new ArticleAdapter(dataSet, context);
  }
}
