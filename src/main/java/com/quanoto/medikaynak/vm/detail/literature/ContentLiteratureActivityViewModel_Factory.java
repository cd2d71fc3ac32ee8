/*
 * Builds ContentLiteratureActivityViewModel objects from a literature repository provider and a
 * content view provider. The constructor and create keep the providers unresolved. get() delegates
 * to provideInstance, which pulls the repository and then the view and constructs a new view model
 * on every call. newContentLiteratureActivityViewModel builds the same object from ready
 * instances, bypassing the providers.
 */
package com.quanoto.medikaynak.vm.detail.literature;

import com.quanoto.medikaynak.common.repo.LiteratureRepository;
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLiteratureActivityViewModel_Factory implements Factory<ContentLiteratureActivityViewModel> {
  /**
   * Held unresolved and queried once per get() call, before the view provider.
   */
  private final Provider<LiteratureRepository> literatureRepositoryProvider;

  private final Provider<ContentLiteratureActivityView> viewProvider;

  public ContentLiteratureActivityViewModel_Factory(
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<ContentLiteratureActivityView> viewProvider) {
    this.literatureRepositoryProvider = literatureRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ContentLiteratureActivityViewModel get() {
    return provideInstance(literatureRepositoryProvider, viewProvider);
  }

  public static ContentLiteratureActivityViewModel provideInstance(
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<ContentLiteratureActivityView> viewProvider) {
    return new ContentLiteratureActivityViewModel(literatureRepositoryProvider.get(), viewProvider.get());
  }

  public static ContentLiteratureActivityViewModel_Factory create(
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<ContentLiteratureActivityView> viewProvider) {
    return new ContentLiteratureActivityViewModel_Factory(literatureRepositoryProvider, viewProvider);
  }

  /**
   * Neither argument is checked, so whatever the caller passes, including null, goes straight to
   * the view model constructor.
   */
  public static ContentLiteratureActivityViewModel newContentLiteratureActivityViewModel(
      LiteratureRepository literatureRepository, ContentLiteratureActivityView view) {
    return new ContentLiteratureActivityViewModel(literatureRepository, view);
  }
}
