/*
 * Fills the dependencies of a VideoDetailPlaylistFragment from five Providers fixed at
 * construction. On each injectMembers call, every provider is asked once for a value with get().
 * The base view model and fragment injector are written first via
 * AbstractFragment_MembersInjector. The playlist adapter, the ObservableList data set and the
 * Context follow, via the static setters below. The injector keeps no per-fragment state, so it
 * can be reused for any number of fragments, and each setter can also set its single field on its
 * own.
 */
package com.quanoto.medikaynak.view.detail.video;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.VideoDetailEntity;
import com.quanoto.medikaynak.view.adapter.detail.video.VideoDetailPlaylistAdapter;
import com.quanoto.medikaynak.vm.detail.video.VideoDetailPlaylistFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class VideoDetailPlaylistFragment_MembersInjector implements MembersInjector<VideoDetailPlaylistFragment> {
  private final Provider<VideoDetailPlaylistFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<VideoDetailPlaylistAdapter> videoDetailPlaylistAdapterProvider;

  /**
   * The fragment receives the ObservableList instance itself, so later changes made through
   * dataSet alter that same list object.
   */
  private final Provider<ObservableList<VideoDetailEntity>> dataSetProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Only records the providers; nothing is resolved and nothing is null-checked until
   * injectMembers runs.
   */
  public VideoDetailPlaylistFragment_MembersInjector(
      Provider<VideoDetailPlaylistFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoDetailPlaylistAdapter> videoDetailPlaylistAdapterProvider,
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.videoDetailPlaylistAdapterProvider = videoDetailPlaylistAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Positional pass-through to the constructor; the argument order must match its parameter order.
   */
  public static MembersInjector<VideoDetailPlaylistFragment> create(
      Provider<VideoDetailPlaylistFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoDetailPlaylistAdapter> videoDetailPlaylistAdapterProvider,
      Provider<ObservableList<VideoDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    return new VideoDetailPlaylistFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, videoDetailPlaylistAdapterProvider, dataSetProvider, appContextProvider);
  }

  /**
   * Order matters only for partial failure: base members are set first, then adapter, data set and
   * context. If a get() throws, the fields after it keep whatever they held before.
   */
  @Override
  public void injectMembers(VideoDetailPlaylistFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectVideoDetailPlaylistAdapter(instance, videoDetailPlaylistAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Direct field assignment, so the adapter field must be non-private in this package. A null
   * fragment throws NullPointerException, while a null adapter is stored unchanged.
   */
  public static void injectVideoDetailPlaylistAdapter(VideoDetailPlaylistFragment instance,
      VideoDetailPlaylistAdapter videoDetailPlaylistAdapter) {
    instance.videoDetailPlaylistAdapter = videoDetailPlaylistAdapter;
  }

  public static void injectDataSet(VideoDetailPlaylistFragment instance,
      ObservableList<VideoDetailEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Last step of injectMembers; any earlier failure leaves appContext unset.
   */
  public static void injectAppContext(VideoDetailPlaylistFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
