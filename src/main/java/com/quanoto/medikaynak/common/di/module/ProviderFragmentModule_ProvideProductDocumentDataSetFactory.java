/*
 * Produces the ObservableList of ProductDocumentEntity items by asking a ProviderFragmentModule
 * for it, wrapped as a Factory. create builds the factory around one module. get and the two
 * static methods form a chain that ends in a single provideProductDocumentDataSet call with a null
 * check.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ProductDocumentEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideProductDocumentDataSetFactory implements Factory<ObservableList<ProductDocumentEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideProductDocumentDataSetFactory(
      ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ProductDocumentEntity> get() {
    return provideInstance(module);
  }

  /**
   * This static form lets a caller get the list from a module without first building a factory
   * instance.
   */
  public static ObservableList<ProductDocumentEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideProductDocumentDataSet(module);
  }

  public static ProviderFragmentModule_ProvideProductDocumentDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideProductDocumentDataSetFactory(module);
  }

  public static ObservableList<ProductDocumentEntity> proxyProvideProductDocumentDataSet(
      ProviderFragmentModule instance) {
    // A null from the module method throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideProductDocumentDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
