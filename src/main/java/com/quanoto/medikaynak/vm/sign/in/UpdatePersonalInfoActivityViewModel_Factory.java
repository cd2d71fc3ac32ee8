/*
 * Produces UpdatePersonalInfoActivityViewModel instances from an account repository and a
 * personal-info view. The constructor only records the two providers. Each get delegates to
 * provideInstance, which resolves the repository and then the view before constructing, so each
 * call yields a new object. create returns a factory around given providers, and
 * newUpdatePersonalInfoActivityViewModel builds from resolved objects.
 */
package com.quanoto.medikaynak.vm.sign.in;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.sign.in.UpdatePersonalInfoActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePersonalInfoActivityViewModel_Factory implements Factory<UpdatePersonalInfoActivityViewModel> {
  /**
   * Held as a provider, so a lookup happens once per built view model rather than at factory
   * construction.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UpdatePersonalInfoActivityView> viewProvider;

  public UpdatePersonalInfoActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdatePersonalInfoActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdatePersonalInfoActivityViewModel get() {
    // Keeps get and the static provideInstance on one construction path.
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static UpdatePersonalInfoActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdatePersonalInfoActivityView> viewProvider) {
    return new UpdatePersonalInfoActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static UpdatePersonalInfoActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdatePersonalInfoActivityView> viewProvider) {
    // Creating the factory resolves neither provider, and their first use is on get.
    return new UpdatePersonalInfoActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static UpdatePersonalInfoActivityViewModel newUpdatePersonalInfoActivityViewModel(
      AccountRepository accountRepository, UpdatePersonalInfoActivityView view) {
    return new UpdatePersonalInfoActivityViewModel(accountRepository, view);
  }
}
