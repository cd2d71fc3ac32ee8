/*
 * Supplies GalleryFragmentViewModel objects whose only input is a GalleryFragmentView. get defers
 * to the static provideInstance, which asks the stored provider for the view at call time and
 * wraps it in a fresh view model, so no instance is cached here.
 */
package com.quanoto.medikaynak.vm.detail.article;

import com.quanoto.medikaynak.view.detail.article.GalleryFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryFragmentViewModel_Factory implements Factory<GalleryFragmentViewModel> {
  private final Provider<GalleryFragmentView> viewProvider;

  /**
   * The provider is kept as given, with no null check; a null provider fails only when get is
   * called.
   */
  public GalleryFragmentViewModel_Factory(Provider<GalleryFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GalleryFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static GalleryFragmentViewModel provideInstance(
      Provider<GalleryFragmentView> viewProvider) {
    return new GalleryFragmentViewModel(viewProvider.get());
  }

  public static GalleryFragmentViewModel_Factory create(
      Provider<GalleryFragmentView> viewProvider) {
    return new GalleryFragmentViewModel_Factory(viewProvider);
  }

  public static GalleryFragmentViewModel newGalleryFragmentViewModel(GalleryFragmentView view) {
    return new GalleryFragmentViewModel(view);
  }
}
