/*
 * Gives a GalleryFragment its view model and fragment injector through
 * AbstractFragment_MembersInjector, then its Context field through injectAppContext, under
 * Dagger's MembersInjector contract. The providers are held from construction and only read when
 * injectMembers runs.
 */
package com.quanoto.medikaynak.view.detail.article;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.vm.detail.article.GalleryFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<GalleryFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Stores the three providers only and calls none of them here.
   */
  public GalleryFragment_MembersInjector(
      Provider<GalleryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<GalleryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Context> appContextProvider) {
    return new GalleryFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, appContextProvider);
  }

  /**
   * Reads each provider once per call: the two values handled by AbstractFragment_MembersInjector
   * first, then appContext. Repeating the call replaces all three fields.
   */
  @Override
  public void injectMembers(GalleryFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Plain assignment with no null check. Which Context arrives depends on the binding behind
   * Provider<Context>, not on this class.
   */
  public static void injectAppContext(GalleryFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
