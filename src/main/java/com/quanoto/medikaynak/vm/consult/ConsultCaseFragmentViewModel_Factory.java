/*
 * Creates ConsultCaseFragmentViewModel instances that depend only on a ConsultCaseFragmentView.
 * The view provider is stored at construction and queried once per get through provideInstance, so
 * every call yields a newly constructed view model.
 */
package com.quanoto.medikaynak.vm.consult;

import com.quanoto.medikaynak.view.consult.ConsultCaseFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultCaseFragmentViewModel_Factory implements Factory<ConsultCaseFragmentViewModel> {
  private final Provider<ConsultCaseFragmentView> viewProvider;

  public ConsultCaseFragmentViewModel_Factory(Provider<ConsultCaseFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ConsultCaseFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static ConsultCaseFragmentViewModel provideInstance(
      Provider<ConsultCaseFragmentView> viewProvider) {
    return new ConsultCaseFragmentViewModel(viewProvider.get());
  }

  public static ConsultCaseFragmentViewModel_Factory create(
      Provider<ConsultCaseFragmentView> viewProvider) {
    return new ConsultCaseFragmentViewModel_Factory(viewProvider);
  }

  /**
   * Builds the view model from an existing view without any provider lookup, matching what
   * provideInstance does after it resolves the view.
   */
  public static ConsultCaseFragmentViewModel newConsultCaseFragmentViewModel(
      ConsultCaseFragmentView view) {
    return new ConsultCaseFragmentViewModel(view);
  }
}
