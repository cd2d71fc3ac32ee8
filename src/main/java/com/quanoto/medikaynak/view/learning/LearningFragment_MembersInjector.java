/*
 * Fills seven fields of an already-created LearningFragment: first the view model and fragment
 * injector held by the base fragment, then the fragment's own learning adapter, learning-entity
 * list, active-user holder, application context and notch manager. Providers are kept from
 * construction, and each is asked for a value only inside injectMembers, once per call. Injecting
 * the same fragment again therefore replaces every field with whatever the providers return at
 * that time.
 */
package com.quanoto.medikaynak.view.learning;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.model.entity.LearningEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.learning.LearningAdapter;
import com.quanoto.medikaynak.vm.learning.LearningFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class LearningFragment_MembersInjector implements MembersInjector<LearningFragment> {
  private final Provider<LearningFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<LearningAdapter> learningAdapterProvider;

  private final Provider<ObservableList<LearningEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  /**
   * Only stores the seven providers. No get() runs here, so building the injector creates none of
   * the dependencies.
   */
  public LearningFragment_MembersInjector(
      Provider<LearningFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningAdapter> learningAdapterProvider,
      Provider<ObservableList<LearningEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.learningAdapterProvider = learningAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  /**
   * Factory with the same argument order as the constructor. It caches nothing, so each call
   * yields a separate injector.
   */
  public static MembersInjector<LearningFragment> create(
      Provider<LearningFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningAdapter> learningAdapterProvider,
      Provider<ObservableList<LearningEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new LearningFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, learningAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(LearningFragment instance) {
    // The two base-fragment setters run first, so the view model and fragment injector are in
    // place before any of this fragment's own fields. A provider that throws stops the sequence
    // and leaves the later fields unset.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectLearningAdapter(instance, learningAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  /**
   * Each setter is a plain field assignment with no null check, so a provider that returns null
   * leaves that field null. The target field must be non-final and visible from this package.
   */
  public static void injectLearningAdapter(LearningFragment instance,
      LearningAdapter learningAdapter) {
    instance.learningAdapter = learningAdapter;
  }

  public static void injectDataSet(LearningFragment instance,
      ObservableList<LearningEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(LearningFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Follows the same direct-assignment pattern as the other setters. Because it is static and
   * standalone, the context alone can be set without running any of the other providers.
   */
  public static void injectAppContext(LearningFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceNotchManager(LearningFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
