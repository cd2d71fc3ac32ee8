/*
 * Fills a PodcastCategoryActivity with its view model, support fragment injector, an
 * ObservableList of PodcastGroupEntity and a PodcastCategoryAdapter. The four Providers are kept
 * from construction. injectMembers reads each of them once, passes the base-class pair to
 * AbstractActivity_MembersInjector, then assigns dataSet before podcastCategoryAdapter. The two
 * static inject methods set those fields one at a time.
 */
package com.quanoto.medikaynak.view.detail.podcast;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.PodcastGroupEntity;
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastCategoryAdapter;
import com.quanoto.medikaynak.vm.detail.podcast.PodcastCategoryActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastCategoryActivity_MembersInjector implements MembersInjector<PodcastCategoryActivity> {
  private final Provider<PodcastCategoryActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<PodcastGroupEntity>> dataSetProvider;

  private final Provider<PodcastCategoryAdapter> podcastCategoryAdapterProvider;

  /**
   * Parameter order here must match create and the call inside it: the data set Provider is third
   * and the adapter Provider fourth. Their declared types differ, so swapping the two is rejected
   * at compile time.
   */
  public PodcastCategoryActivity_MembersInjector(
      Provider<PodcastCategoryActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
      Provider<PodcastCategoryAdapter> podcastCategoryAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.podcastCategoryAdapterProvider = podcastCategoryAdapterProvider;
  }

  public static MembersInjector<PodcastCategoryActivity> create(
      Provider<PodcastCategoryActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
      Provider<PodcastCategoryAdapter> podcastCategoryAdapterProvider) {
    return new PodcastCategoryActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, podcastCategoryAdapterProvider);
  }

  @Override
  public void injectMembers(PodcastCategoryActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // dataSet is assigned before podcastCategoryAdapter and the Providers are asked in this order,
    // which matters only if obtaining one has side effects on the other.
    instance.dataSet = dataSetProvider.get();
    instance.podcastCategoryAdapter = podcastCategoryAdapterProvider.get();
  }

  public static void injectDataSet(PodcastCategoryActivity instance,
      ObservableList<PodcastGroupEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Sets only the adapter and leaves dataSet untouched, so the two can be replaced independently.
   */
  public static void injectPodcastCategoryAdapter(PodcastCategoryActivity instance,
      PodcastCategoryAdapter podcastCategoryAdapter) {
    instance.podcastCategoryAdapter = podcastCategoryAdapter;
  }
}
