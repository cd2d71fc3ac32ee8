/*
 * Builds PdfThumbnailAdapter instances for Dagger from a provider of an ObservableList of
 * PDFPageThumbnailEntity. The provider is stored and read only when get() is called. create() is
 * the entry point that wraps the provider, and newPdfThumbnailAdapter() takes a thumbnail list
 * directly.
 */
package com.quanoto.medikaynak.view.adapter.pdf;

import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class PdfThumbnailAdapter_Factory implements Factory<PdfThumbnailAdapter> {
  private final Provider<ObservableList<PDFPageThumbnailEntity>> dataSetProvider;

  public PdfThumbnailAdapter_Factory(
      Provider<ObservableList<PDFPageThumbnailEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public PdfThumbnailAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static PdfThumbnailAdapter provideInstance(
      Provider<ObservableList<PDFPageThumbnailEntity>> dataSetProvider) {
    // Each call reads the provider again and builds a new adapter; if the provider throws, no
    // adapter is returned.
    return new PdfThumbnailAdapter(dataSetProvider.get());
  }

  public static PdfThumbnailAdapter_Factory create(
      Provider<ObservableList<PDFPageThumbnailEntity>> dataSetProvider) {
    return new PdfThumbnailAdapter_Factory(dataSetProvider);
  }

  public static PdfThumbnailAdapter newPdfThumbnailAdapter(
      ObservableList<PDFPageThumbnailEntity> dataSet) {
    return new PdfThumbnailAdapter(dataSet);
  }
}
