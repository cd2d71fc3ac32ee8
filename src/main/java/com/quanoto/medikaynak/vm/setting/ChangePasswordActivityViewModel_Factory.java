/*
 * Supplies ChangePasswordActivityViewModel instances built from an account repository and a
 * password-change view. The factory holds two providers, and get hands them to provideInstance,
 * which resolves each one and calls the constructor, so every get gives a new view model. The
 * static methods are shortcuts: create wraps providers, and newChangePasswordActivityViewModel
 * takes plain objects.
 */
package com.quanoto.medikaynak.vm.setting;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.setting.ChangePasswordActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordActivityViewModel_Factory implements Factory<ChangePasswordActivityViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Resolved only inside provideInstance, after the repository provider has been asked.
   */
  private final Provider<ChangePasswordActivityView> viewProvider;

  public ChangePasswordActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangePasswordActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChangePasswordActivityViewModel get() {
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static ChangePasswordActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangePasswordActivityView> viewProvider) {
    // Both lookups happen each time this runs, and a provider that throws stops construction
    // before the constructor is reached.
    return new ChangePasswordActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static ChangePasswordActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangePasswordActivityView> viewProvider) {
    return new ChangePasswordActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static ChangePasswordActivityViewModel newChangePasswordActivityViewModel(
      AccountRepository accountRepository, ChangePasswordActivityView view) {
    return new ChangePasswordActivityViewModel(accountRepository, view);
  }
}
