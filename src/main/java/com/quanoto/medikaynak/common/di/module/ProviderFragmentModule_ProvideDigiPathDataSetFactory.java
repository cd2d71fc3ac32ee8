/*
 * Exposes ProviderFragmentModule's provideDigiPathDataSet as a Dagger Factory for ObservableList
 * of DigiPathEntity. The instance method get() and the static provideInstance share one path
 * through proxyProvideDigiPathDataSet, so both apply the same null check.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.DigiPathEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideDigiPathDataSetFactory implements Factory<ObservableList<DigiPathEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideDigiPathDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<DigiPathEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<DigiPathEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideDigiPathDataSet(module);
  }

  /**
   * Builds a factory bound to the given module, the same as calling the constructor.
   */
  public static ProviderFragmentModule_ProvideDigiPathDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideDigiPathDataSetFactory(module);
  }

  public static ObservableList<DigiPathEntity> proxyProvideDigiPathDataSet(
      ProviderFragmentModule instance) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideDigiPathDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
