/*
 * Supplies MediaSelectionActivityViewModel objects through Dagger's Factory interface from a
 * profile repository provider and a media selection view provider. create only wraps the
 * providers, and get() resolves them through provideInstance. newMediaSelectionActivityViewModel
 * builds the view model from instances passed in directly.
 */
package com.quanoto.medikaynak.vm.profile;

import com.quanoto.medikaynak.common.repo.ProfileRepository;
import com.quanoto.medikaynak.view.profile.MediaSelectionActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSelectionActivityViewModel_Factory implements Factory<MediaSelectionActivityViewModel> {
  /**
   * Both provider fields are final and assigned once in the constructor, which performs no null
   * checks on them.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<MediaSelectionActivityView> viewProvider;

  public MediaSelectionActivityViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MediaSelectionActivityView> viewProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MediaSelectionActivityViewModel get() {
    return provideInstance(profileRepositoryProvider, viewProvider);
  }

  public static MediaSelectionActivityViewModel provideInstance(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MediaSelectionActivityView> viewProvider) {
    // Each call asks the profile repository provider, then the view provider, and constructs a new
    // view model from the results.
    return new MediaSelectionActivityViewModel(profileRepositoryProvider.get(), viewProvider.get());
  }

  public static MediaSelectionActivityViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MediaSelectionActivityView> viewProvider) {
    return new MediaSelectionActivityViewModel_Factory(profileRepositoryProvider, viewProvider);
  }

  public static MediaSelectionActivityViewModel newMediaSelectionActivityViewModel(
      ProfileRepository profileRepository, MediaSelectionActivityView view) {
    return new MediaSelectionActivityViewModel(profileRepository, view);
  }
}
