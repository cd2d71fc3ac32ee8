/*
 * Fills a TreatmentFragment's injectable fields from seven providers held since construction. The
 * constructor and the static create factory only store the providers, and nothing is fetched until
 * injectMembers runs. That call asks each provider for one value and hands it to a setter. The
 * view model and the fragment injector go through the base fragment's injector first. The five
 * treatment-screen fields are then set by the static methods here, which write straight into the
 * fragment's fields, so those fields must be reachable from this package.
 */
package com.quanoto.medikaynak.view.treatment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.TreatmentEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.treatment.TreatmentAdapter;
import com.quanoto.medikaynak.vm.treatment.TreatmentFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class TreatmentFragment_MembersInjector implements MembersInjector<TreatmentFragment> {
  /**
   * Supplies the view model, which injectMembers passes to the shared base-class setter rather
   * than to a setter in this class.
   */
  private final Provider<TreatmentFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<TreatmentAdapter> treatmentAdapterProvider;

  private final Provider<ObservableList<TreatmentEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  /**
   * Stores each provider without calling it and without a null check, so a null provider only
   * fails, with a NullPointerException, when injectMembers calls get on it.
   */
  public TreatmentFragment_MembersInjector(
      Provider<TreatmentFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentAdapter> treatmentAdapterProvider,
      Provider<ObservableList<TreatmentEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.treatmentAdapterProvider = treatmentAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  /**
   * Does the same as calling the constructor and returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<TreatmentFragment> create(
      Provider<TreatmentFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentAdapter> treatmentAdapterProvider,
      Provider<ObservableList<TreatmentEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new TreatmentFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, treatmentAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(TreatmentFragment instance) {
    // Base-class fields are set before the fragment's own. If a provider throws partway, every
    // field after it stays unset while the earlier ones keep their new values.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Each get call may yield a new object or a shared one, depending on how the provider is
    // bound. Injecting the same fragment twice overwrites every field with the fresh results.
    injectTreatmentAdapter(instance, treatmentAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  /**
   * Overwrites the field with the given value as is, null included. Being static, it lets a caller
   * set this one field without building an injector.
   */
  public static void injectTreatmentAdapter(TreatmentFragment instance,
      TreatmentAdapter treatmentAdapter) {
    instance.treatmentAdapter = treatmentAdapter;
  }

  public static void injectDataSet(TreatmentFragment instance,
      ObservableList<TreatmentEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(TreatmentFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(TreatmentFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceNotchManager(TreatmentFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
