/*
 * Creates ClinicDetailActivityViewModel objects from a Provider of ClinicDetailActivityView. get
 * delegates to the static provideInstance, which resolves the view and calls the constructor.
 * create wraps a Provider, and newClinicDetailActivityViewModel takes a view directly.
 */
package com.quanoto.medikaynak.vm.detail.clinic;

import com.quanoto.medikaynak.view.detail.clinic.ClinicDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClinicDetailActivityViewModel_Factory
    implements Factory<ClinicDetailActivityViewModel> {
  private final Provider<ClinicDetailActivityView> viewProvider;

  public ClinicDetailActivityViewModel_Factory(
      Provider<ClinicDetailActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ClinicDetailActivityViewModel get() {
    return provideInstance(viewProvider);
  }

  /**
   * The static form lets code that holds only the Provider build a view model without first making
   * a factory.
   */
  public static ClinicDetailActivityViewModel provideInstance(
      Provider<ClinicDetailActivityView> viewProvider) {
    return new ClinicDetailActivityViewModel(viewProvider.get());
  }

  public static ClinicDetailActivityViewModel_Factory create(
      Provider<ClinicDetailActivityView> viewProvider) {
    return new ClinicDetailActivityViewModel_Factory(viewProvider);
  }

  public static ClinicDetailActivityViewModel newClinicDetailActivityViewModel(
      ClinicDetailActivityView view) {
    return new ClinicDetailActivityViewModel(view);
  }
}
