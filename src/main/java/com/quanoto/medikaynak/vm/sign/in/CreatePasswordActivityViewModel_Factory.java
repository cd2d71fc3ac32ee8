/*
 * Constructs CreatePasswordActivityViewModel objects from an account repository and a
 * password-creation view. The two providers are saved when the factory is made. Each get passes
 * them to provideInstance, which resolves both, repository first, and builds a new view model.
 * create wraps providers the same way, and newCreatePasswordActivityViewModel builds from objects
 * the caller already has.
 */
package com.quanoto.medikaynak.vm.sign.in;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.sign.in.CreatePasswordActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePasswordActivityViewModel_Factory implements Factory<CreatePasswordActivityViewModel> {
  /**
   * Provider rather than instance, so the repository is looked up per view model instead of once
   * for the factory.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CreatePasswordActivityView> viewProvider;

  public CreatePasswordActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreatePasswordActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreatePasswordActivityViewModel get() {
    // Each call goes through provideInstance and returns a distinct view model.
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static CreatePasswordActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreatePasswordActivityView> viewProvider) {
    return new CreatePasswordActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static CreatePasswordActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreatePasswordActivityView> viewProvider) {
    return new CreatePasswordActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static CreatePasswordActivityViewModel newCreatePasswordActivityViewModel(
      AccountRepository accountRepository, CreatePasswordActivityView view) {
    // No providers are involved here, so the caller supplies both objects ready to use.
    return new CreatePasswordActivityViewModel(accountRepository, view);
  }
}
