/*
 * Creates EmailOtpActivityViewModel instances from an account repository and an email-OTP view.
 * Both dependencies are stored as providers and resolved only when get runs provideInstance, which
 * calls one and then the other before the constructor. create only wraps the providers, and
 * newEmailOtpActivityViewModel takes the two objects directly.
 */
package com.quanoto.medikaynak.vm.sign.in;

import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.view.sign.in.EmailOtpActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailOtpActivityViewModel_Factory implements Factory<EmailOtpActivityViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Asked for its view only after the repository provider has answered.
   */
  private final Provider<EmailOtpActivityView> viewProvider;

  public EmailOtpActivityViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<EmailOtpActivityView> viewProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EmailOtpActivityViewModel get() {
    // Nothing is cached, so every call resolves both providers again.
    return provideInstance(accountRepositoryProvider, viewProvider);
  }

  public static EmailOtpActivityViewModel provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EmailOtpActivityView> viewProvider) {
    // If either provider throws, no view model is built and the exception propagates to the caller
    // of get.
    return new EmailOtpActivityViewModel(accountRepositoryProvider.get(), viewProvider.get());
  }

  public static EmailOtpActivityViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EmailOtpActivityView> viewProvider) {
    return new EmailOtpActivityViewModel_Factory(accountRepositoryProvider, viewProvider);
  }

  public static EmailOtpActivityViewModel newEmailOtpActivityViewModel(
      AccountRepository accountRepository, EmailOtpActivityView view) {
    return new EmailOtpActivityViewModel(accountRepository, view);
  }
}
