/*
 * Sets the dependency fields of a VideoFragment for Dagger. The constructor or create stores six
 * providers, and injectMembers later takes one value from each and writes it into the fragment.
 * The view model and the fragment injector go through the shared base-fragment injector. The
 * adapter, data set, active user and app context are set by the static helpers in this class. No
 * provider is asked for a value until a fragment is passed to injectMembers.
 */
package com.quanoto.medikaynak.view.video;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.model.entity.VideoEntity;
import com.quanoto.medikaynak.view.adapter.video.VideoAdapter;
import com.quanoto.medikaynak.vm.video.VideoFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<VideoAdapter> videoAdapterProvider;

  private final Provider<ObservableList<VideoEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Only stores the providers and calls none of them. There is no null check, so a null provider
   * causes a NullPointerException on the first injectMembers call, not here.
   */
  public VideoFragment_MembersInjector(Provider<VideoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoAdapter> videoAdapterProvider,
      Provider<ObservableList<VideoEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.videoAdapterProvider = videoAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Does the same as the constructor, with the same parameter order. Each call returns a new
   * injector around the given providers.
   */
  public static MembersInjector<VideoFragment> create(
      Provider<VideoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoAdapter> videoAdapterProvider,
      Provider<ObservableList<VideoEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> appContextProvider) {
    return new VideoFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, videoAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // Base-class fields are set before the VideoFragment's own. Every injection calls get() on
    // each provider again. Whether two fragments share one adapter or data set therefore depends
    // on how those providers are scoped, not on this class.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectVideoAdapter(instance, videoAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Writes the field directly, so videoAdapter, dataSet, activeUser and appContext in
   * VideoFragment must stay reachable from this package, which rules out making them private. The
   * helpers are public and static, so other code can set a single field without the rest.
   */
  public static void injectVideoAdapter(VideoFragment instance, VideoAdapter videoAdapter) {
    instance.videoAdapter = videoAdapter;
  }

  public static void injectDataSet(VideoFragment instance,
      ObservableList<VideoEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(VideoFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Like the other helpers, this is a plain assignment with no null check. If the provider returns
   * null, the field stays null.
   */
  public static void injectAppContext(VideoFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
