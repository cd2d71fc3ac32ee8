/*
 * Builds CreateContentTagsActivityViewModel objects for dependency injection from an account
 * repository and a content-tags view. get() passes both stored providers to the static
 * provideInstance, which reads each provider and hands the results to the constructor. create()
 * wraps providers in a factory for later use, while newCreateContentTagsActivityViewModel skips
 * providers and takes ready instances.
 */
package com.quanoto.medikaynak.vm.sign.up;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.sign.up.CreateContentTagsActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateContentTagsActivityViewModel_Factory implements Factory<CreateContentTagsActivityViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CreateContentTagsActivityView> viewProvider;

  public CreateContentTagsActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreateContentTagsActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateContentTagsActivityViewModel get() {
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static CreateContentTagsActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreateContentTagsActivityView> viewProvider) {
    // The repository provider is read before the view provider, and an exception from either
    // leaves no view model built.
    return new CreateContentTagsActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static CreateContentTagsActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreateContentTagsActivityView> viewProvider) {
    return new CreateContentTagsActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static CreateContentTagsActivityViewModel newCreateContentTagsActivityViewModel(
      AccountRepository accountRepository, CreateContentTagsActivityView view) {
    return new CreateContentTagsActivityViewModel(accountRepository, view);
  }
}
