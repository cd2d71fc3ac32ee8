/*
 * Creates MediaActivityViewModel objects for Dagger's Factory interface, pairing a media
 * repository with a media activity view.
 */
package com.quanoto.medikaynak.vm.profile;

import com.quanoto.medikaynak.common.repo.MediaRepository;
import com.quanoto.medikaynak.view.profile.MediaActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaActivityViewModel_Factory implements Factory<MediaActivityViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<MediaActivityView> viewProvider;

  public MediaActivityViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<MediaActivityView> viewProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MediaActivityViewModel get() {
    // Delegates to the static provideInstance, so the instance path and the static path build the
    // view model the same way.
    return provideInstance(mediaRepositoryProvider, viewProvider);
  }

  public static MediaActivityViewModel provideInstance(
      Provider<MediaRepository> mediaRepositoryProvider, Provider<MediaActivityView> viewProvider) {
    // Both providers are resolved on every call, repository before view. No instance is cached in
    // this class, so each call returns a new view model.
    return new MediaActivityViewModel(mediaRepositoryProvider.get(), viewProvider.get());
  }

  public static MediaActivityViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider, Provider<MediaActivityView> viewProvider) {
    return new MediaActivityViewModel_Factory(mediaRepositoryProvider, viewProvider);
  }

  public static MediaActivityViewModel newMediaActivityViewModel(MediaRepository mediaRepository,
      MediaActivityView view) {
    return new MediaActivityViewModel(mediaRepository, view);
  }
}
