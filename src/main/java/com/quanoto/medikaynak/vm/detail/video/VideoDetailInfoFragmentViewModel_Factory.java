/*
 * Supplies VideoDetailInfoFragmentViewModel instances under Dagger's Factory contract. The only
 * dependency is a provider for the view. get delegates to provideInstance, which resolves that
 * provider and constructs the view model. newVideoDetailInfoFragmentViewModel takes the view
 * directly.
 */
package com.quanoto.medikaynak.vm.detail.video;

import com.quanoto.medikaynak.view.detail.video.VideoDetailInfoFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailInfoFragmentViewModel_Factory implements Factory<VideoDetailInfoFragmentViewModel> {
  private final Provider<VideoDetailInfoFragmentView> viewProvider;

  public VideoDetailInfoFragmentViewModel_Factory(Provider<VideoDetailInfoFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoDetailInfoFragmentViewModel get() {
    // Every call yields a separate view model built around whatever the view provider returns at
    // that moment.
    return provideInstance(viewProvider);
  }

  public static VideoDetailInfoFragmentViewModel provideInstance(
      Provider<VideoDetailInfoFragmentView> viewProvider) {
    return new VideoDetailInfoFragmentViewModel(viewProvider.get());
  }

  public static VideoDetailInfoFragmentViewModel_Factory create(
      Provider<VideoDetailInfoFragmentView> viewProvider) {
    return new VideoDetailInfoFragmentViewModel_Factory(viewProvider);
  }

  public static VideoDetailInfoFragmentViewModel newVideoDetailInfoFragmentViewModel(
      VideoDetailInfoFragmentView view) {
    return new VideoDetailInfoFragmentViewModel(view);
  }
}
