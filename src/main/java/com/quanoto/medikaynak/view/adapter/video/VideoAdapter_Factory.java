/*
 * Builds VideoAdapter objects for Dagger from two providers: an ObservableList of VideoEntity and
 * a Context. get() hands both held providers to the static provideInstance(), which reads each
 * once and calls the constructor. create() wraps a provider pair in a factory, and
 * newVideoAdapter() uses values the caller has already resolved.
 */
package com.quanoto.medikaynak.view.adapter.video;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.VideoEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class VideoAdapter_Factory implements Factory<VideoAdapter> {
  private final Provider<ObservableList<VideoEntity>> dataSetProvider;

  /**
   * Provider of the Context given to every adapter, read anew on each get() call.
   */
  private final Provider<Context> contextProvider;

  public VideoAdapter_Factory(Provider<ObservableList<VideoEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoAdapter get() {
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static VideoAdapter provideInstance(
      Provider<ObservableList<VideoEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // The data set is read before the context, since Java evaluates arguments left to right, and
    // the constructor takes them in that same order.
    return new VideoAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static VideoAdapter_Factory create(
      Provider<ObservableList<VideoEntity>> dataSetProvider, Provider<Context> contextProvider) {
    return new VideoAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static VideoAdapter newVideoAdapter(ObservableList<VideoEntity> dataSet, Context context) {
    return new VideoAdapter(dataSet, context);
  }
}
