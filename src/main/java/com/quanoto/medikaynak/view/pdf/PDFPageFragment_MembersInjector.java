/*
 * Injects a PDFPageFragment with three provided values: the view model and support fragment
 * injector through AbstractFragment_MembersInjector, and an Android Context through
 * injectAppContext. Each injectMembers call takes one value from each provider, in that order.
 */
package com.quanoto.medikaynak.view.pdf;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.vm.pdf.PDFPageFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class PDFPageFragment_MembersInjector implements MembersInjector<PDFPageFragment> {
  private final Provider<PDFPageFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Providers are stored unchecked; a null one fails only when injectMembers calls get on it.
   */
  public PDFPageFragment_MembersInjector(Provider<PDFPageFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<PDFPageFragment> create(
      Provider<PDFPageFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Context> appContextProvider) {
    return new PDFPageFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        appContextProvider);
  }

  @Override
  public void injectMembers(PDFPageFragment instance) {
    // The two AbstractFragment_MembersInjector fields are set before the context, so a failing
    // appContextProvider still leaves them assigned.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Stores whatever Context the provider yields; this method does not turn it into an application
   * context or check it for null.
   */
  public static void injectAppContext(PDFPageFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
