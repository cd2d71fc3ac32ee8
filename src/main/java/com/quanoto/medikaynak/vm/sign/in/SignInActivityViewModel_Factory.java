/*
 * Builds SignInActivityViewModel objects from an account repository and a sign-in view. The
 * factory keeps providers for both, and get delegates to provideInstance, which resolves them left
 * to right and constructs a new view model on each call. The static create and
 * newSignInActivityViewModel give provider-based and direct construction.
 */
package com.quanoto.medikaynak.vm.sign.in;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.sign.in.SignInActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInActivityViewModel_Factory implements Factory<SignInActivityViewModel> {
  /**
   * Deferred lookup, because the repository is fetched only when get builds an instance.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SignInActivityView> viewProvider;

  public SignInActivityViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SignInActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SignInActivityViewModel get() {
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static SignInActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SignInActivityView> viewProvider) {
    // Resolves the repository, then the view, for every instance made.
    return new SignInActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static SignInActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SignInActivityView> viewProvider) {
    return new SignInActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static SignInActivityViewModel newSignInActivityViewModel(
      AccountRepository accountRepository, SignInActivityView view) {
    // Bypasses the providers entirely and uses the given objects as they are.
    return new SignInActivityViewModel(accountRepository, view);
  }
}
