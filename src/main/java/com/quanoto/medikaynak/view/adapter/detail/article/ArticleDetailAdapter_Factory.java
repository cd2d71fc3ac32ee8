/*
 * Builds ArticleDetailAdapter instances from seven providers: an ExoPlayer
 * ExtractorMediaSource.Factory and DefaultTrackSelector, a Variable holding the active UserEntity,
 * a PodcastPlayerManager, a Variable holding the active ThemeEntity, an observable list of
 * ArticleDetailEntity items, and a Context. get hands all seven to the static provideInstance,
 * which resolves each one per call and passes the values positionally to the constructor. create
 * only captures providers, and newArticleDetailAdapter takes resolved values in the same
 * positional order.
 */
package com.quanoto.medikaynak.view.adapter.detail.article;

import android.content.Context;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.theme.ThemeEntity;
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class ArticleDetailAdapter_Factory implements Factory<ArticleDetailAdapter> {
  /**
   * Provides the ExoPlayer media source factory, which is passed first to the adapter constructor.
   */
  private final Provider<ExtractorMediaSource.Factory> factoryProvider;

  private final Provider<DefaultTrackSelector> defaultTrackSelectorProvider;

  /**
   * Supplies the Variable for the active user; the adapter receives the Variable itself, not the
   * UserEntity it holds.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * As with the user, the adapter gets the Variable wrapper for the theme rather than a single
   * ThemeEntity value.
   */
  private final Provider<Variable<ThemeEntity>> activeThemeProvider;

  private final Provider<ObservableList<ArticleDetailEntity>> dataSetProvider;

  private final Provider<Context> contextProvider;

  public ArticleDetailAdapter_Factory(
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<ObservableList<ArticleDetailEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    this.factoryProvider = factoryProvider;
    this.defaultTrackSelectorProvider = defaultTrackSelectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
    this.activeThemeProvider = activeThemeProvider;
    this.dataSetProvider = dataSetProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleDetailAdapter get() {
    // Argument order mirrors provideInstance's parameters, and the generic type differs in every
    // slot, so swapping any two fails to compile.
    return provideInstance(factoryProvider, defaultTrackSelectorProvider, activeUserProvider, podcastPlayerManagerProvider, activeThemeProvider, dataSetProvider, contextProvider);
  }

  public static ArticleDetailAdapter provideInstance(
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<ObservableList<ArticleDetailEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    // Java evaluates these get calls left to right, so providers are resolved in declaration
    // order, from the media source factory to the Context; a provider with side effects sees that
    // order on every call.
    return new ArticleDetailAdapter(factoryProvider.get(), defaultTrackSelectorProvider.get(), activeUserProvider.get(), podcastPlayerManagerProvider.get(), activeThemeProvider.get(), dataSetProvider.get(), contextProvider.get());
  }

  public static ArticleDetailAdapter_Factory create(
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<ObservableList<ArticleDetailEntity>> dataSetProvider,
      Provider<Context> contextProvider) {
    return new ArticleDetailAdapter_Factory(factoryProvider, defaultTrackSelectorProvider, activeUserProvider, podcastPlayerManagerProvider, activeThemeProvider, dataSetProvider, contextProvider);
  }

  public static ArticleDetailAdapter newArticleDetailAdapter(
      ExtractorMediaSource.Factory factory, DefaultTrackSelector defaultTrackSelector,
      Variable<UserEntity> activeUser, PodcastPlayerManager podcastPlayerManager,
      Variable<ThemeEntity> activeTheme, ObservableList<ArticleDetailEntity> dataSet,
      Context context) {
    // Bypasses providers, so callers must pass the seven values in constructor order.
    return new ArticleDetailAdapter(factory, defaultTrackSelector, activeUser, podcastPlayerManager, activeTheme, dataSet, context);
  }
}
