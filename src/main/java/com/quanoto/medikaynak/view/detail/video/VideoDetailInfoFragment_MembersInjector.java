/*
 * Fills the dependencies of a VideoDetailInfoFragment from five Providers captured when the
 * injector is built. injectMembers pulls one value from each provider with get() in a fixed order.
 * The view model and fragment injector go in first, through AbstractFragment_MembersInjector. The
 * info adapter, the ObservableList data set and the Context follow, through the static setters
 * here. Only provider references are held, so one injector can serve many fragment instances.
 */
package com.quanoto.medikaynak.view.detail.video;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.VideoDetailEntity;
import com.quanoto.medikaynak.view.adapter.detail.video.VideoDetailInfoAdapter;
import com.quanoto.medikaynak.vm.detail.video.VideoDetailInfoFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class VideoDetailInfoFragment_MembersInjector implements MembersInjector<VideoDetailInfoFragment> {
  private final Provider<VideoDetailInfoFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<VideoDetailInfoAdapter> videoDetailInfoAdapterProvider;

  /**
   * The fragment gets the ObservableList object itself, so anything it adds to or removes from
   * dataSet changes that same list.
   */
  private final Provider<ObservableList<VideoDetailEntity>> dataSetProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Keeps the providers without calling them and without null checks; a null provider surfaces as
   * a NullPointerException only inside injectMembers.
   */
  public VideoDetailInfoFragment_MembersInjector(
      Provider<VideoDetailInfoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoDetailInfoAdapter> videoDetailInfoAdapterProvider,
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.videoDetailInfoAdapterProvider = videoDetailInfoAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Passes its five providers through to the constructor in the same order.
   */
  public static MembersInjector<VideoDetailInfoFragment> create(
      Provider<VideoDetailInfoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoDetailInfoAdapter> videoDetailInfoAdapterProvider,
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    return new VideoDetailInfoFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, videoDetailInfoAdapterProvider, dataSetProvider, appContextProvider);
  }

  /**
   * Base-fragment members are set before the fragment's own fields. Each provider is queried once
   * per call, and a provider that throws leaves every later field untouched.
   */
  @Override
  public void injectMembers(VideoDetailInfoFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectVideoDetailInfoAdapter(instance, videoDetailInfoAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible within this package. A null fragment throws
   * NullPointerException, and a null adapter is stored as given.
   */
  public static void injectVideoDetailInfoAdapter(VideoDetailInfoFragment instance,
      VideoDetailInfoAdapter videoDetailInfoAdapter) {
    instance.videoDetailInfoAdapter = videoDetailInfoAdapter;
  }

  public static void injectDataSet(VideoDetailInfoFragment instance,
      ObservableList<VideoDetailEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * The Context from the provider is stored as is; nothing here narrows it to an application
   * context.
   */
  public static void injectAppContext(VideoDetailInfoFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
