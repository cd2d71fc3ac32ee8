/*
 * Creates PodcastPlaylistActivityViewModel instances on demand from a view provider and a
 * MedipodRepository provider. The factory holds only the providers, so each get() call reads both
 * through the static provideInstance and builds a new view model, with the view as first argument
 * and the repository second.
 */
package com.quanoto.medikaynak.vm.detail.podcast;

import com.quanoto.medikaynak.common.repo.MedipodRepository;
import com.quanoto.medikaynak.view.detail.podcast.PodcastPlaylistActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link PodcastPlaylistActivityViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider)}.
 */
public final class PodcastPlaylistActivityViewModel_Factory implements Factory<PodcastPlaylistActivityViewModel> {
  private final Provider<PodcastPlaylistActivityView> viewProvider;

  private final Provider<MedipodRepository> medipodRepositoryProvider;

  /**
   * Construction does no lookups, so it never fails on a provider's behalf.
   */
  public PodcastPlaylistActivityViewModel_Factory(
      Provider<PodcastPlaylistActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.medipodRepositoryProvider = medipodRepositoryProvider;
  }

  @Override
  public PodcastPlaylistActivityViewModel get() {
    // This class never reuses an instance, and sharing of the view or repository across calls is
    // up to the providers.
    return provideInstance(viewProvider, medipodRepositoryProvider);
  }

  public static PodcastPlaylistActivityViewModel provideInstance(
      Provider<PodcastPlaylistActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    return new PodcastPlaylistActivityViewModel(viewProvider.get(), medipodRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, for callers that prefer a static entry point.
   */
  public static PodcastPlaylistActivityViewModel_Factory create(
      Provider<PodcastPlaylistActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    return new PodcastPlaylistActivityViewModel_Factory(viewProvider, medipodRepositoryProvider);
  }

  public static PodcastPlaylistActivityViewModel newPodcastPlaylistActivityViewModel(
      PodcastPlaylistActivityView view, MedipodRepository medipodRepository) {
    return new PodcastPlaylistActivityViewModel(view, medipodRepository);
  }
}
