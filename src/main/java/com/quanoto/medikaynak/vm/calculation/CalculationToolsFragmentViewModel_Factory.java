/*
 * Creates CalculationToolsFragmentViewModel instances whose two dependencies, a
 * CalculationToolsRepository and a CalculationToolsFragmentView, come from stored Provider
 * objects. Resolution is deferred: the constructor and create only keep the providers, while get
 * and provideInstance call them each time an instance is wanted.
 */
package com.quanoto.medikaynak.vm.calculation;

import com.quanoto.medikaynak.common.repo.CalculationToolsRepository;
import com.quanoto.medikaynak.view.calculation.CalculationToolsFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculationToolsFragmentViewModel_Factory implements Factory<CalculationToolsFragmentViewModel> {
  private final Provider<CalculationToolsRepository> calculationToolsRepositoryProvider;

  private final Provider<CalculationToolsFragmentView> viewProvider;

  public CalculationToolsFragmentViewModel_Factory(
      Provider<CalculationToolsRepository> calculationToolsRepositoryProvider,
      Provider<CalculationToolsFragmentView> viewProvider) {
    this.calculationToolsRepositoryProvider = calculationToolsRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Nothing is cached here; two get calls yield two distinct view models, each built from whatever
   * the providers return at that moment.
   */
  @Override
  public CalculationToolsFragmentViewModel get() {
    return provideInstance(calculationToolsRepositoryProvider, viewProvider);
  }

  public static CalculationToolsFragmentViewModel provideInstance(
      Provider<CalculationToolsRepository> calculationToolsRepositoryProvider,
      Provider<CalculationToolsFragmentView> viewProvider) {
    return new CalculationToolsFragmentViewModel(calculationToolsRepositoryProvider.get(), viewProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can obtain the factory without using new.
   */
  public static CalculationToolsFragmentViewModel_Factory create(
      Provider<CalculationToolsRepository> calculationToolsRepositoryProvider,
      Provider<CalculationToolsFragmentView> viewProvider) {
    return new CalculationToolsFragmentViewModel_Factory(calculationToolsRepositoryProvider, viewProvider);
  }

  /**
   * Takes arguments that are already resolved, so it has the same effect as provideInstance
   * without the provider lookups.
   */
  public static CalculationToolsFragmentViewModel newCalculationToolsFragmentViewModel(
      CalculationToolsRepository calculationToolsRepository, CalculationToolsFragmentView view) {
    return new CalculationToolsFragmentViewModel(calculationToolsRepository, view);
  }
}
