/*
 * Exposes the ObservableList of WebinarEntity items from a ProviderFragmentModule as a Factory.
 * Requests move from get through provideInstance to proxyProvideWebinarDataSet. That method calls
 * the module and checks for null.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.WebinarEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideWebinarDataSetFactory implements Factory<ObservableList<WebinarEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideWebinarDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<WebinarEntity> get() {
    // The module is consulted on every call, so instance sharing depends on the module.
    return provideInstance(module);
  }

  public static ObservableList<WebinarEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideWebinarDataSet(module);
  }

  public static ProviderFragmentModule_ProvideWebinarDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideWebinarDataSetFactory(module);
  }

  public static ObservableList<WebinarEntity> proxyProvideWebinarDataSet(
      ProviderFragmentModule instance) {
    // NullPointerException with this message is thrown if provideWebinarDataSet returns null.
    return Preconditions.checkNotNull(
        instance.provideWebinarDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
