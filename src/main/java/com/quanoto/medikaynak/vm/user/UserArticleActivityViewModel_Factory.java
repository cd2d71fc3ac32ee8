/*
 * Creates UserArticleActivityViewModel objects for the injector by combining an article repository
 * with the user-article view. Providers are kept in final fields and resolved only inside
 * provideInstance, which get() calls. create() gives a factory for given providers, and
 * newUserArticleActivityViewModel is the direct path when both dependencies are already at hand.
 */
package com.quanoto.medikaynak.vm.user;

import com.quanoto.medikaynak.common.repo.ArticleRepository;
import com.quanoto.medikaynak.view.user.UserArticleActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserArticleActivityViewModel_Factory implements Factory<UserArticleActivityViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<UserArticleActivityView> viewProvider;

  public UserArticleActivityViewModel_Factory(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<UserArticleActivityView> viewProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserArticleActivityViewModel get() {
    return provideInstance(articleRepositoryProvider, viewProvider);
  }

  public static UserArticleActivityViewModel provideInstance(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<UserArticleActivityView> viewProvider) {
    // The article repository is resolved before the view; both results go straight to the
    // constructor.
    return new UserArticleActivityViewModel(articleRepositoryProvider.get(), viewProvider.get());
  }

  public static UserArticleActivityViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<UserArticleActivityView> viewProvider) {
    return new UserArticleActivityViewModel_Factory(articleRepositoryProvider, viewProvider);
  }

  public static UserArticleActivityViewModel newUserArticleActivityViewModel(
      ArticleRepository articleRepository, UserArticleActivityView view) {
    return new UserArticleActivityViewModel(articleRepository, view);
  }
}
