/*
 * Produces ChangeContactInfoActivityViewModel instances from an account repository and a
 * contact-info view. The two providers are stored at construction and resolved on every get, which
 * delegates to provideInstance. create only wraps the providers, while
 * newChangeContactInfoActivityViewModel skips them and takes resolved objects.
 */
package com.quanoto.medikaynak.vm.setting;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.setting.ChangeContactInfoActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeContactInfoActivityViewModel_Factory implements Factory<ChangeContactInfoActivityViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ChangeContactInfoActivityView> viewProvider;

  public ChangeContactInfoActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangeContactInfoActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChangeContactInfoActivityViewModel get() {
    // Delegating here keeps get and the static path building the view model the same way.
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static ChangeContactInfoActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangeContactInfoActivityView> viewProvider) {
    // Both providers are resolved again for each instance, and whether they hand back shared
    // objects depends on their own bindings.
    return new ChangeContactInfoActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static ChangeContactInfoActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangeContactInfoActivityView> viewProvider) {
    // Resolves nothing yet, because the providers are first used when get is called on the
    // returned factory.
    return new ChangeContactInfoActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static ChangeContactInfoActivityViewModel newChangeContactInfoActivityViewModel(
      AccountRepository accountRepository, ChangeContactInfoActivityView view) {
    return new ChangeContactInfoActivityViewModel(accountRepository, view);
  }
}
