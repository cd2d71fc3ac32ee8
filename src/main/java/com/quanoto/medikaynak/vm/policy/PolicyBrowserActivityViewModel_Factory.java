/*
 * Supplies PolicyBrowserActivityViewModel objects through Dagger's Factory interface, holding only
 * a provider for the policy browser view.
 */
package com.quanoto.medikaynak.vm.policy;

import com.quanoto.medikaynak.view.policy.PolicyBrowserActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyBrowserActivityViewModel_Factory implements Factory<PolicyBrowserActivityViewModel> {
  private final Provider<PolicyBrowserActivityView> viewProvider;

  public PolicyBrowserActivityViewModel_Factory(Provider<PolicyBrowserActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PolicyBrowserActivityViewModel get() {
    return provideInstance(viewProvider);
  }

  public static PolicyBrowserActivityViewModel provideInstance(
      Provider<PolicyBrowserActivityView> viewProvider) {
    // The view provider is resolved only here, on each get() or direct provideInstance call, so a
    // fresh view model is built each time. A null provider surfaces as a NullPointerException at
    // this point.
    return new PolicyBrowserActivityViewModel(viewProvider.get());
  }

  public static PolicyBrowserActivityViewModel_Factory create(
      Provider<PolicyBrowserActivityView> viewProvider) {
    return new PolicyBrowserActivityViewModel_Factory(viewProvider);
  }

  public static PolicyBrowserActivityViewModel newPolicyBrowserActivityViewModel(
      PolicyBrowserActivityView view) {
    return new PolicyBrowserActivityViewModel(view);
  }
}
