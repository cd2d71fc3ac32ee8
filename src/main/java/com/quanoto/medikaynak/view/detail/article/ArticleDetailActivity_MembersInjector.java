/*
 * Fills the dependency fields of an ArticleDetailActivity under Dagger's MembersInjector contract.
 * The constructor and create only keep fourteen providers, and nothing is resolved until
 * injectMembers runs. That method calls get() on each provider in turn and hands each value to a
 * setter. The view model and fragment injector go through AbstractActivity_MembersInjector. The
 * other twelve values are written straight onto package-visible fields of the activity by the
 * static inject methods, which other code can also call to set one field on its own.
 */
package com.quanoto.medikaynak.view.detail.article;

import android.animation.TypeEvaluator;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.scale.ImageZoomHelper;
import com.quanoto.medikaynak.common.theme.ThemeEntity;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.common.validator.Validator;
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity;
import com.quanoto.medikaynak.model.entity.PodcastEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.detail.article.ArticleDetailAdapter;
import com.quanoto.medikaynak.vm.detail.article.ArticleDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

/**
 * Holds one provider per injected field and no resolved values, so a single instance can inject
 * any number of activities.
 */
public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  /**
   * A provider is kept rather than its value, so every injectMembers call does a fresh get().
   * Whether that returns a new or a shared object depends on the binding behind the provider, not
   * on this class.
   */
  private final Provider<ArticleDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ArticleDetailAdapter> articleDetailAdapterProvider;

  private final Provider<ObservableList<ArticleDetailEntity>> dataSetProvider;

  private final Provider<ImageZoomHelper> imageZoomHelperProvider;

  /**
   * Typed as TypeEvaluator<Integer>, the same type as the activity's argbEvaluator field, so any
   * Integer evaluator bound for that type is accepted.
   */
  private final Provider<TypeEvaluator<Integer>> argbEvaluatorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Validator<UserEntity>> validatorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<ThemeEntity>> activeThemeProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<Variable<PodcastEntity>> activePodcastProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Only stores references and calls no provider, so building the injector creates no dependency.
   * A null provider only shows up as a NullPointerException once injectMembers reaches its get()
   * call.
   */
  public ArticleDetailActivity_MembersInjector(
      Provider<ArticleDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ArticleDetailAdapter> articleDetailAdapterProvider,
      Provider<ObservableList<ArticleDetailEntity>> dataSetProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<Variable<PodcastEntity>> activePodcastProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.articleDetailAdapterProvider = articleDetailAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.imageZoomHelperProvider = imageZoomHelperProvider;
    this.argbEvaluatorProvider = argbEvaluatorProvider;
    this.activeUserProvider = activeUserProvider;
    this.validatorProvider = validatorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeThemeProvider = activeThemeProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.activePodcastProvider = activePodcastProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, passing each argument through
   * unchanged. When a dependency is added or removed, both signatures and the call below must
   * change together.
   */
  public static MembersInjector<ArticleDetailActivity> create(
      Provider<ArticleDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ArticleDetailAdapter> articleDetailAdapterProvider,
      Provider<ObservableList<ArticleDetailEntity>> dataSetProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider,
      Provider<TypeEvaluator<Integer>> argbEvaluatorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<ThemeEntity>> activeThemeProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<Variable<PodcastEntity>> activePodcastProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new ArticleDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, articleDetailAdapterProvider, dataSetProvider, imageZoomHelperProvider, argbEvaluatorProvider, activeUserProvider, validatorProvider, preferenceRepositoryProvider, activeThemeProvider, uriResolverProvider, dataSenderProvider, activePodcastProvider, podcastPlayerManagerProvider);
  }

  /**
   * Injection order is the two base fields first, then the activity's own fields in declaration
   * order. Each provider is read exactly once per call, so calling this twice resolves every
   * provider again and overwrites all fourteen fields. If a get() throws, the fields after it stay
   * unset.
   */
  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    // These two values go through AbstractActivity_MembersInjector rather than a setter in this
    // class; their fields are assigned by that class.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // From here on, each value goes through a static setter below, and the setter writes it
    // directly onto the activity.
    injectArticleDetailAdapter(instance, articleDetailAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectImageZoomHelper(instance, imageZoomHelperProvider.get());
    injectArgbEvaluator(instance, argbEvaluatorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveTheme(instance, activeThemeProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
    injectActivePodcast(instance, activePodcastProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null clears the field. The target field must
   * stay non-private and in this package, or the assignment stops compiling; the same holds for
   * every setter below.
   */
  public static void injectArticleDetailAdapter(ArticleDetailActivity instance,
      ArticleDetailAdapter articleDetailAdapter) {
    instance.articleDetailAdapter = articleDetailAdapter;
  }

  public static void injectDataSet(ArticleDetailActivity instance,
      ObservableList<ArticleDetailEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectImageZoomHelper(ArticleDetailActivity instance,
      ImageZoomHelper imageZoomHelper) {
    instance.imageZoomHelper = imageZoomHelper;
  }

  public static void injectArgbEvaluator(ArticleDetailActivity instance,
      TypeEvaluator<Integer> argbEvaluator) {
    instance.argbEvaluator = argbEvaluator;
  }

  /**
   * The user, theme and podcast Variable fields each get whatever their own provider returns. This
   * class makes no link between them.
   */
  public static void injectActiveUser(ArticleDetailActivity instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectValidator(ArticleDetailActivity instance,
      Validator<UserEntity> validator) {
    instance.validator = validator;
  }

  public static void injectPreferenceRepository(ArticleDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectActiveTheme(ArticleDetailActivity instance,
      Variable<ThemeEntity> activeTheme) {
    instance.activeTheme = activeTheme;
  }

  public static void injectUriResolver(ArticleDetailActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectDataSender(ArticleDetailActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }

  public static void injectActivePodcast(ArticleDetailActivity instance,
      Variable<PodcastEntity> activePodcast) {
    instance.activePodcast = activePodcast;
  }

  /**
   * This is the last write in injectMembers. Once it returns, every provider given to the
   * constructor has been read and its value assigned.
   */
  public static void injectPodcastPlayerManager(ArticleDetailActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
