/*
 * Turns ProviderFragmentModule.provideCategoryDataSet into a Dagger Factory of ObservableList of
 * CategoryEntity. It can be reached through get() or through the static provideInstance and
 * proxyProvideCategoryDataSet.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.CategoryEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideCategoryDataSetFactory implements Factory<ObservableList<CategoryEntity>> {
  /**
   * The only state the factory holds. It is final, so one factory always reads the same module.
   */
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideCategoryDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<CategoryEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<CategoryEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideCategoryDataSet(module);
  }

  public static ProviderFragmentModule_ProvideCategoryDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideCategoryDataSetFactory(module);
  }

  public static ObservableList<CategoryEntity> proxyProvideCategoryDataSet(
      ProviderFragmentModule instance) {
    // A null return is rejected here with a NullPointerException carrying this message, so the
    // non-null rule of the provider is enforced on each call.
    return Preconditions.checkNotNull(instance.provideCategoryDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
