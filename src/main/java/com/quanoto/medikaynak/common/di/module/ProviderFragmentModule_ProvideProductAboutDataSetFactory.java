/*
 * Supplies the ObservableList of ProductAboutEntity items from a ProviderFragmentModule through
 * the Factory interface. The injector can call get on an instance, or callers can use
 * provideInstance or the proxy method statically. All three routes end in the same module call and
 * the same null check.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ProductAboutEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideProductAboutDataSetFactory implements Factory<ObservableList<ProductAboutEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideProductAboutDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ProductAboutEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<ProductAboutEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideProductAboutDataSet(module);
  }

  public static ProviderFragmentModule_ProvideProductAboutDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideProductAboutDataSetFactory(module);
  }

  public static ObservableList<ProductAboutEntity> proxyProvideProductAboutDataSet(
      ProviderFragmentModule instance) {
    // If provideProductAboutDataSet returns null, a NullPointerException with this message is
    // thrown, so the injected field never receives null.
    return Preconditions.checkNotNull(
        instance.provideProductAboutDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
