/*
 * Fills the dependency fields of a ClinicWorkFragment from seven javax.inject providers captured
 * when the injector is built. The constructor, or the create factory, only stores the providers.
 * injectMembers then pulls one value from each provider and passes it to a static setter. The two
 * members declared on the fragment's base class go through AbstractFragment_MembersInjector first,
 * and the five fragment-level fields follow. Nothing is cached here, so every injectMembers call
 * asks each provider again.
 */
package com.quanoto.medikaynak.view.clinic;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.clinic.ClinicAdapter;
import com.quanoto.medikaynak.vm.clinic.ClinicWorkFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClinicWorkFragment_MembersInjector implements MembersInjector<ClinicWorkFragment> {
  // The constructor stores these providers without calling get(), so a null or failing provider
  // only surfaces when injectMembers runs.
  private final Provider<ClinicWorkFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ClinicAdapter> clinicAdapterProvider;

  private final Provider<ObservableList<ClinicWorkEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  // Each argument is kept as given with no null check; create forwards its parameters to this
  // constructor in the same order.
  public ClinicWorkFragment_MembersInjector(
      Provider<ClinicWorkFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ClinicAdapter> clinicAdapterProvider,
      Provider<ObservableList<ClinicWorkEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.clinicAdapterProvider = clinicAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  // Builds the same object as the constructor, but typed as the MembersInjector interface so
  // callers depend only on that contract.
  public static MembersInjector<ClinicWorkFragment> create(
      Provider<ClinicWorkFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ClinicAdapter> clinicAdapterProvider,
      Provider<ObservableList<ClinicWorkEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new ClinicWorkFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, clinicAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(ClinicWorkFragment instance) {
    // Base-class members are set first, then the fragment's own fields. If a provider is null or
    // its get() throws, the fields assigned up to that point stay set and the rest stay untouched.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectClinicAdapter(instance, clinicAdapterProvider.get());
    // Whether this list, like any other value here, is a fresh object or one shared with other
    // consumers is decided by the provider's binding, not by this class.
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  // Writes the field directly, so clinicAdapter, and each field set by the methods below, cannot
  // be private in ClinicWorkFragment. Being static, these setters can also be called on their own
  // to set a single field.
  public static void injectClinicAdapter(ClinicWorkFragment instance, ClinicAdapter clinicAdapter) {
    instance.clinicAdapter = clinicAdapter;
  }

  public static void injectDataSet(ClinicWorkFragment instance,
      ObservableList<ClinicWorkEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(ClinicWorkFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(ClinicWorkFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceNotchManager(ClinicWorkFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
