/*
 * Produces VideoFragmentViewModel objects for the injector from a video repository and the video
 * fragment view. get() passes the stored providers to provideInstance, which resolves each one and
 * calls the constructor. create() wraps given providers in a factory, and
 * newVideoFragmentViewModel skips providers entirely.
 */
package com.quanoto.medikaynak.vm.video;

import com.quanoto.medikaynak.common.repo.VideoRepository;
import com.quanoto.medikaynak.view.video.VideoFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoFragmentViewModel_Factory implements Factory<VideoFragmentViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<VideoFragmentView> viewProvider;

  public VideoFragmentViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<VideoFragmentView> viewProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoFragmentViewModel get() {
    return provideInstance(videoRepositoryProvider, viewProvider);
  }

  public static VideoFragmentViewModel provideInstance(
      Provider<VideoRepository> videoRepositoryProvider, Provider<VideoFragmentView> viewProvider) {
    // The repository is resolved before the view; a failure in either provider means no view model
    // is made.
    return new VideoFragmentViewModel(videoRepositoryProvider.get(), viewProvider.get());
  }

  public static VideoFragmentViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<VideoFragmentView> viewProvider) {
    return new VideoFragmentViewModel_Factory(videoRepositoryProvider, viewProvider);
  }

  public static VideoFragmentViewModel newVideoFragmentViewModel(VideoRepository videoRepository,
      VideoFragmentView view) {
    return new VideoFragmentViewModel(videoRepository, view);
  }
}
