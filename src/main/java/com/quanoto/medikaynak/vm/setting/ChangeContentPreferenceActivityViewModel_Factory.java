/*
 * Creates ChangeContentPreferenceActivityViewModel objects by pairing an account repository with a
 * content-preference view. The constructor and create only keep the two providers. get calls
 * provideInstance, which pulls one value from each provider and passes them to the constructor,
 * repository first and view second. newChangeContentPreferenceActivityViewModel is the direct
 * route when both objects are already resolved.
 */
package com.quanoto.medikaynak.vm.setting;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.setting.ChangeContentPreferenceActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeContentPreferenceActivityViewModel_Factory implements Factory<ChangeContentPreferenceActivityViewModel> {
  /**
   * Holds the provider rather than its value, so the lookup is deferred and each get sees whatever
   * the provider returns at that moment.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ChangeContentPreferenceActivityView> viewProvider;

  public ChangeContentPreferenceActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangeContentPreferenceActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChangeContentPreferenceActivityViewModel get() {
    // There is no caching, so two calls to get yield two distinct view models.
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static ChangeContentPreferenceActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangeContentPreferenceActivityView> viewProvider) {
    return new ChangeContentPreferenceActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static ChangeContentPreferenceActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ChangeContentPreferenceActivityView> viewProvider) {
    return new ChangeContentPreferenceActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static ChangeContentPreferenceActivityViewModel newChangeContentPreferenceActivityViewModel(
      AccountRepository accountRepository, ChangeContentPreferenceActivityView view) {
    // Takes both objects as given and does no provider lookup at all.
    return new ChangeContentPreferenceActivityViewModel(accountRepository, view);
  }
}
