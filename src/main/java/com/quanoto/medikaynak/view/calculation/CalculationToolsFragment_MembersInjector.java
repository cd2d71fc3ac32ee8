/*
 * Fills the injectable fields of a CalculationToolsFragment from seven providers kept by the
 * constructor. injectMembers first passes the view model and the support fragment injector to the
 * AbstractFragment injector. It then assigns the tools adapter, the tool entry list, the
 * application context, the active user holder and the DeviceNotchManager, in that order. Each
 * public static inject method writes a single field, so one dependency can be set alone, for
 * example with a test double.
 */
package com.quanoto.medikaynak.view.calculation;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.calculation.CalculationToolsAdapter;
import com.quanoto.medikaynak.vm.calculation.CalculationToolsFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class CalculationToolsFragment_MembersInjector implements MembersInjector<CalculationToolsFragment> {
  /**
   * Each field holds a provider, not a value, so every injection asks the provider for its value
   * again; the binding decides whether that value is shared.
   */
  private final Provider<CalculationToolsFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<CalculationToolsAdapter> calculationToolsAdapterProvider;

  private final Provider<ObservableList<CalculationToolsEntity>> dataSetProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  /**
   * The context provider comes before the active user provider here, which is the reverse of the
   * article fragment's injector; callers must follow this class's own order.
   */
  public CalculationToolsFragment_MembersInjector(
      Provider<CalculationToolsFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<CalculationToolsAdapter> calculationToolsAdapterProvider,
      Provider<ObservableList<CalculationToolsEntity>> dataSetProvider,
      Provider<Context> appContextProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.calculationToolsAdapterProvider = calculationToolsAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.appContextProvider = appContextProvider;
    this.activeUserProvider = activeUserProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  /**
   * The arguments are forwarded to the constructor by position. Two same-typed providers swapped
   * here would compile and then inject the wrong values, so keep the order exactly.
   */
  public static MembersInjector<CalculationToolsFragment> create(
      Provider<CalculationToolsFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<CalculationToolsAdapter> calculationToolsAdapterProvider,
      Provider<ObservableList<CalculationToolsEntity>> dataSetProvider,
      Provider<Context> appContextProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new CalculationToolsFragment_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, calculationToolsAdapterProvider, dataSetProvider, appContextProvider, activeUserProvider, deviceNotchManagerProvider);
  }

  /**
   * Order matters only in that base-class members come first; the fragment's own fields are
   * independent plain assignments. get is called exactly once per provider for each injection.
   */
  @Override
  public void injectMembers(CalculationToolsFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    injectCalculationToolsAdapter(instance, calculationToolsAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  /**
   * This is a direct field write, which needs calculationToolsAdapter to be non-private in
   * CalculationToolsFragment. No validation is done: a null adapter is stored, and a null instance
   * throws NullPointerException.
   */
  public static void injectCalculationToolsAdapter(
      CalculationToolsFragment instance, CalculationToolsAdapter calculationToolsAdapter) {
    instance.calculationToolsAdapter = calculationToolsAdapter;
  }

  public static void injectDataSet(
      CalculationToolsFragment instance, ObservableList<CalculationToolsEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Stores the context handed in by its provider, not one taken from the fragment itself.
   */
  public static void injectAppContext(CalculationToolsFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectActiveUser(
      CalculationToolsFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Because injectMembers runs this last, deviceNotchManager is set only after every other field.
   */
  public static void injectDeviceNotchManager(
      CalculationToolsFragment instance, DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
