/*
 * Builds MediaAdapter instances for Dagger from a provider of an ObservableList of MediaEntity and
 * a provider of Context. Nothing is resolved when the factory is made through create(); both
 * values are pulled when get() runs. newMediaAdapter() skips the providers for callers that pass
 * the values in.
 */
package com.quanoto.medikaynak.view.adapter.profile;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.MediaEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class MediaAdapter_Factory implements Factory<MediaAdapter> {
  private final Provider<ObservableList<MediaEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public MediaAdapter_Factory(Provider<ObservableList<MediaEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaAdapter get() {
    // Each call goes through the static path and produces a separate adapter.
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static MediaAdapter provideInstance(
      Provider<ObservableList<MediaEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // The list is resolved first, then the Context. A failure in either provider leaves no
    // adapter. The differing types guard the argument order at compile time.
    return new MediaAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static MediaAdapter_Factory create(
      Provider<ObservableList<MediaEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new MediaAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static MediaAdapter newMediaAdapter(ObservableList<MediaEntity> dataSet, Context context) {
    return new MediaAdapter(dataSet, context);
  }
}
