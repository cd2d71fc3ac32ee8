/*
 * Wires eleven dependencies into a SettingActivity. The view model and fragment injector go
 * through the base-activity injector. The other nine are repositories, an adapter with its data
 * set, Variable holders for the active user and config, a Context, a download manager and the
 * podcast player manager, and each is written by its own static setter. The constructor and create
 * only capture Providers. injectMembers calls get() once on each provider, in declaration order.
 * The static setters work independently, which lets a single field be replaced without running the
 * full injection.
 */
package com.quanoto.medikaynak.view.setting;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.file.DownloadManager;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.repo.AccountRepository;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.ConfigEntity;
import com.quanoto.medikaynak.model.entity.SettingEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.setting.SettingAdapter;
import com.quanoto.medikaynak.vm.setting.SettingActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The adapter and the data set come from separate providers, and this class creates no link
   * between them.
   */
  private final Provider<SettingAdapter> settingAdapterProvider;

  /**
   * Delivers an ObservableList of SettingEntity, assigned by reference to the activity's dataSet
   * field.
   */
  private final Provider<ObservableList<SettingEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  /**
   * Typed as plain Context with no qualifier shown here, so whatever Context binding the graph
   * supplies ends up in appContext.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Variable<ConfigEntity>> activeConfigProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * All eleven arguments are positional. Swapping two providers of different generic types fails
   * to compile, so the field order here must match create.
   */
  public SettingActivity_MembersInjector(
      Provider<SettingActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<SettingAdapter> settingAdapterProvider,
      Provider<ObservableList<SettingEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.settingAdapterProvider = settingAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.activeConfigProvider = activeConfigProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<SettingAdapter> settingAdapterProvider,
      Provider<ObservableList<SettingEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    // Passes the arguments through in the constructor's order. Adding a dependency means extending
    // both signatures, the field list and injectMembers together.
    return new SettingActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, accountRepositoryProvider, preferenceRepositoryProvider, settingAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider, activeConfigProvider, downloadManagerProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Base-class fields are set first. The nine activity fields follow in the same order as the
    // constructor parameters. An exception from any get() leaves every field after it unset.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    // The adapter is set before the data set. This injector performs no wiring between the two, so
    // any connection between them happens outside this class.
    injectSettingAdapter(instance, settingAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectActiveConfig(instance, activeConfigProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectAccountRepository(SettingActivity instance,
      AccountRepository accountRepository) {
    // Each setter below is a direct assignment with no null check, and it needs the activity field
    // to be non-private and visible from this package.
    instance.accountRepository = accountRepository;
  }

  public static void injectPreferenceRepository(SettingActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectSettingAdapter(SettingActivity instance,
      SettingAdapter settingAdapter) {
    // Stores the adapter reference exactly as the provider returned it.
    instance.settingAdapter = settingAdapter;
  }

  public static void injectDataSet(SettingActivity instance,
      ObservableList<SettingEntity> dataSet) {
    // Assigns the list object itself; any changes made through it are visible to every holder of
    // the same reference.
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(SettingActivity instance,
      Variable<UserEntity> activeUser) {
    // The activity receives the Variable holder, not a UserEntity value.
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(SettingActivity instance, Context appContext) {
    // Stores the Context reference unchanged.
    instance.appContext = appContext;
  }

  public static void injectActiveConfig(SettingActivity instance,
      Variable<ConfigEntity> activeConfig) {
    // As with activeUser, the holder is stored rather than a ConfigEntity value.
    instance.activeConfig = activeConfig;
  }

  public static void injectDownloadManager(SettingActivity instance,
      DownloadManager downloadManager) {
    // Direct assignment of the download manager reference.
    instance.downloadManager = downloadManager;
  }

  public static void injectPodcastPlayerManager(SettingActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    // Last field set by injectMembers; by the time it runs, every other provider has already been
    // resolved.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
