/*
 * Builds VideoDetailInfoAdapter instances for Dagger from three providers: an ObservableList of
 * VideoDetailEntity, a Variable holding the active ThemeEntity, and a Context. The factory keeps
 * the providers and defers every lookup to get(), which forwards them to provideInstance. That
 * method resolves each provider and passes the values to the adapter constructor in the order
 * list, theme, context. Each get() call results in a new adapter.
 */
package com.quanoto.medikaynak.view.adapter.detail.video;

import android.content.Context;

import com.quanoto.medikaynak.common.theme.ThemeEntity;
import com.quanoto.medikaynak.model.entity.VideoDetailEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class VideoDetailInfoAdapter_Factory implements Factory<VideoDetailInfoAdapter> {
  private final Provider<ObservableList<VideoDetailEntity>> dataSetProvider;

  /**
   * The adapter receives the Variable object itself, not a ThemeEntity read out of it.
   */
  private final Provider<Variable<ThemeEntity>> activeThemeProvider;

  private final Provider<Context> contextProvider;

  public VideoDetailInfoAdapter_Factory(
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.activeThemeProvider = activeThemeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoDetailInfoAdapter get() {
    return provideInstance(dataSetProvider, activeThemeProvider, contextProvider);
  }

  public static VideoDetailInfoAdapter provideInstance(
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<Context> contextProvider) {
    // The providers are resolved left to right in this order, which has to match the adapter
    // constructor's parameters.
    return new VideoDetailInfoAdapter(
        dataSetProvider.get(),
       activeThemeProvider.get(),
       contextProvider.get()
    );
  }

  public static VideoDetailInfoAdapter_Factory create(
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<Context> contextProvider) {
    return new VideoDetailInfoAdapter_Factory(dataSetProvider, activeThemeProvider, contextProvider);
  }

  /**
   * Takes already-resolved values for callers outside the Provider path.
   */
  public static VideoDetailInfoAdapter newVideoDetailInfoAdapter(
      ObservableList<VideoDetailEntity> dataSet, Variable<ThemeEntity> activeTheme,
      Context context) {
    return new VideoDetailInfoAdapter(dataSet, activeTheme, context);
  }
}
