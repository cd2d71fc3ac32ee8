/*
 * Produces PodcastGroupActivityViewModel instances from two providers, one for the view and one
 * for a MedipodRepository, which are stored at construction and read only when an instance is
 * requested. get() delegates to the static provideInstance, and create offers a static route to
 * the same constructor.
 */
package com.quanoto.medikaynak.vm.detail.podcast;

import com.quanoto.medikaynak.common.repo.MedipodRepository;
import com.quanoto.medikaynak.view.detail.podcast.PodcastGroupActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link PodcastGroupActivityViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider)}.
 */
public final class PodcastGroupActivityViewModel_Factory implements Factory<PodcastGroupActivityViewModel> {
  private final Provider<PodcastGroupActivityView> viewProvider;

  private final Provider<MedipodRepository> medipodRepositoryProvider;

  /**
   * Only stores references, and nothing is fetched here.
   */
  public PodcastGroupActivityViewModel_Factory(Provider<PodcastGroupActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.medipodRepositoryProvider = medipodRepositoryProvider;
  }

  @Override
  public PodcastGroupActivityViewModel get() {
    // Builds a new view model on every call.
    return provideInstance(viewProvider, medipodRepositoryProvider);
  }

  public static PodcastGroupActivityViewModel provideInstance(
      Provider<PodcastGroupActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    // The view is fetched before the repository, because Java evaluates constructor arguments left
    // to right.
    return new PodcastGroupActivityViewModel(viewProvider.get(), medipodRepositoryProvider.get());
  }

  public static PodcastGroupActivityViewModel_Factory create(
      Provider<PodcastGroupActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    return new PodcastGroupActivityViewModel_Factory(viewProvider, medipodRepositoryProvider);
  }

  /**
   * Bypasses the providers when both objects are already at hand.
   */
  public static PodcastGroupActivityViewModel newPodcastGroupActivityViewModel(
      PodcastGroupActivityView view, MedipodRepository medipodRepository) {
    return new PodcastGroupActivityViewModel(view, medipodRepository);
  }
}
