/*
 * Supplies the ObservableList of LearningGroupDetailEntity built by ProviderFragmentModule's
 * provideLearningDetailDataSet. get() and the static provideInstance both end in
 * proxyProvideLearningDetailDataSet. The module call and its null check therefore happen once per
 * request, and the factory caches no result.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideLearningDetailDataSetFactory implements Factory<ObservableList<LearningGroupDetailEntity>> {
  /**
   * A final reference held from construction. It is the factory's only state.
   */
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideLearningDetailDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<LearningGroupDetailEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<LearningGroupDetailEntity> provideInstance(
      ProviderFragmentModule module) {
    return proxyProvideLearningDetailDataSet(module);
  }

  public static ProviderFragmentModule_ProvideLearningDetailDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideLearningDetailDataSetFactory(module);
  }

  public static ObservableList<LearningGroupDetailEntity> proxyProvideLearningDetailDataSet(
      ProviderFragmentModule instance) {
    // Throws a NullPointerException with this message when the module returns null, instead of
    // passing null on.
    return Preconditions.checkNotNull(instance.provideLearningDetailDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
