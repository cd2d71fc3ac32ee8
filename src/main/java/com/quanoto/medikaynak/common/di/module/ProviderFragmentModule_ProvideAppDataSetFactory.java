/*
 * Supplies the ObservableList of AppEntity from ProviderFragmentModule. get(), provideInstance and
 * proxyProvideAppDataSet form one chain that ends in provideAppDataSet. The static methods can be
 * called directly when the module is already at hand.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.AppEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideAppDataSetFactory implements Factory<ObservableList<AppEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideAppDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<AppEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<AppEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideAppDataSet(module);
  }

  public static ProviderFragmentModule_ProvideAppDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideAppDataSetFactory(module);
  }

  public static ObservableList<AppEntity> proxyProvideAppDataSet(ProviderFragmentModule instance) {
    // Throws a NullPointerException with this message when the module returns null, so get() never
    // returns a null list.
    return Preconditions.checkNotNull(instance.provideAppDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
