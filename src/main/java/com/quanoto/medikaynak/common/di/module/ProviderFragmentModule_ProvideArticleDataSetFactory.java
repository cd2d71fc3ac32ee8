/*
 * Bridges ProviderFragmentModule's provideArticleDataSet to Dagger's Factory interface for
 * ObservableList of ArticleEntity. Each get() runs provideInstance and then
 * proxyProvideArticleDataSet. The module is called once per request and no result is stored.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ArticleEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvideArticleDataSetFactory implements Factory<ObservableList<ArticleEntity>> {
  /**
   * Set once by the constructor or create. A null module only fails later, when get() dereferences
   * it.
   */
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvideArticleDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<ArticleEntity> get() {
    return provideInstance(module);
  }

  public static ObservableList<ArticleEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvideArticleDataSet(module);
  }

  public static ProviderFragmentModule_ProvideArticleDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvideArticleDataSetFactory(module);
  }

  public static ObservableList<ArticleEntity> proxyProvideArticleDataSet(
      ProviderFragmentModule instance) {
    // A null return from the module raises a NullPointerException here with the given message.
    return Preconditions.checkNotNull(instance.provideArticleDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
