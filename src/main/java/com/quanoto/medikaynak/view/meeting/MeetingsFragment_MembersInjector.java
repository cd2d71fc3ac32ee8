/*
 * Fills a MeetingsFragment's dependency fields from nine javax.inject providers, under Dagger's
 * MembersInjector contract. The providers are captured once, by the constructor or the static
 * create factory, and each injectMembers call takes one value from every provider and writes it
 * into the given instance. The two fields set through AbstractFragment_MembersInjector are written
 * first, then the seven fragment-specific fields through the static helpers below. Those helpers
 * assign the fields directly, so the fields must be non-private and reachable from this package.
 */
package com.quanoto.medikaynak.view.meeting;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.zoom.ZoomJoinHelper;
import com.quanoto.medikaynak.model.entity.ConfigEntity;
import com.quanoto.medikaynak.model.entity.MeetingEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.meeting.MeetingsAdapter;
import com.quanoto.medikaynak.vm.meeting.MeetingsFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class MeetingsFragment_MembersInjector implements MembersInjector<MeetingsFragment> {
  /**
   * Each provider is final and set only in the constructor, so one injector serves every fragment
   * it injects; no value is cached here between injectMembers calls.
   */
  private final Provider<MeetingsFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<MeetingEntity>> dataSetProvider;

  private final Provider<MeetingsAdapter> meetingsAdapterProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Variable<ConfigEntity>> activeConfigProvider;

  private final Provider<ZoomJoinHelper> zoomJoinHelperProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Stores the providers without null checks; a null provider surfaces only later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public MeetingsFragment_MembersInjector(Provider<MeetingsFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<MeetingEntity>> dataSetProvider,
      Provider<MeetingsAdapter> meetingsAdapterProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider,
      Provider<ZoomJoinHelper> zoomJoinHelperProvider, Provider<DataSender> dataSenderProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.meetingsAdapterProvider = meetingsAdapterProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeConfigProvider = activeConfigProvider;
    this.zoomJoinHelperProvider = zoomJoinHelperProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor but returns it as the
   * MembersInjector interface, so callers depend only on that contract.
   */
  public static MembersInjector<MeetingsFragment> create(
      Provider<MeetingsFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<MeetingEntity>> dataSetProvider,
      Provider<MeetingsAdapter> meetingsAdapterProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<ConfigEntity>> activeConfigProvider,
      Provider<ZoomJoinHelper> zoomJoinHelperProvider, Provider<DataSender> dataSenderProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new MeetingsFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        dataSetProvider,
        meetingsAdapterProvider,
        activeUserProvider,
        activeConfigProvider,
        zoomJoinHelperProvider,
        dataSenderProvider,
        podcastPlayerManagerProvider);
  }

  /**
   * Calls get on each provider exactly once per instance, in the order written; if one get throws,
   * every field after it stays unset on the fragment. The view model and support fragment injector
   * are assigned before any fragment-specific field.
   */
  @Override
  public void injectMembers(MeetingsFragment instance) {
    // The view model and support fragment injector are set by AbstractFragment_MembersInjector's
    // helpers, not by this class, which owns only the seven fields handled below.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectMeetingsAdapter(instance, meetingsAdapterProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectActiveConfig(instance, activeConfigProvider.get());
    injectZoomJoinHelper(instance, zoomJoinHelperProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  /**
   * Stores the reference it receives, with no null check and no copy, so the fragment holds the
   * very list object the provider returned.
   */
  public static void injectDataSet(MeetingsFragment instance,
      ObservableList<MeetingEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Public and static, so the adapter field can be set without an injector instance; like the
   * other helpers, it simply overwrites whatever the field held before.
   */
  public static void injectMeetingsAdapter(MeetingsFragment instance,
      MeetingsAdapter meetingsAdapter) {
    instance.meetingsAdapter = meetingsAdapter;
  }

  /**
   * The field holds the Variable wrapper itself, not a UserEntity; only the wrapper reference is
   * stored here.
   */
  public static void injectActiveUser(MeetingsFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * As with activeUser, the Variable wrapper for the config is stored, not a ConfigEntity value.
   */
  public static void injectActiveConfig(MeetingsFragment instance,
      Variable<ConfigEntity> activeConfig) {
    instance.activeConfig = activeConfig;
  }

  public static void injectZoomJoinHelper(MeetingsFragment instance,
      ZoomJoinHelper zoomJoinHelper) {
    instance.zoomJoinHelper = zoomJoinHelper;
  }

  /**
   * Plain field assignment with no null check; a null DataSender is stored as is.
   */
  public static void injectDataSender(MeetingsFragment instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }

  public static void injectPodcastPlayerManager(MeetingsFragment instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
