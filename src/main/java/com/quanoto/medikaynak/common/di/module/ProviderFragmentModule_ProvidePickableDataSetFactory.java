/*
 * Supplies the ObservableList of Pickable items that ProviderFragmentModule creates. get() hands
 * the stored module to provideInstance, which calls proxyProvidePickableDataSet and, through it,
 * providePickableDataSet, with no caching in between.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.Pickable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvidePickableDataSetFactory implements Factory<ObservableList<Pickable>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvidePickableDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<Pickable> get() {
    return provideInstance(module);
  }

  public static ObservableList<Pickable> provideInstance(ProviderFragmentModule module) {
    return proxyProvidePickableDataSet(module);
  }

  public static ProviderFragmentModule_ProvidePickableDataSetFactory create(
      ProviderFragmentModule module) {
    // Does the same as calling the constructor, and the module is kept for the life of the
    // factory.
    return new ProviderFragmentModule_ProvidePickableDataSetFactory(module);
  }

  public static ObservableList<Pickable> proxyProvidePickableDataSet(
      ProviderFragmentModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(instance.providePickableDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
