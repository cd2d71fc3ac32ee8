/*
 * Builds ProfileActivityViewModel objects for Dagger's Factory interface from a profile repository
 * and a profile activity view, both reached through providers.
 */
package com.quanoto.medikaynak.vm.profile;

import com.quanoto.medikaynak.common.repo.ProfileRepository;
import com.quanoto.medikaynak.view.profile.ProfileActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileActivityViewModel_Factory implements Factory<ProfileActivityViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileActivityView> viewProvider;

  public ProfileActivityViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileActivityView> viewProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Every call goes through provideInstance, so no view model is cached here and each get()
   * returns a new object.
   */
  @Override
  public ProfileActivityViewModel get() {
    return provideInstance(profileRepositoryProvider, viewProvider);
  }

  public static ProfileActivityViewModel provideInstance(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileActivityView> viewProvider) {
    return new ProfileActivityViewModel(profileRepositoryProvider.get(), viewProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public static ProfileActivityViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileActivityView> viewProvider) {
    return new ProfileActivityViewModel_Factory(profileRepositoryProvider, viewProvider);
  }

  /**
   * Bypasses providers for callers that already hold the repository and view; the arguments reach
   * the constructor unchanged.
   */
  public static ProfileActivityViewModel newProfileActivityViewModel(
      ProfileRepository profileRepository, ProfileActivityView view) {
    return new ProfileActivityViewModel(profileRepository, view);
  }
}
