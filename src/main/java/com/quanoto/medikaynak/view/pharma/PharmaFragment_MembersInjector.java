/*
 * Fills the dependency fields of a PharmaFragment from six providers that are stored when the
 * injector is built. No provider is asked for a value until injectMembers runs. On each run the
 * view model and the support fragment injector are set first, through
 * AbstractFragment_MembersInjector. Then the four PharmaFragment fields are written by the static
 * inject methods of this class. Those static methods can also be called alone to set a single
 * field.
 */
package com.quanoto.medikaynak.view.pharma;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.pharma.PharmaFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class PharmaFragment_MembersInjector implements MembersInjector<PharmaFragment> {
  private final Provider<PharmaFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  public PharmaFragment_MembersInjector(
      Provider<PharmaFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor. Each of the six parameters has a distinct
   * type, so swapping two arguments fails to compile instead of injecting the wrong object.
   */
  public static MembersInjector<PharmaFragment> create(
      Provider<PharmaFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new PharmaFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, preferenceRepositoryProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  /**
   * Each provider's get runs once per call, so whether two fragments share an object depends on
   * how that provider is bound. A null from a provider is stored as is. If a provider throws,
   * fields earlier in this sequence keep their values and later ones stay unset.
   */
  @Override
  public void injectMembers(PharmaFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  /**
   * Writes the field directly with no check, so preferenceRepository must stay non-private and
   * reachable from this package. A second call replaces the earlier value.
   */
  public static void injectPreferenceRepository(PharmaFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectActiveUser(PharmaFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(PharmaFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * Last field set by injectMembers, after the app context.
   */
  public static void injectDeviceNotchManager(PharmaFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
