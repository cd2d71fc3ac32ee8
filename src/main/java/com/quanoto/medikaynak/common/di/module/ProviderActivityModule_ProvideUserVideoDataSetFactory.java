/*
 * Supplies the ObservableList of UserVideoEntity held by ProviderActivityModule to Dagger. get()
 * and the static provideInstance both lead to proxyProvideUserVideoDataSet, which calls the
 * module's provideUserVideoDataSet. The factory keeps no result of its own, so every get() asks
 * the module again.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.UserVideoEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderActivityModule_ProvideUserVideoDataSetFactory implements Factory<ObservableList<UserVideoEntity>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideUserVideoDataSetFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<UserVideoEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<UserVideoEntity> provideInstance(ProviderActivityModule module) {
    return proxyProvideUserVideoDataSet(module);
  }

  public static ProviderActivityModule_ProvideUserVideoDataSetFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideUserVideoDataSetFactory(module);
  }

  public static ObservableList<UserVideoEntity> proxyProvideUserVideoDataSet(
      ProviderActivityModule instance) {
    // A null list from the module becomes a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.provideUserVideoDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
