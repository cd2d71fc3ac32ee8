/*
 * Produces DigiPathDetailActivityViewModel instances for Dagger from a Provider of
 * DigiPathDetailActivityView. Both get and the static provideInstance resolve the view and pass it
 * to the constructor. create wraps a Provider in this factory, and
 * newDigiPathDetailActivityViewModel builds from a view the caller supplies.
 */
package com.quanoto.medikaynak.vm.detail.digipath;

import com.quanoto.medikaynak.view.detail.digipath.DigiPathDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigiPathDetailActivityViewModel_Factory
    implements Factory<DigiPathDetailActivityViewModel> {
  private final Provider<DigiPathDetailActivityView> viewProvider;

  public DigiPathDetailActivityViewModel_Factory(
      Provider<DigiPathDetailActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DigiPathDetailActivityViewModel get() {
    // No instance is cached here, so repeated calls return distinct view models.
    return provideInstance(viewProvider);
  }

  public static DigiPathDetailActivityViewModel provideInstance(
      Provider<DigiPathDetailActivityView> viewProvider) {
    return new DigiPathDetailActivityViewModel(viewProvider.get());
  }

  public static DigiPathDetailActivityViewModel_Factory create(
      Provider<DigiPathDetailActivityView> viewProvider) {
    return new DigiPathDetailActivityViewModel_Factory(viewProvider);
  }

  public static DigiPathDetailActivityViewModel newDigiPathDetailActivityViewModel(
      DigiPathDetailActivityView view) {
    return new DigiPathDetailActivityViewModel(view);
  }
}
