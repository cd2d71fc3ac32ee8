/*
 * Builds EventAdapter instances for Dagger by taking an ObservableList of EventEntity and a
 * Context from two providers and passing them to the adapter's constructor. The factory keeps only
 * the providers, so neither value is looked up until get() runs.
 */
package com.quanoto.medikaynak.view.adapter.event;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.EventEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class EventAdapter_Factory implements Factory<EventAdapter> {
  private final Provider<ObservableList<EventEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public EventAdapter_Factory(Provider<ObservableList<EventEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventAdapter get() {
    // Hands off to the static provideInstance, so injected and static callers build the adapter
    // the same way; each call yields a new adapter.
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static EventAdapter provideInstance(
      Provider<ObservableList<EventEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // Java evaluates arguments left to right, so the data set is fetched before the Context; if
    // either provider throws, no adapter is built.
    return new EventAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static EventAdapter_Factory create(
      Provider<ObservableList<EventEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new EventAdapter_Factory(dataSetProvider, contextProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both values.
   */
  public static EventAdapter newEventAdapter(ObservableList<EventEntity> dataSet,
      Context context) {
    return new EventAdapter(dataSet, context);
  }
}
