/*
 * Supplies CreatePersonalInfoActivityViewModel instances to the injector by pairing an account
 * repository with the personal-info view. The two providers are stored at construction and read
 * only when get() delegates to provideInstance. create() is the static entry point that builds the
 * factory itself, and newCreatePersonalInfoActivityViewModel builds the view model from already
 * resolved objects without touching any provider.
 */
package com.quanoto.medikaynak.vm.sign.up;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePersonalInfoActivityViewModel_Factory implements Factory<CreatePersonalInfoActivityViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CreatePersonalInfoActivityView> viewProvider;

  public CreatePersonalInfoActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreatePersonalInfoActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreatePersonalInfoActivityViewModel get() {
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static CreatePersonalInfoActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreatePersonalInfoActivityView> viewProvider) {
    // Argument order matches the view model constructor: repository first, then view.
    return new CreatePersonalInfoActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static CreatePersonalInfoActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreatePersonalInfoActivityView> viewProvider) {
    return new CreatePersonalInfoActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static CreatePersonalInfoActivityViewModel newCreatePersonalInfoActivityViewModel(
      AccountRepository accountRepository, CreatePersonalInfoActivityView view) {
    return new CreatePersonalInfoActivityViewModel(accountRepository, view);
  }
}
