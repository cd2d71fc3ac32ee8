/*
 * Builds PharmaDetailActivityViewModel objects from a held provider of the view, so the view is
 * fetched only when an instance is asked for, not when the factory is made.
 */
package com.quanoto.medikaynak.vm.detail.pharma;

import com.quanoto.medikaynak.view.detail.pharma.PharmaDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmaDetailActivityViewModel_Factory implements Factory<PharmaDetailActivityViewModel> {
  private final Provider<PharmaDetailActivityView> viewProvider;

  public PharmaDetailActivityViewModel_Factory(Provider<PharmaDetailActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PharmaDetailActivityViewModel get() {
    // Each call fetches the view again and builds a new view model, since nothing is cached here.
    return provideInstance(viewProvider);
  }

  public static PharmaDetailActivityViewModel provideInstance(
      Provider<PharmaDetailActivityView> viewProvider) {
    return new PharmaDetailActivityViewModel(viewProvider.get());
  }

  public static PharmaDetailActivityViewModel_Factory create(
      Provider<PharmaDetailActivityView> viewProvider) {
    return new PharmaDetailActivityViewModel_Factory(viewProvider);
  }

  /**
   * Takes an already obtained view and skips the provider.
   */
  public static PharmaDetailActivityViewModel newPharmaDetailActivityViewModel(PharmaDetailActivityView view) {
    return new PharmaDetailActivityViewModel(view);
  }
}
