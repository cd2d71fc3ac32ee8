/*
 * Sets the dependency fields of an ExploreFragment using Dagger's member-injection pattern. The
 * injector stores five providers and resolves them only inside injectMembers. The view model and
 * child-fragment injector are passed to AbstractFragment_MembersInjector. The data-set list,
 * active-user holder and application context are then written by the static setters here, which
 * access the fragment's fields directly.
 */
package com.quanoto.medikaynak.view.explore;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.ExploreEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.explore.ExploreFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExploreFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<ExploreEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Stores the providers and makes no get() call, so creating the injector does not create any
   * dependency.
   */
  public ExploreFragment_MembersInjector(
      Provider<ExploreFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ExploreEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Returns a new injector each time. It forwards the arguments to the constructor in the same
   * order.
   */
  public static MembersInjector<ExploreFragment> create(
      Provider<ExploreFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ExploreEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    return new ExploreFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, activeUserProvider, appContextProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // Runs the two base-class steps before the fragment's own fields. Each provider is consulted
    // once per call, and its result is stored without a null check.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Keeps the given list reference rather than a copy. Sharing across fragments depends on the
   * provider's binding.
   */
  public static void injectDataSet(ExploreFragment instance,
      ObservableList<ExploreEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Public static setter, usable without an injector instance. It only assigns the field.
   */
  public static void injectActiveUser(ExploreFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(ExploreFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
