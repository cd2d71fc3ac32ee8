/*
 * Supplies VideoDetailPlaylistAdapter instances to Dagger, using the same three dependency kinds
 * as the info adapter factory in this package: a list of VideoDetailEntity, a Variable carrying
 * the active ThemeEntity, and a Context. Providers are captured at construction and consulted only
 * when get() runs. provideInstance then reads each provider once and constructs a new adapter, so
 * this class never hands out a shared instance.
 */
package com.quanoto.medikaynak.view.adapter.detail.video;

import android.content.Context;

import com.quanoto.medikaynak.common.theme.ThemeEntity;
import com.quanoto.medikaynak.model.entity.VideoDetailEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class VideoDetailPlaylistAdapter_Factory implements Factory<VideoDetailPlaylistAdapter> {
  private final Provider<ObservableList<VideoDetailEntity>> dataSetProvider;

  /**
   * The theme dependency is passed on as the Variable wrapper rather than as a ThemeEntity taken
   * from it.
   */
  private final Provider<Variable<ThemeEntity>> activeThemeProvider;

  private final Provider<Context> contextProvider;

  public VideoDetailPlaylistAdapter_Factory(
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.activeThemeProvider = activeThemeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoDetailPlaylistAdapter get() {
    return provideInstance(dataSetProvider, activeThemeProvider, contextProvider);
  }

  public static VideoDetailPlaylistAdapter provideInstance(
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<Context> contextProvider) {
    // The providers are read in list, theme, context order, matching the constructor parameters.
    return new VideoDetailPlaylistAdapter(
        dataSetProvider.get(),
       activeThemeProvider.get(),
       contextProvider.get()
    );
  }

  /**
   * Wraps the three providers in a factory, equivalent to calling the constructor directly.
   */
  public static VideoDetailPlaylistAdapter_Factory create(
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<Context> contextProvider) {
    return new VideoDetailPlaylistAdapter_Factory(dataSetProvider, activeThemeProvider, contextProvider);
  }

  /**
   * Direct construction from resolved values, with no provider lookups.
   */
  public static VideoDetailPlaylistAdapter newVideoDetailPlaylistAdapter(
      ObservableList<VideoDetailEntity> dataSet, Variable<ThemeEntity> activeTheme,
      Context context) {
    return new VideoDetailPlaylistAdapter(dataSet, activeTheme, context);
  }
}
