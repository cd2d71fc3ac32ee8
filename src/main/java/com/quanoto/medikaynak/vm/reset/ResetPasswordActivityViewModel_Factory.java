/*
 * Creates ResetPasswordActivityViewModel objects for Dagger's Factory interface from an account
 * repository provider and a reset password view provider. The constructor and create only keep the
 * providers. get() hands them to provideInstance, which resolves both and builds a new view model
 * on each call.
 */
package com.quanoto.medikaynak.vm.reset;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.reset.ResetPasswordActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordActivityViewModel_Factory implements Factory<ResetPasswordActivityViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResetPasswordActivityView> viewProvider;

  public ResetPasswordActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResetPasswordActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ResetPasswordActivityViewModel get() {
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static ResetPasswordActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResetPasswordActivityView> viewProvider) {
    // The account repository provider is asked before the view provider, following Java's
    // left-to-right argument order. A null provider throws a NullPointerException here.
    return new ResetPasswordActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static ResetPasswordActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResetPasswordActivityView> viewProvider) {
    return new ResetPasswordActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static ResetPasswordActivityViewModel newResetPasswordActivityViewModel(
      AccountRepository accountRepository, ResetPasswordActivityView view) {
    // Same construction as provideInstance, but from ready instances, so no provider is involved.
    return new ResetPasswordActivityViewModel(accountRepository, view);
  }
}
