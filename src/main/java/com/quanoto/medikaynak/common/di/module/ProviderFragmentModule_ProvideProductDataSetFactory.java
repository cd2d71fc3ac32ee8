/*
 * Hands out the ObservableList of ProductEntity items from a ProviderFragmentModule as a Factory.
 * get delegates to provideInstance, which delegates to proxyProvideProductDataSet. The module
 * method runs once per get call, and this class caches nothing.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ProductEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideProductDataSetFactory implements Factory<ObservableList<ProductEntity>> {
  /**
   * The module is set only through the constructor or create and is kept for the factory's
   * lifetime.
   */
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideProductDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ProductEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<ProductEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideProductDataSet(module);
  }

  public static ProviderFragmentModule_ProvideProductDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideProductDataSetFactory(module);
  }

  public static ObservableList<ProductEntity> proxyProvideProductDataSet(
      ProviderFragmentModule instance) {
    // A null from provideProductDataSet ends as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideProductDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
