/*
 * Creates GalleryActivityViewModel instances from a single GalleryActivityView obtained through a
 * provider. The provider is stored at construction and resolved on every get via provideInstance,
 * so each call returns a newly built view model.
 */
package com.quanoto.medikaynak.vm.detail.article;

import com.quanoto.medikaynak.view.detail.article.GalleryActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryActivityViewModel_Factory implements Factory<GalleryActivityViewModel> {
  private final Provider<GalleryActivityView> viewProvider;

  public GalleryActivityViewModel_Factory(Provider<GalleryActivityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GalleryActivityViewModel get() {
    return provideInstance(viewProvider);
  }

  public static GalleryActivityViewModel provideInstance(
      Provider<GalleryActivityView> viewProvider) {
    return new GalleryActivityViewModel(viewProvider.get());
  }

  public static GalleryActivityViewModel_Factory create(
      Provider<GalleryActivityView> viewProvider) {
    return new GalleryActivityViewModel_Factory(viewProvider);
  }

  /**
   * Skips the provider for callers already holding the view, and is equivalent to provideInstance
   * after resolution.
   */
  public static GalleryActivityViewModel newGalleryActivityViewModel(GalleryActivityView view) {
    return new GalleryActivityViewModel(view);
  }
}
