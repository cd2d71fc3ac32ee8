/*
 * Fills a PodcastFavoriteActivity with its view model, support fragment injector, an
 * ObservableList of PodcastEntity, a PodcastFavoriteAdapter and a PodcastPlayerManager.
 * injectMembers pulls one value from each Provider kept at construction. The first two values go
 * through AbstractActivity_MembersInjector, and the other three go into the activity's fields in
 * the order data set, adapter, player manager. Static inject methods set each of those three
 * fields on its own.
 */
package com.quanoto.medikaynak.view.detail.podcast;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.model.entity.PodcastEntity;
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastFavoriteAdapter;
import com.quanoto.medikaynak.vm.detail.podcast.PodcastFavoriteActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastFavoriteActivity_MembersInjector implements MembersInjector<PodcastFavoriteActivity> {
  private final Provider<PodcastFavoriteActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<PodcastEntity>> dataSetProvider;

  private final Provider<PodcastFavoriteAdapter> podcastFavoriteAdapterProvider;

  /**
   * Whether activities share one PodcastPlayerManager or each get their own depends on the binding
   * behind this Provider, not on this class.
   */
  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  public PodcastFavoriteActivity_MembersInjector(
      Provider<PodcastFavoriteActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<PodcastEntity>> dataSetProvider,
      Provider<PodcastFavoriteAdapter> podcastFavoriteAdapterProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.podcastFavoriteAdapterProvider = podcastFavoriteAdapterProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<PodcastFavoriteActivity> create(
      Provider<PodcastFavoriteActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<PodcastEntity>> dataSetProvider,
      Provider<PodcastFavoriteAdapter> podcastFavoriteAdapterProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new PodcastFavoriteActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, podcastFavoriteAdapterProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(PodcastFavoriteActivity instance) {
    // injectMembers must run before the activity reads any of these members; until then they hold
    // whatever the activity itself set, which is null for an uninitialised reference field.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    instance.dataSet = dataSetProvider.get();
    instance.podcastFavoriteAdapter = podcastFavoriteAdapterProvider.get();
    // Assigned last, so a failure from an earlier Provider propagates out of injectMembers and
    // leaves this field and the other later fields unset.
    instance.podcastPlayerManager = podcastPlayerManagerProvider.get();
  }

  public static void injectDataSet(PodcastFavoriteActivity instance,
      ObservableList<PodcastEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectPodcastFavoriteAdapter(PodcastFavoriteActivity instance,
      PodcastFavoriteAdapter podcastFavoriteAdapter) {
    instance.podcastFavoriteAdapter = podcastFavoriteAdapter;
  }

  /**
   * Sets the player manager alone without asking any Provider, so it works on an activity that
   * injectMembers never saw.
   */
  public static void injectPodcastPlayerManager(PodcastFavoriteActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
