/*
 * Fills the dependency fields of a DigiPathFragment using Dagger's member-injection scheme. The
 * constructor, or the create factory, only stores seven providers. When injectMembers runs, it
 * takes one value from each provider and writes it into the fragment. The view model and the
 * fragment injector are passed to AbstractFragment_MembersInjector. The other five values are set
 * through the static inject methods here, which assign the fragment's fields directly. No provider
 * is asked for a value until injectMembers is called.
 */
package com.quanoto.medikaynak.view.digipath;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.DigiPathEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.digipath.DigiPathAdapter;
import com.quanoto.medikaynak.vm.digipath.DigiPathFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class DigiPathFragment_MembersInjector implements MembersInjector<DigiPathFragment> {
  private final Provider<DigiPathFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DigiPathAdapter> digiPathAdapterProvider;

  private final Provider<ObservableList<DigiPathEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  /**
   * Only keeps references to the providers and calls no get(), so building the injector creates
   * none of the dependencies.
   */
  public DigiPathFragment_MembersInjector(
      Provider<DigiPathFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DigiPathAdapter> digiPathAdapterProvider,
      Provider<ObservableList<DigiPathEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.digiPathAdapterProvider = digiPathAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  /**
   * Returns a new injector on each call. It keeps no state besides the providers, so the arguments
   * must be in the same order as the constructor's parameters.
   */
  public static MembersInjector<DigiPathFragment> create(
      Provider<DigiPathFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DigiPathAdapter> digiPathAdapterProvider,
      Provider<ObservableList<DigiPathEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new DigiPathFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, digiPathAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(DigiPathFragment instance) {
    // Base-class members are set first, then the fragment's own fields. Each get() runs once per
    // injectMembers call, so whether two fragments share one adapter or list depends on how the
    // provider is bound, not on this class.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Values are stored without any null check, so a provider that returns null leaves that field
    // null.
    injectDigiPathAdapter(instance, digiPathAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  /**
   * Public and static, so a fragment can be given this value without an injector instance. The
   * direct assignment requires the field to be visible from this package.
   */
  public static void injectDigiPathAdapter(DigiPathFragment instance, DigiPathAdapter digiPathAdapter) {
    instance.digiPathAdapter = digiPathAdapter;
  }

  /**
   * The fragment keeps whatever list the provider supplies and does not copy it here.
   */
  public static void injectDataSet(DigiPathFragment instance, ObservableList<DigiPathEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(DigiPathFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(DigiPathFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * Same direct-assignment pattern as the other static setters. This one runs last in
   * injectMembers, so it sees the view model and other fields already set.
   */
  public static void injectDeviceNotchManager(DigiPathFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
