/*
 * Injects a PDFPageThumbnailFragment with five provided values under Dagger's MembersInjector
 * contract. The providers are captured once, by the constructor or create, and each injectMembers
 * call takes one value from every provider. The view model and support fragment injector go
 * through AbstractFragment_MembersInjector first, then the thumbnail adapter, the thumbnail list
 * and the Context through the static helpers below, which assign the fragment's fields directly.
 */
package com.quanoto.medikaynak.view.pdf;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity;
import com.quanoto.medikaynak.view.adapter.pdf.PdfThumbnailAdapter;
import com.quanoto.medikaynak.vm.pdf.PDFPageThumbnailFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

/**
 * One injector instance can serve many fragments, because it holds only providers and keeps no
 * per-fragment state.
 */
public final class PDFPageThumbnailFragment_MembersInjector implements MembersInjector<PDFPageThumbnailFragment> {
  private final Provider<PDFPageThumbnailFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PdfThumbnailAdapter> pdfThumbnailAdapterProvider;

  private final Provider<ObservableList<PDFPageThumbnailEntity>> dataSetProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Stores the providers without null checks; a null provider surfaces only as a
   * NullPointerException once injectMembers calls get on it.
   */
  public PDFPageThumbnailFragment_MembersInjector(
      Provider<PDFPageThumbnailFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PdfThumbnailAdapter> pdfThumbnailAdapterProvider,
      Provider<ObservableList<PDFPageThumbnailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.pdfThumbnailAdapterProvider = pdfThumbnailAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Static factory equal to calling the constructor, returned as the MembersInjector interface so
   * callers see only that contract.
   */
  public static MembersInjector<PDFPageThumbnailFragment> create(
      Provider<PDFPageThumbnailFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PdfThumbnailAdapter> pdfThumbnailAdapterProvider,
      Provider<ObservableList<PDFPageThumbnailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    return new PDFPageThumbnailFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        pdfThumbnailAdapterProvider,
        dataSetProvider,
        appContextProvider);
  }

  /**
   * Order is fixed: the view model and fragment injector, then the adapter, data set and context.
   * If any provider's get throws, every field after that one stays unset on the fragment.
   */
  @Override
  public void injectMembers(PDFPageThumbnailFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPdfThumbnailAdapter(instance, pdfThumbnailAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Stores the adapter reference as given; nothing here connects the adapter to the data set
   * injected next.
   */
  public static void injectPdfThumbnailAdapter(PDFPageThumbnailFragment instance,
      PdfThumbnailAdapter pdfThumbnailAdapter) {
    instance.pdfThumbnailAdapter = pdfThumbnailAdapter;
  }

  /**
   * Stores the reference it receives, with no null check and no copy, so the fragment holds the
   * list object the provider returned.
   */
  public static void injectDataSet(PDFPageThumbnailFragment instance,
      ObservableList<PDFPageThumbnailEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Plain field assignment; the Context is kept exactly as the provider supplied it, with no null
   * check.
   */
  public static void injectAppContext(PDFPageThumbnailFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
