/*
 * Supplies PodcastPlayerManagerImp objects through Dagger's Factory interface. Each is built from
 * an ExoPlayer ExtractorMediaSource.Factory, a DefaultTrackSelector, an Android Context and a
 * Variable holding the active PodcastEntity. create() captures the four providers, and get()
 * resolves them and constructs a new manager on each call. newPodcastPlayerManagerImp builds one
 * from objects already resolved.
 */
package com.quanoto.medikaynak.common.manager;

import android.content.Context;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.quanoto.medikaynak.model.entity.PodcastEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class PodcastPlayerManagerImp_Factory implements Factory<PodcastPlayerManagerImp> {
  /**
   * ExtractorMediaSource.Factory is ExoPlayer's builder of media sources from URIs, and
   * DefaultTrackSelector picks a player's tracks. Both arrive from outside, so their configuration
   * is set wherever they are bound, not here.
   */
  private final Provider<ExtractorMediaSource.Factory> mediaSourceFactoryProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Like the other providers, this one is resolved once per get(), and the manager receives the
   * Variable object rather than a PodcastEntity read from it.
   */
  private final Provider<Variable<PodcastEntity>> activePodcastProvider;

  public PodcastPlayerManagerImp_Factory(
      Provider<ExtractorMediaSource.Factory> mediaSourceFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider, Provider<Context> contextProvider,
      Provider<Variable<PodcastEntity>> activePodcastProvider) {
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.contextProvider = contextProvider;
    this.activePodcastProvider = activePodcastProvider;
  }

  @Override
  public PodcastPlayerManagerImp get() {
    return provideInstance(mediaSourceFactoryProvider, trackSelectorProvider, contextProvider, activePodcastProvider);
  }

  public static PodcastPlayerManagerImp provideInstance(
      Provider<ExtractorMediaSource.Factory> mediaSourceFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider, Provider<Context> contextProvider,
      Provider<Variable<PodcastEntity>> activePodcastProvider) {
    // The argument order must match the constructor: media source factory, track selector,
    // context, then active podcast.
    return new PodcastPlayerManagerImp(mediaSourceFactoryProvider.get(), trackSelectorProvider.get(), contextProvider.get(), activePodcastProvider.get());
  }

  public static PodcastPlayerManagerImp_Factory create(
      Provider<ExtractorMediaSource.Factory> mediaSourceFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider, Provider<Context> contextProvider,
      Provider<Variable<PodcastEntity>> activePodcastProvider) {
    return new PodcastPlayerManagerImp_Factory(mediaSourceFactoryProvider, trackSelectorProvider, contextProvider, activePodcastProvider);
  }

  public static PodcastPlayerManagerImp newPodcastPlayerManagerImp(
      ExtractorMediaSource.Factory mediaSourceFactory, DefaultTrackSelector trackSelector,
      Context context, Variable<PodcastEntity> activePodcast) {
    return new PodcastPlayerManagerImp(mediaSourceFactory, trackSelector, context, activePodcast);
  }
}
