/*
 * Turns a Provider of CalculationToolsDetailActivityView into
 * CalculationToolsDetailActivityViewModel instances for Dagger. The get method and the static
 * provideInstance both ask the Provider for a view and hand it to the view model constructor.
 * create wraps a Provider in a factory, and newCalculationToolsDetailActivityViewModel skips
 * providers and takes a view the caller already holds.
 */
package com.quanoto.medikaynak.vm.detail.calculation;

import com.quanoto.medikaynak.view.detail.calculation.CalculationToolsDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationToolsDetailActivityViewModel_Factory
    implements Factory<CalculationToolsDetailActivityViewModel> {
  private final Provider<CalculationToolsDetailActivityView> viewProvider;

  public CalculationToolsDetailActivityViewModel_Factory(
      Provider<CalculationToolsDetailActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CalculationToolsDetailActivityViewModel get() {
    // Each call builds a new view model, because provideInstance always runs the constructor. The
    // view is fetched from the Provider at this moment, not when the factory was built.
    return provideInstance(viewProvider);
  }

  public static CalculationToolsDetailActivityViewModel provideInstance(
      Provider<CalculationToolsDetailActivityView> viewProvider) {
    return new CalculationToolsDetailActivityViewModel(viewProvider.get());
  }

  public static CalculationToolsDetailActivityViewModel_Factory create(
      Provider<CalculationToolsDetailActivityView> viewProvider) {
    return new CalculationToolsDetailActivityViewModel_Factory(viewProvider);
  }

  public static CalculationToolsDetailActivityViewModel newCalculationToolsDetailActivityViewModel(
      CalculationToolsDetailActivityView view) {
    return new CalculationToolsDetailActivityViewModel(view);
  }
}
