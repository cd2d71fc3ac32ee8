/*
 * Fills a PodcastPlaylistActivity with its view model, support fragment injector, a
 * PodcastPlaylistAdapter, an ObservableList of PodcastEntity and a PodcastPlayerManager. The five
 * Providers are kept at construction and read only in injectMembers. That method hands the first
 * two values to AbstractActivity_MembersInjector and then assigns the adapter, the data set and
 * the player manager in that order. Each of the three activity fields also has a static inject
 * method that sets it from a given value.
 */
package com.quanoto.medikaynak.view.detail.podcast;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.model.entity.PodcastEntity;
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastPlaylistAdapter;
import com.quanoto.medikaynak.vm.detail.podcast.PodcastPlaylistActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastPlaylistActivity_MembersInjector implements MembersInjector<PodcastPlaylistActivity> {
  private final Provider<PodcastPlaylistActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PodcastPlaylistAdapter> podcastPlaylistAdapterProvider;

  private final Provider<ObservableList<PodcastEntity>> dataSetProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Unlike in the favorites injector, the adapter Provider comes before the data set here, and
   * create passes them in that same order; every call site must follow this signature's order.
   */
  public PodcastPlaylistActivity_MembersInjector(
      Provider<PodcastPlaylistActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlaylistAdapter> podcastPlaylistAdapterProvider,
      Provider<ObservableList<PodcastEntity>> dataSetProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.podcastPlaylistAdapterProvider = podcastPlaylistAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<PodcastPlaylistActivity> create(
      Provider<PodcastPlaylistActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlaylistAdapter> podcastPlaylistAdapterProvider,
      Provider<ObservableList<PodcastEntity>> dataSetProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new PodcastPlaylistActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, podcastPlaylistAdapterProvider, dataSetProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(PodcastPlaylistActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // The adapter is obtained before the data set, the reverse of
    // PodcastFavoriteActivity_MembersInjector; only Providers with side effects could notice the
    // difference.
    instance.podcastPlaylistAdapter = podcastPlaylistAdapterProvider.get();
    instance.dataSet = dataSetProvider.get();
    // A second injectMembers on the same activity asks this Provider again and overwrites the
    // field, whatever the earlier manager was doing.
    instance.podcastPlayerManager = podcastPlayerManagerProvider.get();
  }

  public static void injectPodcastPlaylistAdapter(PodcastPlaylistActivity instance,
      PodcastPlaylistAdapter podcastPlaylistAdapter) {
    instance.podcastPlaylistAdapter = podcastPlaylistAdapter;
  }

  public static void injectDataSet(PodcastPlaylistActivity instance,
      ObservableList<PodcastEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Sets the player manager alone; the adapter and the data set are left as they are.
   */
  public static void injectPodcastPlayerManager(PodcastPlaylistActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
