/*
 * Fills the injectable fields of a CategoryFragment from nine providers that the constructor
 * stores. injectMembers gives the view model and the support fragment injector to the
 * AbstractFragment injector first. It then assigns, in order, the DataSender, the
 * PodcastPlayerManager, the PreferenceRepository, the category adapter, the category list, the
 * active user holder and the active config holder. Each public static inject method covers exactly
 * one of those seven fields and does a plain assignment, so a caller can set one dependency
 * without building the whole injector.
 */
package com.quanoto.medikaynak.view.category;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.CategoryEntity;
import com.quanoto.medikaynak.model.entity.ConfigEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.category.CategoryAdapter;
import com.quanoto.medikaynak.vm.category.CategoryFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  /**
   * Providers are kept rather than resolved values, so the same injector can fill many fragment
   * instances; what get returns each time depends on the binding's scope.
   */
  private final Provider<CategoryFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  private final Provider<ObservableList<CategoryEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Variable<ConfigEntity>> activeConfigProvider;

  /**
   * Stores all nine providers as given, with no null checks. A null provider surfaces only as a
   * NullPointerException when injectMembers reaches its get call, after any earlier fields have
   * already been assigned.
   */
  public CategoryFragment_MembersInjector(
      Provider<CategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<ObservableList<CategoryEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeConfigProvider = activeConfigProvider;
  }

  /**
   * The nine arguments go to the constructor by position. The two Variable providers differ only
   * in their type argument, so the compiler still catches a swap between them.
   */
  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<ObservableList<CategoryEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider) {
    return new CategoryFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        dataSenderProvider,
        podcastPlayerManagerProvider,
        preferenceRepositoryProvider,
        categoryAdapterProvider,
        dataSetProvider,
        activeUserProvider,
        activeConfigProvider);
  }

  /**
   * Base members come first, then the seven fragment fields in declaration order. If a provider's
   * get throws partway through, the fields before it stay assigned and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(CategoryFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // The services and the preference repository are set before the adapter and the data set,
    // though nothing here makes one assignment depend on another.
    injectDataSender(instance, dataSenderProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectActiveConfig(instance, activeConfigProvider.get());
  }

  /**
   * This is a direct field write, so dataSender must be visible at package level in
   * CategoryFragment; a null instance throws NullPointerException, and null values are stored
   * unchanged.
   */
  public static void injectDataSender(CategoryFragment instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }

  public static void injectPodcastPlayerManager(
      CategoryFragment instance, PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }

  public static void injectPreferenceRepository(
      CategoryFragment instance, PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectCategoryAdapter(
      CategoryFragment instance, CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }

  public static void injectDataSet(
      CategoryFragment instance, ObservableList<CategoryEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Assigns the Variable holder itself, not a UserEntity taken from it.
   */
  public static void injectActiveUser(
      CategoryFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * This is the last assignment in injectMembers, so activeConfig is the final field set in each
   * injection.
   */
  public static void injectActiveConfig(
      CategoryFragment instance, Variable<ConfigEntity> activeConfig) {
    instance.activeConfig = activeConfig;
  }
}
