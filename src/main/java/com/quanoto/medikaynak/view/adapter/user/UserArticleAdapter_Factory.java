/*
 * Produces UserArticleAdapter objects through Dagger's Factory interface, using a single provider
 * that yields an ObservableList of UserArticleEntity. get() delegates to the static
 * provideInstance(), which reads the provider at call time and passes the list into the adapter.
 * create() turns a provider into a factory, and newUserArticleAdapter() builds directly from a
 * list.
 */
package com.quanoto.medikaynak.view.adapter.user;

import com.quanoto.medikaynak.model.entity.UserArticleEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class UserArticleAdapter_Factory implements Factory<UserArticleAdapter> {
  private final Provider<ObservableList<UserArticleEntity>> dataSetProvider;

  public UserArticleAdapter_Factory(
      Provider<ObservableList<UserArticleEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public UserArticleAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static UserArticleAdapter provideInstance(
      Provider<ObservableList<UserArticleEntity>> dataSetProvider) {
    // No value is kept between calls; each adapter is built from a fresh read of the provider.
    return new UserArticleAdapter(dataSetProvider.get());
  }

  public static UserArticleAdapter_Factory create(
      Provider<ObservableList<UserArticleEntity>> dataSetProvider) {
    return new UserArticleAdapter_Factory(dataSetProvider);
  }

  public static UserArticleAdapter newUserArticleAdapter(
      ObservableList<UserArticleEntity> dataSet) {
    return new UserArticleAdapter(dataSet);
  }
}
