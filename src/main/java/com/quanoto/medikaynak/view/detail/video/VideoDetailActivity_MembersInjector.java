/*
 * Fills the dependency fields of a VideoDetailActivity from thirteen Providers that are captured
 * once, at construction. Each injectMembers call asks every provider for a value with get() and
 * writes it into the activity. The view model and fragment injector go in first, through
 * AbstractActivity_MembersInjector. The eleven activity-level fields follow, through the static
 * setters in this class. Only provider references are kept, so one injector can fill any number of
 * activity instances, and each setter can also be called alone to set a single field.
 */
package com.quanoto.medikaynak.view.detail.video;

import android.animation.TypeEvaluator;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.theme.ThemeEntity;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.common.validator.Validator;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.detail.video.VideoDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  /**
   * Its value is handed to AbstractActivity_MembersInjector rather than to a setter here, because
   * the view model field belongs to the base activity type.
   */
  private final Provider<VideoDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ExtractorMediaSource.Factory> factoryProvider;

  private final Provider<DefaultTrackSelector> defaultTrackSelectorProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Supplies a TypeEvaluator typed to Integer, stored on the activity as argbEvaluator without any
   * conversion.
   */
  private final Provider<TypeEvaluator<Integer>> argbEvaluatorProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * The activity receives the Variable wrapper itself, not a UserEntity value read out of it.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Validator<UserEntity>> validatorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * As with activeUserProvider, the Variable holder is injected, not a ThemeEntity read from it.
   */
  private final Provider<Variable<ThemeEntity>> activeThemeProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<DataSender> dataSenderProvider;

  /**
   * Only stores the references; no get() runs here, so nothing is resolved until injectMembers. A
   * null provider is not rejected here and fails only when injectMembers calls get() on it.
   */
  public VideoDetailActivity_MembersInjector(
      Provider<VideoDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Context> appContextProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.defaultTrackSelectorProvider = defaultTrackSelectorProvider;
    this.appContextProvider = appContextProvider;
    this.argbEvaluatorProvider = argbEvaluatorProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
    this.activeUserProvider = activeUserProvider;
    this.validatorProvider = validatorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeThemeProvider = activeThemeProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  /**
   * Forwards its arguments to the constructor by position. All thirteen parameter types are
   * distinct generic types, so passing two providers in the wrong order fails to compile instead
   * of wiring a wrong field.
   */
  public static MembersInjector<VideoDetailActivity> create(
      Provider<VideoDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ExtractorMediaSource.Factory> factoryProvider,
      Provider<DefaultTrackSelector> defaultTrackSelectorProvider,
      Provider<Context> appContextProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<DataSender> dataSenderProvider) {
    return new VideoDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, factoryProvider, defaultTrackSelectorProvider, appContextProvider, argbEvaluatorProvider, podcastPlayerManagerProvider, activeUserProvider, validatorProvider, preferenceRepositoryProvider, activeThemeProvider, uriResolverProvider, dataSenderProvider);
  }

  /**
   * Calls get() exactly once per field on every call, in the listed order, base-class members
   * first. If a provider throws partway, the fields before it are already set and the ones after
   * it keep their previous values.
   */
  @Override
  public void injectMembers(VideoDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // From here on, every value is written by this class's own setters, each assigning straight
    // into a field of VideoDetailActivity.
    injectFactory(instance, factoryProvider.get());
    injectDefaultTrackSelector(instance, defaultTrackSelectorProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectArgbEvaluator(instance, argbEvaluatorProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveTheme(instance, activeThemeProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  /**
   * Writes the field directly, so VideoDetailActivity must declare it non-private and in this
   * package. A null instance throws NullPointerException, while a null factory is simply stored.
   */
  public static void injectFactory(VideoDetailActivity instance, ExtractorMediaSource.Factory factory) {
    instance.factory = factory;
  }

  public static void injectDefaultTrackSelector(VideoDetailActivity instance,
      DefaultTrackSelector defaultTrackSelector) {
    instance.defaultTrackSelector = defaultTrackSelector;
  }

  /**
   * Stores whatever Context the provider returned, with no check of its kind.
   */
  public static void injectAppContext(VideoDetailActivity instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectArgbEvaluator(VideoDetailActivity instance,
      TypeEvaluator<Integer> argbEvaluator) {
    instance.argbEvaluator = argbEvaluator;
  }

  public static void injectPodcastPlayerManager(VideoDetailActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }

  public static void injectActiveUser(VideoDetailActivity instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectValidator(VideoDetailActivity instance,
      Validator<UserEntity> validator) {
    instance.validator = validator;
  }

  public static void injectPreferenceRepository(VideoDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectActiveTheme(VideoDetailActivity instance,
      Variable<ThemeEntity> activeTheme) {
    instance.activeTheme = activeTheme;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so calling it again
   * after injectMembers replaces the injected resolver.
   */
  public static void injectUriResolver(VideoDetailActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  /**
   * This is the last setter injectMembers calls, so if any earlier provider throws, dataSender
   * stays unset.
   */
  public static void injectDataSender(VideoDetailActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
