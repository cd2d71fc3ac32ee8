/*
 * Builds ContentFragmentViewModel instances for Dagger from a single ContentFragmentView provider.
 * get() delegates to provideInstance, which asks the provider for the view each time and calls the
 * constructor. Every get() call therefore creates a new view model.
 */
package com.quanoto.medikaynak.vm;

import com.quanoto.medikaynak.view.ContentFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFragmentViewModel_Factory implements Factory<ContentFragmentViewModel> {
  private final Provider<ContentFragmentView> viewProvider;

  public ContentFragmentViewModel_Factory(Provider<ContentFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ContentFragmentViewModel get() {
    return provideInstance(viewProvider);
  }

  public static ContentFragmentViewModel provideInstance(
      Provider<ContentFragmentView> viewProvider) {
    return new ContentFragmentViewModel(viewProvider.get());
  }

  /**
   * Wraps the given provider in a new factory. Nothing is resolved until get() is called.
   */
  public static ContentFragmentViewModel_Factory create(
      Provider<ContentFragmentView> viewProvider) {
    return new ContentFragmentViewModel_Factory(viewProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the view.
   */
  public static ContentFragmentViewModel newContentFragmentViewModel(ContentFragmentView view) {
    return new ContentFragmentViewModel(view);
  }
}
