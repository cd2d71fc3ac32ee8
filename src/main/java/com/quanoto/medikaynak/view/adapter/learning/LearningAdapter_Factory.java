/*
 * Builds LearningAdapter instances for Dagger from a provider of an ObservableList of
 * LearningEntity and a provider of Context. Both values are pulled only when get() runs, so
 * building the factory through create() never touches them; newLearningAdapter() skips the
 * providers when the values are already at hand.
 */
package com.quanoto.medikaynak.view.adapter.learning;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.LearningEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class LearningAdapter_Factory implements Factory<LearningAdapter> {
  private final Provider<ObservableList<LearningEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public LearningAdapter_Factory(Provider<ObservableList<LearningEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LearningAdapter get() {
    // Goes through the static path, so every instance call creates a separate adapter.
    return provideInstance(dataSetProvider, contextProvider);
  }

  public static LearningAdapter provideInstance(
      Provider<ObservableList<LearningEntity>> dataSetProvider, Provider<Context> contextProvider) {
    // The data set is resolved before the Context, and a failure in either provider stops the
    // adapter from being made. The two arguments have different types, so a swapped order would
    // not compile.
    return new LearningAdapter(dataSetProvider.get(), contextProvider.get());
  }

  public static LearningAdapter_Factory create(
      Provider<ObservableList<LearningEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new LearningAdapter_Factory(dataSetProvider, contextProvider);
  }

  public static LearningAdapter newLearningAdapter(ObservableList<LearningEntity> dataSet,
      Context context) {
    return new LearningAdapter(dataSet, context);
  }
}
