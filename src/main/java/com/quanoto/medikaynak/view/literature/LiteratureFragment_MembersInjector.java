/*
 * Fills five fields of an already-created LiteratureFragment from stored providers: first the base
 * fragment's view model and fragment injector, then this fragment's active-user holder,
 * application context and notch manager. Unlike the learning fragment's injector, it sets no
 * adapter or data list. Values are taken from the providers only when injectMembers is called,
 * with one get() per provider per call.
 */
package com.quanoto.medikaynak.view.literature;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.literature.LiteratureFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class LiteratureFragment_MembersInjector implements MembersInjector<LiteratureFragment> {
  private final Provider<LiteratureFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  /**
   * Keeps the five providers without resolving them, so no dependency is created until injection.
   */
  public LiteratureFragment_MembersInjector(
      Provider<LiteratureFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  /**
   * Returns a fresh injector on every call, with the providers in constructor order.
   */
  public static MembersInjector<LiteratureFragment> create(
      Provider<LiteratureFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new LiteratureFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(LiteratureFragment instance) {
    // The base-fragment setters run before this fragment's own, so those fields are set first. A
    // failure in any later get() leaves the earlier assignments in place.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  public static void injectActiveUser(LiteratureFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * A static direct assignment with no checks. The fragment's appContext field must be non-final
   * and reachable from this package for this to compile, and repeated calls simply overwrite it.
   */
  public static void injectAppContext(LiteratureFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceNotchManager(LiteratureFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
