/*
 * Injects a MedikalFragment by reading one value from each of five providers and writing it into
 * the fragment. The view model and the fragment injector go through
 * AbstractFragment_MembersInjector's static helpers first. The active user, application context
 * and notch manager are then assigned directly to the fragment's fields. The public static setters
 * expose each of those three assignments on its own.
 */
package com.quanoto.medikaynak.view.medikal;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.medikal.MedikalFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

/**
 * Keeps providers rather than resolved objects, so values are looked up at each injectMembers
 * call, not when the injector is built.
 */
public final class MedikalFragment_MembersInjector implements MembersInjector<MedikalFragment> {
  private final Provider<MedikalFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  public MedikalFragment_MembersInjector(
      Provider<MedikalFragmentViewModel> viewModelProvider,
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
   * Only wraps the constructor and validates nothing, so a null provider shows up as an exception
   * inside injectMembers.
   */
  public static MembersInjector<MedikalFragment> create(
      Provider<MedikalFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new MedikalFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(MedikalFragment instance) {
    // get() is called here once per provider per injection, so the fragment receives whatever the
    // binding yields at that moment.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  public static void injectActiveUser(MedikalFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(MedikalFragment instance, Context appContext) {
    // This is a direct field write, so appContext has to be non-private, and the assignment
    // overwrites any value the fragment already held.
    instance.appContext = appContext;
  }

  public static void injectDeviceNotchManager(MedikalFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
