/*
 * Sets the dependency fields of a VideoPlayerActivity. Five providers are stored at construction,
 * and injectMembers reads each one and assigns the result to the activity. The view model and
 * fragment injector are set through the shared base-activity injector. The ExoPlayer
 * ExtractorMediaSource.Factory, the DefaultTrackSelector and the application Context are assigned
 * by the static helpers in this class.
 */
package com.quanoto.medikaynak.view.video;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.quanoto.medikaynak.vm.video.VideoPlayerActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<VideoPlayerActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ExtractorMediaSource.Factory> factoryProvider;

  private final Provider<DefaultTrackSelector> defaultTrackSelectorProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Keeps the providers unresolved, so the media-source factory and track selector are only
   * obtained when an activity is injected.
   */
  public VideoPlayerActivity_MembersInjector(
      Provider<VideoPlayerActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.defaultTrackSelectorProvider = defaultTrackSelectorProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Static shortcut with the same parameter order as the constructor. It returns a new injector on
   * each call.
   */
  public static MembersInjector<VideoPlayerActivity> create(
      Provider<VideoPlayerActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Context> appContextProvider) {
    return new VideoPlayerActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, factoryProvider, defaultTrackSelectorProvider, appContextProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Parent fields are set before the activity's own. Each call runs every provider's get()
    // again, so injecting the same activity twice replaces factory, defaultTrackSelector and
    // appContext with whatever the providers return the second time.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectDefaultTrackSelector(instance, defaultTrackSelectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Assigns the field directly. factory, defaultTrackSelector and appContext in
   * VideoPlayerActivity must not be private, or these package-level writes would not compile.
   */
  public static void injectFactory(VideoPlayerActivity instance, ExtractorMediaSource.Factory factory) {
    instance.factory = factory;
  }

  public static void injectDefaultTrackSelector(VideoPlayerActivity instance,
      DefaultTrackSelector defaultTrackSelector) {
    instance.defaultTrackSelector = defaultTrackSelector;
  }

  public static void injectAppContext(VideoPlayerActivity instance, Context appContext) {
    instance.appContext = appContext;
  }
}
