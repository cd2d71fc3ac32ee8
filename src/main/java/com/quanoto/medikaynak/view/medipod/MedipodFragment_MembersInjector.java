/*
 * Fills a MedipodFragment's seven injected members from providers kept since construction.
 * injectMembers resolves each provider once and passes the view model and fragment injector to
 * AbstractFragment_MembersInjector's helpers. It then assigns the data set, adapter, active user,
 * application context and podcast player manager directly to the fragment's fields. The fragment
 * gets its list of MedipodEntity items and the MedipodAdapter as separate objects, and this
 * injector makes no link between them.
 */
package com.quanoto.medikaynak.view.medipod;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.model.entity.MedipodEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.podcast.MedipodAdapter;
import com.quanoto.medikaynak.vm.medipod.MedipodFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

/**
 * Holds seven provider fields, one per injected member; the constructor, create and injectMembers
 * all list them in the same order.
 */
public final class MedipodFragment_MembersInjector implements MembersInjector<MedipodFragment> {
  private final Provider<MedipodFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<MedipodEntity>> dataSetProvider;

  private final Provider<MedipodAdapter> medipodAdapterProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  public MedipodFragment_MembersInjector(
      Provider<MedipodFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<MedipodEntity>> dataSetProvider,
      Provider<MedipodAdapter> medipodAdapterProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.medipodAdapterProvider = medipodAdapterProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Forwards the seven providers to the constructor by position, without checking any of them for
   * null.
   */
  public static MembersInjector<MedipodFragment> create(
      Provider<MedipodFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<MedipodEntity>> dataSetProvider,
      Provider<MedipodAdapter> medipodAdapterProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new MedipodFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, medipodAdapterProvider, activeUserProvider, appContextProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(MedipodFragment instance) {
    // Base-class members are injected before the fragment's own, so the view model is already in
    // place by the time dataSet and the adapter are set.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // The data set and the adapter come from separate providers and are stored independently; the
    // adapter is not handed the list here.
    injectDataSet(instance, dataSetProvider.get());
    injectMedipodAdapter(instance, medipodAdapterProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectDataSet(MedipodFragment instance,
      ObservableList<MedipodEntity> dataSet) {
    // Replaces the field reference outright, so a fragment injected twice ends up with the list
    // from the second call.
    instance.dataSet = dataSet;
  }

  public static void injectMedipodAdapter(MedipodFragment instance,
      MedipodAdapter medipodAdapter) {
    instance.medipodAdapter = medipodAdapter;
  }

  public static void injectActiveUser(MedipodFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(MedipodFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectPodcastPlayerManager(MedipodFragment instance,
      PodcastPlayerManager podcastPlayerManager) {
    // Stored without a null check, like every other setter in this class.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
