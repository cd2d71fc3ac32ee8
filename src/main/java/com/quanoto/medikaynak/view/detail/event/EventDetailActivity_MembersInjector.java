/*
 * Fills the dependency fields of an EventDetailActivity through Dagger's MembersInjector contract.
 * The constructor and create only store twelve Provider objects, so nothing is resolved at
 * construction. Each injectMembers call asks every provider for a value with get and passes it to
 * a setter. The view model and the fragment injector belong to the base activity and go through
 * AbstractActivity_MembersInjector first. The ten remaining values are written straight into
 * fields of EventDetailActivity, so those fields must be reachable from this package.
 */
package com.quanoto.medikaynak.view.detail.event;

import android.animation.TypeEvaluator;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.theme.ThemeEntity;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.common.validator.Validator;
import com.quanoto.medikaynak.model.entity.EventDetailEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.detail.event.EventDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  /**
   * Held as a provider rather than a value, like every field below, so the dependency is looked up
   * only when injectMembers runs and again on each later call.
   */
  private final Provider<EventDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<EventDetailEntity>> dataSetProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<TypeEvaluator<Integer>> argbEvaluatorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Validator<UserEntity>> validatorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<ThemeEntity>> activeThemeProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Stores the references without any null check, so a null provider goes unnoticed here and only
   * fails with a NullPointerException when injectMembers calls get on it.
   */
  public EventDetailActivity_MembersInjector(
      Provider<EventDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<EventDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.appContextProvider = appContextProvider;
    this.argbEvaluatorProvider = argbEvaluatorProvider;
    this.activeUserProvider = activeUserProvider;
    this.validatorProvider = validatorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeThemeProvider = activeThemeProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Static factory that only forwards its twelve providers, in the same order, to the constructor;
   * it adds no caching or checks of its own.
   */
  public static MembersInjector<EventDetailActivity> create(
      Provider<EventDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<EventDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<UriResolver> uriResolverProvider, Provider<DataSender> dataSenderProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new EventDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, appContextProvider, argbEvaluatorProvider, activeUserProvider, validatorProvider, preferenceRepositoryProvider, activeThemeProvider, uriResolverProvider, dataSenderProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    // The base activity's view model and fragment injector are set before any subclass field,
    // through the base class's own injector rather than through fields reached from here.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Calling injectMembers a second time on the same activity overwrites this field and every
    // other one with whatever the providers return at that moment.
    injectDataSet(instance, dataSetProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectArgbEvaluator(instance, argbEvaluatorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveTheme(instance, activeThemeProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  /**
   * The static setters let a caller set one field on its own, without building the injector or
   * touching the other fields. Each one writes its argument as given, so a null argument leaves
   * the field null.
   */
  public static void injectDataSet(EventDetailActivity instance,
      ObservableList<EventDetailEntity> dataSet) {
    // Direct field access means dataSet in EventDetailActivity cannot be private, or this
    // assignment would not compile; the same holds for each field set below.
    instance.dataSet = dataSet;
  }

  public static void injectAppContext(EventDetailActivity instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectArgbEvaluator(EventDetailActivity instance,
      TypeEvaluator<Integer> argbEvaluator) {
    instance.argbEvaluator = argbEvaluator;
  }

  public static void injectActiveUser(EventDetailActivity instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectValidator(EventDetailActivity instance,
      Validator<UserEntity> validator) {
    instance.validator = validator;
  }

  public static void injectPreferenceRepository(EventDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectActiveTheme(EventDetailActivity instance,
      Variable<ThemeEntity> activeTheme) {
    instance.activeTheme = activeTheme;
  }

  public static void injectUriResolver(EventDetailActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectDataSender(EventDetailActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }

  public static void injectPodcastPlayerManager(EventDetailActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
