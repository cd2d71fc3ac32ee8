/*
 * Creates PodcastPlayerFragmentViewModel objects for Dagger from a PodcastPlayerFragmentView
 * provider and a MedipodRepository provider. Unlike the MedipodFragmentViewModel factory, the view
 * comes first in every signature here, matching the view model's constructor order. Because the
 * two types differ, swapping the arguments would not compile.
 */
package com.quanoto.medikaynak.vm.medipod;

import com.quanoto.medikaynak.common.repo.MedipodRepository;
import com.quanoto.medikaynak.view.medipod.PodcastPlayerFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastPlayerFragmentViewModel_Factory implements Factory<PodcastPlayerFragmentViewModel> {
  private final Provider<PodcastPlayerFragmentView> viewProvider;

  private final Provider<MedipodRepository> medipodRepositoryProvider;

  public PodcastPlayerFragmentViewModel_Factory(Provider<PodcastPlayerFragmentView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.medipodRepositoryProvider = medipodRepositoryProvider;
  }

  @Override
  public PodcastPlayerFragmentViewModel get() {
    return provideInstance(viewProvider, medipodRepositoryProvider);
  }

  public static PodcastPlayerFragmentViewModel provideInstance(
      Provider<PodcastPlayerFragmentView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    // The view provider is asked before the repository provider, and each call produces a new view
    // model.
    return new PodcastPlayerFragmentViewModel(viewProvider.get(), medipodRepositoryProvider.get());
  }

  public static PodcastPlayerFragmentViewModel_Factory create(
      Provider<PodcastPlayerFragmentView> viewProvider,
      Provider<MedipodRepository> medipodRepositoryProvider) {
    // Only stores the providers; neither is called until get().
    return new PodcastPlayerFragmentViewModel_Factory(viewProvider, medipodRepositoryProvider);
  }

  public static PodcastPlayerFragmentViewModel newPodcastPlayerFragmentViewModel(
      PodcastPlayerFragmentView view, MedipodRepository medipodRepository) {
    return new PodcastPlayerFragmentViewModel(view, medipodRepository);
  }
}
