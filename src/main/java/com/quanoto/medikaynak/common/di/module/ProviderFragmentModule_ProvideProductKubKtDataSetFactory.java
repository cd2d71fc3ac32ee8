/*
 * Wraps ProviderFragmentModule.provideProductKubKtDataSet as a Factory of
 * ObservableList<ProductKubKtEntity>. Every get call passes through provideInstance and
 * proxyProvideProductKubKtDataSet and invokes the module method again. Whether callers share one
 * list is decided by the module, not by this class.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ProductKubKtEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideProductKubKtDataSetFactory implements Factory<ObservableList<ProductKubKtEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideProductKubKtDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ProductKubKtEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<ProductKubKtEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideProductKubKtDataSet(module);
  }

  public static ProviderFragmentModule_ProvideProductKubKtDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideProductKubKtDataSetFactory(module);
  }

  public static ObservableList<ProductKubKtEntity> proxyProvideProductKubKtDataSet(
      ProviderFragmentModule instance) {
    // The list must be non-null; otherwise checkNotNull throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideProductKubKtDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
