/*
 * Builds PodcastCategoryActivityViewModel objects, holding a provider for the view and one for a
 * MedipodRepository rather than the objects themselves. Every get() goes through the static
 * provideInstance, which reads both providers and hands the results to the constructor, view
 * first.
 */
package com.quanoto.medikaynak.vm.detail.podcast;

import com.quanoto.medikaynak.common.repo.MedipodRepository;
import com.quanoto.medikaynak.view.detail.podcast.PodcastCategoryActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * An instance of {@link PodcastCategoryActivityViewModel} is created by Dagger and retrieved via {@link
 * #provideInstance(Provider,Provider)}.
 */
public final class PodcastCategoryActivityViewModel_Factory implements Factory<PodcastCategoryActivityViewModel> {
  private final Provider<PodcastCategoryActivityView> viewProvider;

  private final Provider<MedipodRepository> medipodRepositoryProvider;

  /**
   * The providers are only stored and nothing is resolved until get() runs, so a null provider
   * fails at that point with a NullPointerException, not here.
   */
  public PodcastCategoryActivityViewModel_Factory(
      Provider<PodcastCategoryActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.medipodRepositoryProvider = medipodRepositoryProvider;
  }

  @Override
  public PodcastCategoryActivityViewModel get() {
    return provideInstance(viewProvider, medipodRepositoryProvider);
  }

  public static PodcastCategoryActivityViewModel provideInstance(
      Provider<PodcastCategoryActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    // The view is read from its provider before the repository, matching the constructor's
    // parameter order.
    return new PodcastCategoryActivityViewModel(viewProvider.get(), medipodRepositoryProvider.get());
  }

  public static PodcastCategoryActivityViewModel_Factory create(
      Provider<PodcastCategoryActivityView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    return new PodcastCategoryActivityViewModel_Factory(viewProvider, medipodRepositoryProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold both objects.
   */
  public static PodcastCategoryActivityViewModel newPodcastCategoryActivityViewModel(
      PodcastCategoryActivityView view, MedipodRepository medipodRepository) {
    return new PodcastCategoryActivityViewModel(view, medipodRepository);
  }
}
