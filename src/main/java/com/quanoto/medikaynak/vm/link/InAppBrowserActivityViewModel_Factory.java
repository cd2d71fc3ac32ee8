/*
 * Builds InAppBrowserActivityViewModel objects for Dagger from one InAppBrowserActivityView
 * provider. get() defers to the static provideInstance. create builds from a provider and
 * newInAppBrowserActivityViewModel builds from a ready view.
 */
package com.quanoto.medikaynak.vm.link;

import com.quanoto.medikaynak.view.link.InAppBrowserActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppBrowserActivityViewModel_Factory implements Factory<InAppBrowserActivityViewModel> {
  private final Provider<InAppBrowserActivityView> viewProvider;

  public InAppBrowserActivityViewModel_Factory(Provider<InAppBrowserActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public InAppBrowserActivityViewModel get() {
    return provideInstance(viewProvider);
  }

  public static InAppBrowserActivityViewModel provideInstance(
      Provider<InAppBrowserActivityView> viewProvider) {
    // Each call asks the provider for a view and constructs a fresh view model, since nothing is
    // cached in this factory.
    return new InAppBrowserActivityViewModel(viewProvider.get());
  }

  public static InAppBrowserActivityViewModel_Factory create(
      Provider<InAppBrowserActivityView> viewProvider) {
    return new InAppBrowserActivityViewModel_Factory(viewProvider);
  }

  public static InAppBrowserActivityViewModel newInAppBrowserActivityViewModel(
      InAppBrowserActivityView view) {
    return new InAppBrowserActivityViewModel(view);
  }
}
