/*
 * Builds AppAdapter instances for dependency injection from a Context provider and a provider of
 * an observable list of AppEntity items. get delegates to the static provideInstance, which pulls
 * one value from each provider at call time. create only wraps the providers. newAppAdapter skips
 * providers entirely for callers that already hold both values.
 */
package com.quanoto.medikaynak.view.adapter.app;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.AppEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class AppAdapter_Factory implements Factory<AppAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ObservableList<AppEntity>> dataSetProvider;

  public AppAdapter_Factory(Provider<Context> contextProvider,
      Provider<ObservableList<AppEntity>> dataSetProvider) {
    this.contextProvider = contextProvider;
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public AppAdapter get() {
    // Each call constructs a new adapter rather than caching one, and it reads both providers
    // again.
    return provideInstance(contextProvider, dataSetProvider);
  }

  public static AppAdapter provideInstance(Provider<Context> contextProvider,
      Provider<ObservableList<AppEntity>> dataSetProvider) {
    return new AppAdapter(contextProvider.get(), dataSetProvider.get());
  }

  public static AppAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ObservableList<AppEntity>> dataSetProvider) {
    return new AppAdapter_Factory(contextProvider, dataSetProvider);
  }

  public static AppAdapter newAppAdapter(Context context, ObservableList<AppEntity> dataSet) {
    return new AppAdapter(context, dataSet);
  }
}
