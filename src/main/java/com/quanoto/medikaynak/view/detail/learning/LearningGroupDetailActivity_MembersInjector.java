/*
 * Fills the dependency fields of a LearningGroupDetailActivity as a Dagger MembersInjector for
 * seven Providers. The constructor and create only store the providers. injectMembers resolves
 * them one by one: first the view model and fragment injector through
 * AbstractActivity_MembersInjector, then the ExoPlayer media source factory, the track selector,
 * the application Context, an Integer TypeEvaluator and the PodcastPlayerManager. Each value is
 * written into a field of the activity by a public static setter, and those setters can also be
 * called alone.
 */
package com.quanoto.medikaynak.view.detail.learning;

import android.animation.TypeEvaluator;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The injector holds no state of its own beyond the seven providers, so one instance can fill any
 * number of activities.
 */
public final class LearningGroupDetailActivity_MembersInjector implements MembersInjector<LearningGroupDetailActivity> {
  private final Provider<LearningGroupDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * ExtractorMediaSource.Factory is the nested factory type from ExoPlayer, and the provider
   * supplies the factory object itself, not a media source.
   */
  private final Provider<ExtractorMediaSource.Factory> factoryProvider;

  private final Provider<DefaultTrackSelector> defaultTrackSelectorProvider;

  private final Provider<Context> appContextProvider;

  /**
   * An android.animation TypeEvaluator<Integer> returns an Integer between a start and an end
   * value for a given fraction; this provider only passes the evaluator on and never calls it.
   */
  private final Provider<TypeEvaluator<Integer>> argbEvaluatorProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  public LearningGroupDetailActivity_MembersInjector(
      Provider<LearningGroupDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Context> appContextProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.defaultTrackSelectorProvider = defaultTrackSelectorProvider;
    this.appContextProvider = appContextProvider;
    this.argbEvaluatorProvider = argbEvaluatorProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<LearningGroupDetailActivity> create(
      Provider<LearningGroupDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Context> appContextProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new LearningGroupDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, factoryProvider, defaultTrackSelectorProvider, appContextProvider, argbEvaluatorProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(LearningGroupDetailActivity instance) {
    // Base-class fields come first. After that, the five own fields follow in the order their
    // providers are declared.
    org.fs.architecture.mvi.core.AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Because every get runs inside this method, an exception from any provider ends injection
    // with only the fields before it set.
    org.fs.architecture.mvi.core.AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectDefaultTrackSelector(instance, defaultTrackSelectorProvider.get());
    // The Context is stored as the provider returns it. Nothing here checks whether it is an
    // application or an activity context.
    injectAppContext(instance, appContextProvider.get());
    injectArgbEvaluator(instance, argbEvaluatorProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectFactory(LearningGroupDetailActivity instance, ExtractorMediaSource.Factory factory) {
    // This is a plain field write, so factory cannot be private in LearningGroupDetailActivity; a
    // null instance throws NullPointerException.
    instance.factory = factory;
  }

  public static void injectDefaultTrackSelector(LearningGroupDetailActivity instance,
      DefaultTrackSelector defaultTrackSelector) {
    instance.defaultTrackSelector = defaultTrackSelector;
  }

  public static void injectAppContext(LearningGroupDetailActivity instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectArgbEvaluator(LearningGroupDetailActivity instance,
      TypeEvaluator<Integer> argbEvaluator) {
    // Only the reference is stored here, so the activity uses whatever evaluator object the
    // provider returned.
    instance.argbEvaluator = argbEvaluator;
  }

  public static void injectPodcastPlayerManager(LearningGroupDetailActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    // A null from the provider is stored as is, with no check at this point.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
