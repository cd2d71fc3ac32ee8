/*
 * Sets the dependencies of a WebinarsFragment. Seven providers are captured up front, and
 * injectMembers resolves each one and writes the result into the fragment. The view model and
 * fragment injector go through the shared base-fragment injector. The webinar data set, adapter,
 * active-user holder, Zoom join helper and podcast player manager are set by the static helpers in
 * this class. Nothing is resolved until a fragment instance is passed in.
 */
package com.quanoto.medikaynak.view.webinar;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelper;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.model.entity.WebinarEntity;
import com.quanoto.medikaynak.view.adapter.webinar.WebinarsAdapter;
import com.quanoto.medikaynak.vm.webinar.WebinarsFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class WebinarsFragment_MembersInjector implements MembersInjector<WebinarsFragment> {
  private final Provider<WebinarsFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<WebinarEntity>> dataSetProvider;

  private final Provider<WebinarsAdapter> webinarsAdapterProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<ZoomJoinHelper> zoomJoinHelperProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Stores the seven providers in the same order as the fields. No value is fetched and no null
   * check is made here.
   */
  public WebinarsFragment_MembersInjector(Provider<WebinarsFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<WebinarEntity>> dataSetProvider,
      Provider<WebinarsAdapter> webinarsAdapterProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<ZoomJoinHelper> zoomJoinHelperProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.webinarsAdapterProvider = webinarsAdapterProvider;
    this.activeUserProvider = activeUserProvider;
    this.zoomJoinHelperProvider = zoomJoinHelperProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Same as the constructor. Each call builds a new injector around the given providers.
   */
  public static MembersInjector<WebinarsFragment> create(
      Provider<WebinarsFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<WebinarEntity>> dataSetProvider,
      Provider<WebinarsAdapter> webinarsAdapterProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<ZoomJoinHelper> zoomJoinHelperProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new WebinarsFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, webinarsAdapterProvider, activeUserProvider, zoomJoinHelperProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(WebinarsFragment instance) {
    // Base-class fields come first, then the fragment's own fields in a fixed order. Each one is
    // fetched through get() on every injection.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // The data set is assigned before the adapter here, the reverse of the video fragment. Each
    // step is an independent field write, so the order only matters if a provider's get() has side
    // effects of its own.
    injectDataSet(instance, dataSetProvider.get());
    injectWebinarsAdapter(instance, webinarsAdapterProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectZoomJoinHelper(instance, zoomJoinHelperProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. A provider that yields null leaves dataSet null in the
   * fragment.
   */
  public static void injectDataSet(WebinarsFragment instance,
      ObservableList<WebinarEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectWebinarsAdapter(WebinarsFragment instance,
      WebinarsAdapter webinarsAdapter) {
    instance.webinarsAdapter = webinarsAdapter;
  }

  /**
   * The same Variable type is used for the active user in the video fragment. Whether both
   * fragments receive one shared holder depends on the provider's scope.
   */
  public static void injectActiveUser(WebinarsFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * The Zoom join helper and podcast player manager are assigned last. As with the other helpers,
   * the target field must be reachable from this package, so it cannot be private.
   */
  public static void injectZoomJoinHelper(WebinarsFragment instance,
      ZoomJoinHelper zoomJoinHelper) {
    instance.zoomJoinHelper = zoomJoinHelper;
  }

  public static void injectPodcastPlayerManager(WebinarsFragment instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
