/*
 * Wraps ProviderFragmentModule.provideExploreDataSet as a Factory of ObservableList of
 * ExploreEntity. get(), provideInstance and proxyProvideExploreDataSet call one another in that
 * order, down to the module method. No list is stored here, so each request reaches the module
 * anew.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ExploreEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideExploreDataSetFactory implements Factory<ObservableList<ExploreEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideExploreDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ExploreEntity> get() {
    // Gives the same result as the static provideInstance called with this factory's module.
    return provideInstance(module);
  }

  public static ObservableList<ExploreEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideExploreDataSet(module);
  }

  public static ProviderFragmentModule_ProvideExploreDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideExploreDataSetFactory(module);
  }

  public static ObservableList<ExploreEntity> proxyProvideExploreDataSet(
      ProviderFragmentModule instance) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideExploreDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
