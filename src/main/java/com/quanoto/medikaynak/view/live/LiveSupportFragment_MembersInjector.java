/*
 * Fills a LiveSupportFragment's injected fields from five Dagger providers that it keeps from
 * construction. injectMembers takes one value from each provider when it runs. It hands the view
 * model and the fragment injector to AbstractFragment_MembersInjector's static helpers, then
 * writes the active user, application context and notch manager straight into the fragment's
 * fields. The static inject methods let other code set a single field without building this
 * object.
 */
package com.quanoto.medikaynak.view.live;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.live.LiveSupportFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

/**
 * Holds only the providers, not the values they supply, so each injectMembers call asks every
 * provider afresh and one injector can serve many fragment instances.
 */
public final class LiveSupportFragment_MembersInjector implements MembersInjector<LiveSupportFragment> {
  private final Provider<LiveSupportFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  public LiveSupportFragment_MembersInjector(
      Provider<LiveSupportFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  /**
   * Takes the same argument order as the constructor and adds no checks, so a null provider only
   * fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<LiveSupportFragment> create(
      Provider<LiveSupportFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new LiveSupportFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(LiveSupportFragment instance) {
    // The two base-class members are set before this fragment's own fields, matching the
    // superclass-first order that Dagger uses.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  public static void injectActiveUser(LiveSupportFragment instance,
      Variable<UserEntity> activeUser) {
    // The field is assigned directly, so it must be visible from this package; there is no null
    // check, so a null argument is stored as is.
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(LiveSupportFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceNotchManager(LiveSupportFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
