/*
 * Fills a MainActivity's injected fields through Dagger's MembersInjector interface from eighteen
 * providers. The constructor and create() only store the providers. injectMembers asks each
 * provider once, first giving the view model and support-fragment injector to the base activity's
 * injector. It then writes sixteen activity fields in turn: Variable holders for tags, categories,
 * the user, a contact string, the current category, configuration and Zoom user info, plus a
 * validator, a cache manager, URI and category resolvers, a data sender, the Zoom SDK, two Zoom
 * helpers and a podcast player manager. Each static inject method sets one field and can be called
 * on its own.
 */
package com.quanoto.medikaynak.view;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.manager.CacheManager;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.common.validator.Validator;
import com.quanoto.medikaynak.common.zoom.ZoomAuthorizationHelper;
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelper;
import com.quanoto.medikaynak.model.entity.CategoryEntity;
import com.quanoto.medikaynak.model.entity.ConfigEntity;
import com.quanoto.medikaynak.model.entity.TagEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.model.entity.ZoomUserInfo;
import com.quanoto.medikaynak.vm.MainActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

import us.zoom.sdk.ZoomSDK;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each field holds a provider, not a value, so the activity receives fresh lookups on every
   * injectMembers call rather than values captured when the injector was built.
   */
  private final Provider<MainActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<List<TagEntity>>> activeTagsProvider;

  private final Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider;

  private final Provider<Validator<UserEntity>> validatorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  /**
   * This is the only provider here typed as a Variable of String.
   */
  private final Provider<Variable<String>> activeContactProvider;

  private final Provider<Variable<CategoryEntity>> activeCategoryProvider;

  private final Provider<Variable<ConfigEntity>> activeConfigProvider;

  private final Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<ZoomSDK> zoomSdkProvider;

  private final Provider<ZoomAuthorizationHelper> zoomAuthorizationHelperProvider;

  private final Provider<ZoomJoinHelper> zoomJoinHelperProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Parameters arrive in the same order as the fields, the same order that create() and
   * injectMembers use; the constructor itself queries no provider.
   */
  public MainActivity_MembersInjector(
      Provider<MainActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<List<TagEntity>>> activeTagsProvider,
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<String>> activeContactProvider,
      Provider<Variable<CategoryEntity>> activeCategoryProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider,
      Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<ZoomSDK> zoomSdkProvider,
      Provider<ZoomAuthorizationHelper> zoomAuthorizationHelperProvider,
      Provider<ZoomJoinHelper> zoomJoinHelperProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeTagsProvider = activeTagsProvider;
    this.activeCategoriesProvider = activeCategoriesProvider;
    this.validatorProvider = validatorProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeContactProvider = activeContactProvider;
    this.activeCategoryProvider = activeCategoryProvider;
    this.activeConfigProvider = activeConfigProvider;
    this.activeZoomUserInfoProvider = activeZoomUserInfoProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.zoomSdkProvider = zoomSdkProvider;
    this.zoomAuthorizationHelperProvider = zoomAuthorizationHelperProvider;
    this.zoomJoinHelperProvider = zoomJoinHelperProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Equivalent to the constructor, but returns the result as the MembersInjector interface type.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<List<TagEntity>>> activeTagsProvider,
      Provider<Variable<List<CategoryEntity>>> activeCategoriesProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<String>> activeContactProvider,
      Provider<Variable<CategoryEntity>> activeCategoryProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider,
      Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<ZoomSDK> zoomSdkProvider,
      Provider<ZoomAuthorizationHelper> zoomAuthorizationHelperProvider,
      Provider<ZoomJoinHelper> zoomJoinHelperProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    // Arguments pass through untouched, so a null provider only surfaces when injectMembers calls
    // get on it.
    return new MainActivity_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        activeTagsProvider,
        activeCategoriesProvider,
        validatorProvider,
        activeUserProvider,
        activeContactProvider,
        activeCategoryProvider,
        activeConfigProvider,
        activeZoomUserInfoProvider,
        cacheManagerProvider,
        uriResolverProvider,
        categoryResolverProvider,
        dataSenderProvider,
        zoomSdkProvider,
        zoomAuthorizationHelperProvider,
        zoomJoinHelperProvider,
        podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base activity's members are set before this class's fields, so the view model is already
    // in place by the time the sixteen subclass fields are written.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // Fields are written in a fixed sequence, with each provider queried once; if any provider
    // throws, the fields after it keep their previous values.
    injectActiveTags(instance, activeTagsProvider.get());
    injectActiveCategories(instance, activeCategoriesProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectActiveContact(instance, activeContactProvider.get());
    injectActiveCategory(instance, activeCategoryProvider.get());
    injectActiveConfig(instance, activeConfigProvider.get());
    // Zoom user info is injected before the Zoom SDK and the two Zoom helpers, though each
    // injection is an independent field write.
    injectActiveZoomUserInfo(instance, activeZoomUserInfoProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
    injectZoomSdk(instance, zoomSdkProvider.get());
    injectZoomAuthorizationHelper(instance, zoomAuthorizationHelperProvider.get());
    injectZoomJoinHelper(instance, zoomJoinHelperProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  /**
   * Every static inject method below writes its argument straight into the matching MainActivity
   * field, so those fields must be non-private and reachable from this package.
   */
  public static void injectActiveTags(MainActivity instance, Variable<List<TagEntity>> activeTags) {
    instance.activeTags = activeTags;
  }

  public static void injectActiveCategories(
      MainActivity instance, Variable<List<CategoryEntity>> activeCategories) {
    instance.activeCategories = activeCategories;
  }

  /**
   * The validator is typed for UserEntity, the same entity type held by the user Variable injected
   * next.
   */
  public static void injectValidator(MainActivity instance, Validator<UserEntity> validator) {
    instance.validator = validator;
  }

  public static void injectActiveUser(
      MainActivity instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectActiveContact(
      MainActivity instance, Variable<String> activeContact) {
    // Stores the String holder as given; this injector places no constraint on its contents.
    instance.activeContact = activeContact;
  }

  public static void injectActiveCategory(
      MainActivity instance, Variable<CategoryEntity> activeCategory) {
    // ContentFragment's injector also sets this kind of Variable from its own provider; whether
    // both receive one shared Variable depends on the provider's scope.
    instance.activeCategory = activeCategory;
  }

  public static void injectActiveConfig(
      MainActivity instance, Variable<ConfigEntity> activeConfig) {
    instance.activeConfig = activeConfig;
  }

  public static void injectActiveZoomUserInfo(
      MainActivity instance, Variable<ZoomUserInfo> activeZoomUserInfo) {
    instance.activeZoomUserInfo = activeZoomUserInfo;
  }

  /**
   * Managers and resolvers are injected as plain objects, unlike the Variable holders above.
   */
  public static void injectCacheManager(MainActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectUriResolver(MainActivity instance, UriResolver uriResolver) {
    // The URI and category resolvers are set next to each other but come from separate providers,
    // so either can be replaced on its own.
    instance.uriResolver = uriResolver;
  }

  public static void injectCategoryResolver(
      MainActivity instance, CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }

  public static void injectDataSender(MainActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }

  /**
   * Receives whatever ZoomSDK instance the provider returned in injectMembers; a direct call can
   * substitute another.
   */
  public static void injectZoomSdk(MainActivity instance, ZoomSDK zoomSdk) {
    instance.zoomSdk = zoomSdk;
  }

  public static void injectZoomAuthorizationHelper(
      MainActivity instance, ZoomAuthorizationHelper zoomAuthorizationHelper) {
    // The authorization helper is set before the join helper, and each comes from its own
    // provider.
    instance.zoomAuthorizationHelper = zoomAuthorizationHelper;
  }

  public static void injectZoomJoinHelper(
      MainActivity instance, ZoomJoinHelper zoomJoinHelper) {
    instance.zoomJoinHelper = zoomJoinHelper;
  }

  public static void injectPodcastPlayerManager(
      MainActivity instance, PodcastPlayerManager podcastPlayerManager) {
    // This is the last field written by injectMembers, so once this assignment completes, every
    // earlier provider has succeeded.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
