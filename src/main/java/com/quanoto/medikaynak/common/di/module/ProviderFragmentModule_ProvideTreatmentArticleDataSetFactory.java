/*
 * Exposes the ObservableList of TreatmentArticleEntity items from a ProviderFragmentModule as a
 * Factory for injection. Calls flow get → provideInstance → proxyProvideTreatmentArticleDataSet →
 * module, and the result is null-checked before it is returned.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideTreatmentArticleDataSetFactory implements Factory<ObservableList<TreatmentArticleEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideTreatmentArticleDataSetFactory(
      ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<TreatmentArticleEntity> get() {
    // Nothing is stored here, so repeated get calls each reach the module method once.
    return provideInstance(module);
  }

  public static ObservableList<TreatmentArticleEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideTreatmentArticleDataSet(module);
  }

  public static ProviderFragmentModule_ProvideTreatmentArticleDataSetFactory create(
      ProviderFragmentModule module) {
    // This is the static entry used to build the factory; it binds exactly one module instance.
    return new ProviderFragmentModule_ProvideTreatmentArticleDataSetFactory(module);
  }

  public static ObservableList<TreatmentArticleEntity> proxyProvideTreatmentArticleDataSet(
      ProviderFragmentModule instance) {
    // A null from provideTreatmentArticleDataSet raises NullPointerException with the fixed
    // message.
    return Preconditions.checkNotNull(
        instance.provideTreatmentArticleDataSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
