/*
 * Builds UserVideoActivityViewModel objects for dependency injection from a video repository and
 * the user-video view. The two providers are held in final fields and resolved only when get()
 * calls provideInstance. create() is the static way to obtain the factory, and
 * newUserVideoActivityViewModel builds from resolved dependencies directly.
 */
package com.quanoto.medikaynak.vm.user;

import com.quanoto.medikaynak.common.repo.VideoRepository;
import com.quanoto.medikaynak.view.user.UserVideoActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVideoActivityViewModel_Factory implements Factory<UserVideoActivityViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<UserVideoActivityView> viewProvider;

  public UserVideoActivityViewModel_Factory(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserVideoActivityView> viewProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserVideoActivityViewModel get() {
    return provideInstance(videoRepositoryProvider, viewProvider);
  }

  public static UserVideoActivityViewModel provideInstance(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserVideoActivityView> viewProvider) {
    // The repository provider is read first, then the view provider, matching the constructor's
    // parameter order.
    return new UserVideoActivityViewModel(videoRepositoryProvider.get(), viewProvider.get());
  }

  public static UserVideoActivityViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserVideoActivityView> viewProvider) {
    return new UserVideoActivityViewModel_Factory(videoRepositoryProvider, viewProvider);
  }

  public static UserVideoActivityViewModel newUserVideoActivityViewModel(
      VideoRepository videoRepository, UserVideoActivityView view) {
    return new UserVideoActivityViewModel(videoRepository, view);
  }
}
