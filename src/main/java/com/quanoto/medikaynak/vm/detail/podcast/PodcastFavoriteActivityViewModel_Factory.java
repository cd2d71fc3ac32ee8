/*
 * Supplies PodcastFavoriteActivityViewModel instances from stored providers of the view and a
 * MedipodRepository. The instance method get() forwards to the static provideInstance, which
 * resolves each provider once per call and passes the view, then the repository, to the
 * constructor.
 */
package com.quanoto.medikaynak.vm.detail.podcast;

import com.quanoto.medikaynak.common.repo.MedipodRepository;
import com.quanoto.medikaynak.view.detail.podcast.PodcastFavoriteActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link PodcastFavoriteActivityViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider)}.
 */
public final class PodcastFavoriteActivityViewModel_Factory implements Factory<PodcastFavoriteActivityViewModel> {
  /**
   * Held unresolved, so each get() asks it afresh.
   */
  private final Provider<PodcastFavoriteActivityView> viewProvider;

  private final Provider<MedipodRepository> medipodRepositoryProvider;

  public PodcastFavoriteActivityViewModel_Factory(
      Provider<PodcastFavoriteActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.medipodRepositoryProvider = medipodRepositoryProvider;
  }

  @Override
  public PodcastFavoriteActivityViewModel get() {
    // No instance is cached, so two calls give two distinct view models.
    return provideInstance(viewProvider, medipodRepositoryProvider);
  }

  public static PodcastFavoriteActivityViewModel provideInstance(
      Provider<PodcastFavoriteActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    // The view provider is read first, and a provider that throws aborts construction before the
    // view model exists.
    return new PodcastFavoriteActivityViewModel(viewProvider.get(), medipodRepositoryProvider.get());
  }

  public static PodcastFavoriteActivityViewModel_Factory create(
      Provider<PodcastFavoriteActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    return new PodcastFavoriteActivityViewModel_Factory(viewProvider, medipodRepositoryProvider);
  }

  /**
   * For callers that already hold both dependencies, so nothing is looked up.
   */
  public static PodcastFavoriteActivityViewModel newPodcastFavoriteActivityViewModel(
      PodcastFavoriteActivityView view, MedipodRepository medipodRepository) {
    return new PodcastFavoriteActivityViewModel(view, medipodRepository);
  }
}
