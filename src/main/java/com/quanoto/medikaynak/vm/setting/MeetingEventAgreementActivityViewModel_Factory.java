/*
 * Yields MeetingEventAgreementActivityViewModel objects assembled from an account repository and a
 * meeting-event agreement view. Providers for both are captured at construction and left untouched
 * until get. get defers to provideInstance to resolve them and invoke the constructor. The static
 * create mirrors the constructor, and newMeetingEventAgreementActivityViewModel accepts arguments
 * that are already resolved.
 */
package com.quanoto.medikaynak.vm.setting;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.setting.MeetingEventAgreementActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingEventAgreementActivityViewModel_Factory implements Factory<MeetingEventAgreementActivityViewModel> {
  /**
   * Stored as a provider so that the repository is fetched once per built instance, not when the
   * factory is set up.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MeetingEventAgreementActivityView> viewProvider;

  public MeetingEventAgreementActivityViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MeetingEventAgreementActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MeetingEventAgreementActivityViewModel get() {
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static MeetingEventAgreementActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MeetingEventAgreementActivityView> viewProvider) {
    // The repository is resolved before the view because Java evaluates arguments left to right,
    // and an exception from either provider aborts the build.
    return new MeetingEventAgreementActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static MeetingEventAgreementActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MeetingEventAgreementActivityView> viewProvider) {
    return new MeetingEventAgreementActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static MeetingEventAgreementActivityViewModel newMeetingEventAgreementActivityViewModel(
      AccountRepository accountRepository, MeetingEventAgreementActivityView view) {
    return new MeetingEventAgreementActivityViewModel(accountRepository, view);
  }
}
