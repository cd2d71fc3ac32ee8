/*
 * Supplies ArticleFragmentViewModel objects by pairing an ArticleRepository with an
 * ArticleFragmentView. The providers are held unresolved until get, which delegates to the static
 * provideInstance. newArticleFragmentViewModel skips the providers for callers that already hold
 * both instances.
 */
package com.quanoto.medikaynak.vm.article;

import com.quanoto.medikaynak.common.repo.ArticleRepository;
import com.quanoto.medikaynak.view.article.ArticleFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleFragmentViewModel_Factory implements Factory<ArticleFragmentViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<ArticleFragmentView> viewProvider;

  /**
   * Neither provider is checked here, so a null provider only shows up as a NullPointerException
   * when get later calls it.
   */
  public ArticleFragmentViewModel_Factory(Provider<ArticleRepository> articleRepositoryProvider,
      Provider<ArticleFragmentView> viewProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ArticleFragmentViewModel get() {
    return provideInstance(articleRepositoryProvider, viewProvider);
  }

  public static ArticleFragmentViewModel provideInstance(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<ArticleFragmentView> viewProvider) {
    // Java evaluates arguments left to right, so the repository is resolved before the view.
    return new ArticleFragmentViewModel(articleRepositoryProvider.get(), viewProvider.get());
  }

  public static ArticleFragmentViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<ArticleFragmentView> viewProvider) {
    return new ArticleFragmentViewModel_Factory(articleRepositoryProvider, viewProvider);
  }

  public static ArticleFragmentViewModel newArticleFragmentViewModel(
      ArticleRepository articleRepository, ArticleFragmentView view) {
    return new ArticleFragmentViewModel(articleRepository, view);
  }
}
