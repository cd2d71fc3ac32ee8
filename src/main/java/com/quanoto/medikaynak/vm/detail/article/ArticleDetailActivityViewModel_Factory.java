/*
 * Assembles ArticleDetailActivityViewModel instances from an ArticleRepository, a
 * ResolveRepository, a LiteratureRepository, a MedipodRepository and an ArticleDetailActivityView.
 * All five arrive as providers and stay unresolved until get, which forwards them to
 * provideInstance. That method resolves them left to right in the listed order and passes the
 * results by position to the view model constructor. create keeps the providers for later, while
 * newArticleDetailActivityViewModel takes ready instances and skips resolution.
 */
package com.quanoto.medikaynak.vm.detail.article;

import com.quanoto.medikaynak.common.repo.ArticleRepository;
import com.quanoto.medikaynak.common.repo.LiteratureRepository;
import com.quanoto.medikaynak.common.repo.MedipodRepository;
import com.quanoto.medikaynak.common.repo.ResolveRepository;
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailActivityViewModel_Factory implements Factory<ArticleDetailActivityViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<ResolveRepository> resolveRepositoryProvider;

  private final Provider<LiteratureRepository> literatureRepositoryProvider;

  private final Provider<MedipodRepository> medipodRepositoryProvider;

  private final Provider<ArticleDetailActivityView> viewProvider;

  /**
   * This parameter order is the one used throughout the class. Adding or removing a dependency
   * means updating the fields, this constructor, get, provideInstance, create and
   * newArticleDetailActivityViewModel together.
   */
  public ArticleDetailActivityViewModel_Factory(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<MedipodRepository> medipodRepositoryProvider,
      Provider<ArticleDetailActivityView> viewProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.resolveRepositoryProvider = resolveRepositoryProvider;
    this.literatureRepositoryProvider = literatureRepositoryProvider;
    this.medipodRepositoryProvider = medipodRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Every call builds a new view model and queries all five providers again.
   */
  @Override
  public ArticleDetailActivityViewModel get() {
    return provideInstance(articleRepositoryProvider, resolveRepositoryProvider, literatureRepositoryProvider, medipodRepositoryProvider, viewProvider);
  }

  public static ArticleDetailActivityViewModel provideInstance(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<MedipodRepository> medipodRepositoryProvider,
      Provider<ArticleDetailActivityView> viewProvider) {
    // Argument order must line up with the view model constructor: the article, resolve,
    // literature and medipod repositories, then the view. The providers are resolved in that same
    // order.
    return new ArticleDetailActivityViewModel(articleRepositoryProvider.get(), resolveRepositoryProvider.get(), literatureRepositoryProvider.get(), medipodRepositoryProvider.get(), viewProvider.get());
  }

  public static ArticleDetailActivityViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<LiteratureRepository> literatureRepositoryProvider,
      Provider<MedipodRepository> medipodRepositoryProvider,
      Provider<ArticleDetailActivityView> viewProvider) {
    return new ArticleDetailActivityViewModel_Factory(articleRepositoryProvider, resolveRepositoryProvider, literatureRepositoryProvider, medipodRepositoryProvider, viewProvider);
  }

  /**
   * Callers passing instances directly must follow the same order as the constructor.
   */
  public static ArticleDetailActivityViewModel newArticleDetailActivityViewModel(
      ArticleRepository articleRepository, ResolveRepository resolveRepository,
      LiteratureRepository literatureRepository, MedipodRepository medipodRepository,
      ArticleDetailActivityView view) {
    return new ArticleDetailActivityViewModel(articleRepository, resolveRepository, literatureRepository, medipodRepository, view);
  }
}
