/*
 * Supplies VideoDetailPlaylistFragmentViewModel instances under Dagger's Factory contract. A
 * single view provider is stored by the constructor or by create. get passes it to
 * provideInstance, which resolves it and builds the view model.
 * newVideoDetailPlaylistFragmentViewModel accepts an already-resolved view.
 */
package com.quanoto.medikaynak.vm.detail.video;

import com.quanoto.medikaynak.view.detail.video.VideoDetailPlaylistFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailPlaylistFragmentViewModel_Factory implements Factory<VideoDetailPlaylistFragmentViewModel> {
  private final Provider<VideoDetailPlaylistFragmentView> viewProvider;

  public VideoDetailPlaylistFragmentViewModel_Factory(
      Provider<VideoDetailPlaylistFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoDetailPlaylistFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static VideoDetailPlaylistFragmentViewModel provideInstance(
      Provider<VideoDetailPlaylistFragmentView> viewProvider) {
    // The view provider is consulted on every call, and new runs each time, so no view model
    // instance is shared between calls.
    return new VideoDetailPlaylistFragmentViewModel(viewProvider.get());
  }

  public static VideoDetailPlaylistFragmentViewModel_Factory create(
      Provider<VideoDetailPlaylistFragmentView> viewProvider) {
    return new VideoDetailPlaylistFragmentViewModel_Factory(viewProvider);
  }

  public static VideoDetailPlaylistFragmentViewModel newVideoDetailPlaylistFragmentViewModel(
      VideoDetailPlaylistFragmentView view) {
    return new VideoDetailPlaylistFragmentViewModel(view);
  }
}
