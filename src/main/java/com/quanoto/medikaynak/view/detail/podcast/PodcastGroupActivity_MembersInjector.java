/*
 * Fills a PodcastGroupActivity with its view model, support fragment injector, an ObservableList
 * of PodcastGroupEntity and a PodcastGroupAdapter. injectMembers reads each of the four stored
 * Providers once. It lets AbstractActivity_MembersInjector set the base-class pair first, then
 * assigns dataSet and after it podcastGroupAdapter. The static methods set those two fields
 * separately.
 */
package com.quanoto.medikaynak.view.detail.podcast;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.PodcastGroupEntity;
import com.quanoto.medikaynak.view.adapter.detail.podcast.PodcastGroupAdapter;
import com.quanoto.medikaynak.vm.detail.podcast.PodcastGroupActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastGroupActivity_MembersInjector implements MembersInjector<PodcastGroupActivity> {
  private final Provider<PodcastGroupActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Bound to the same element type, PodcastGroupEntity, as the category screen's list; whether
   * both screens get one shared list depends on the binding, not on this class.
   */
  private final Provider<ObservableList<PodcastGroupEntity>> dataSetProvider;

  private final Provider<PodcastGroupAdapter> podcastGroupAdapterProvider;

  public PodcastGroupActivity_MembersInjector(
      Provider<PodcastGroupActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
      Provider<PodcastGroupAdapter> podcastGroupAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.podcastGroupAdapterProvider = podcastGroupAdapterProvider;
  }

  public static MembersInjector<PodcastGroupActivity> create(
      Provider<PodcastGroupActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
      Provider<PodcastGroupAdapter> podcastGroupAdapterProvider) {
    return new PodcastGroupActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, podcastGroupAdapterProvider);
  }

  @Override
  public void injectMembers(PodcastGroupActivity instance) {
    // The view model goes in first through the base-class helper, and the activity's own fields
    // follow.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Assigned straight into the activity's fields, which therefore must not be private; this
    // class shares the activity's package.
    instance.dataSet = dataSetProvider.get();
    instance.podcastGroupAdapter = podcastGroupAdapterProvider.get();
  }

  public static void injectDataSet(PodcastGroupActivity instance,
      ObservableList<PodcastGroupEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Changes only the adapter reference and calls no Provider; the activity's dataSet stays as it
   * was.
   */
  public static void injectPodcastGroupAdapter(PodcastGroupActivity instance,
      PodcastGroupAdapter podcastGroupAdapter) {
    instance.podcastGroupAdapter = podcastGroupAdapter;
  }
}
