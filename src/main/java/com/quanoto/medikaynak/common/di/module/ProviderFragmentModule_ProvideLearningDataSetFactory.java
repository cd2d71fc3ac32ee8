/*
 * Produces the ObservableList of LearningEntity that ProviderFragmentModule supplies, wherever
 * Dagger asks for that type. Requests go from get() to provideInstance to
 * proxyProvideLearningDataSet, which calls provideLearningDataSet fresh every time.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.LearningEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideLearningDataSetFactory implements Factory<ObservableList<LearningEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideLearningDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<LearningEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<LearningEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideLearningDataSet(module);
  }

  /**
   * Static counterpart of the constructor. The returned factory keeps the module for good.
   */
  public static ProviderFragmentModule_ProvideLearningDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideLearningDataSetFactory(module);
  }

  public static ObservableList<LearningEntity> proxyProvideLearningDataSet(
      ProviderFragmentModule instance) {
    // A null return from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLearningDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
