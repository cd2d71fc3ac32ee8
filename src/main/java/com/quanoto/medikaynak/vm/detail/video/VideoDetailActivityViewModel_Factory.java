/*
 * Supplies VideoDetailActivityViewModel instances under Dagger's Factory contract. It keeps three
 * providers: one for the video repository, one for the resolve repository, and one for the view.
 * get passes all three to provideInstance, which resolves each provider and calls the
 * three-argument constructor. create builds the factory from the same providers.
 * newVideoDetailActivityViewModel constructs from dependencies the caller has already resolved.
 */
package com.quanoto.medikaynak.vm.detail.video;

import com.quanoto.medikaynak.common.repo.ResolveRepository;
import com.quanoto.medikaynak.common.repo.VideoRepository;
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailActivityViewModel_Factory implements Factory<VideoDetailActivityViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ResolveRepository> resolveRepositoryProvider;

  private final Provider<VideoDetailActivityView> viewProvider;

  /**
   * Parameter order here, in provideInstance, in create and in the view model constructor is video
   * repository, resolve repository, view. Any reordering must change all of these together.
   */
  public VideoDetailActivityViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<VideoDetailActivityView> viewProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.resolveRepositoryProvider = resolveRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoDetailActivityViewModel get() {
    return provideInstance(videoRepositoryProvider, resolveRepositoryProvider, viewProvider);
  }

  public static VideoDetailActivityViewModel provideInstance(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<VideoDetailActivityView> viewProvider) {
    // Providers are queried left to right, so the order is video repository, then resolve
    // repository, then view. An exception from an earlier provider leaves the later ones
    // unqueried.
    return new VideoDetailActivityViewModel(videoRepositoryProvider.get(), resolveRepositoryProvider.get(), viewProvider.get());
  }

  public static VideoDetailActivityViewModel_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<VideoDetailActivityView> viewProvider) {
    return new VideoDetailActivityViewModel_Factory(videoRepositoryProvider, resolveRepositoryProvider, viewProvider);
  }

  public static VideoDetailActivityViewModel newVideoDetailActivityViewModel(
      VideoRepository videoRepository, ResolveRepository resolveRepository,
      VideoDetailActivityView view) {
    return new VideoDetailActivityViewModel(videoRepository, resolveRepository, view);
  }
}
