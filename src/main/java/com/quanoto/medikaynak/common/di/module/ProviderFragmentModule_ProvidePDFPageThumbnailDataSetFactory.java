/*
 * Provides the ObservableList of PDFPageThumbnailEntity from ProviderFragmentModule. The call
 * chain runs through get(), provideInstance and proxyProvidePDFPageThumbnailDataSet, and ends in
 * providePDFPageThumbnailDataSet. The factory holds only the module and no list, so it asks the
 * module again on every request.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.architecture.mvi.util.ObservableList;

public final class ProviderFragmentModule_ProvidePDFPageThumbnailDataSetFactory implements Factory<ObservableList<PDFPageThumbnailEntity>> {
  private final ProviderFragmentModule module;

  public ProviderFragmentModule_ProvidePDFPageThumbnailDataSetFactory(ProviderFragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableList<PDFPageThumbnailEntity> get() {
    // Forwards the stored module to the static path, keeping one code route for instance and
    // static use.
    return provideInstance(module);
  }

  public static ObservableList<PDFPageThumbnailEntity> provideInstance(ProviderFragmentModule module) {
    return proxyProvidePDFPageThumbnailDataSet(module);
  }

  public static ProviderFragmentModule_ProvidePDFPageThumbnailDataSetFactory create(
      ProviderFragmentModule module) {
    return new ProviderFragmentModule_ProvidePDFPageThumbnailDataSetFactory(module);
  }

  public static ObservableList<PDFPageThumbnailEntity> proxyProvidePDFPageThumbnailDataSet(
      ProviderFragmentModule instance) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePDFPageThumbnailDataSet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
