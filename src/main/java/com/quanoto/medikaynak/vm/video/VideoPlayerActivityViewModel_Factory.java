/*
 * Supplies VideoPlayerActivityViewModel objects to the injector; unlike the other view models here
 * it needs only the video player view and no repository. get() forwards the single stored provider
 * to provideInstance, which resolves it and calls the constructor. create() and
 * newVideoPlayerActivityViewModel offer provider-based and instance-based construction.
 */
package com.quanoto.medikaynak.vm.video;

import com.quanoto.medikaynak.view.video.VideoPlayerActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerActivityViewModel_Factory implements Factory<VideoPlayerActivityViewModel> {
  private final Provider<VideoPlayerActivityView> viewProvider;

  public VideoPlayerActivityViewModel_Factory(Provider<VideoPlayerActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoPlayerActivityViewModel get() {
    return provideInstance(viewProvider);
  }

  public static VideoPlayerActivityViewModel provideInstance(
      Provider<VideoPlayerActivityView> viewProvider) {
    return new VideoPlayerActivityViewModel(viewProvider.get());
  }

  public static VideoPlayerActivityViewModel_Factory create(
      Provider<VideoPlayerActivityView> viewProvider) {
    return new VideoPlayerActivityViewModel_Factory(viewProvider);
  }

  public static VideoPlayerActivityViewModel newVideoPlayerActivityViewModel(
      VideoPlayerActivityView view) {
    return new VideoPlayerActivityViewModel(view);
  }
}
