/*
 * Fills an existing AppFragment with its dependencies after the fragment has been constructed,
 * using Dagger's MembersInjector contract. injectMembers() reads each of six providers once. The
 * view model and fragment injector go through AbstractFragment_MembersInjector for the base class,
 * and the adapter, data set, active user and application context are written straight into the
 * fragment's fields. The static inject methods let that field assignment also be done one field at
 * a time without providers.
 */
package com.quanoto.medikaynak.view.app;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.AppEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.app.AppAdapter;
import com.quanoto.medikaynak.vm.app.AppFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

/**
 * Holds one provider per injected member, read only when injectMembers runs, so the same injector
 * can fill several fragment instances.
 */
public final class AppFragment_MembersInjector implements MembersInjector<AppFragment> {
  private final Provider<AppFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<AppAdapter> appAdapterProvider;

  private final Provider<ObservableList<AppEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  public AppFragment_MembersInjector(
      Provider<AppFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<AppAdapter> appAdapterProvider,
      Provider<ObservableList<AppEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.appAdapterProvider = appAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the parameter order here must
   * match the constructor's, because both lists carry several Provider types.
   */
  public static MembersInjector<AppFragment> create(
      Provider<AppFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<AppAdapter> appAdapterProvider,
      Provider<ObservableList<AppEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    return new AppFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        appAdapterProvider,
        dataSetProvider,
        activeUserProvider,
        appContextProvider);
  }

  /**
   * Base-class members are set before the fragment's own fields, so any of the later assignments
   * happens after the view model and fragment injector are in place.
   */
  @Override
  public void injectMembers(AppFragment instance) {
    // The view model and dispatching injector belong to the base class, so they are handed to
    // AbstractFragment_MembersInjector instead of being assigned here.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance,
        supportFragmentInjectorProvider.get());
    // The adapter, data set and user holder are each read from their own provider, so whether the
    // adapter and the fragment share one list is up to those providers.
    injectAppAdapter(instance, appAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because AppFragment is in the same package and
   * the field is not private.
   */
  public static void injectAppAdapter(AppFragment instance, AppAdapter appAdapter) {
    instance.appAdapter = appAdapter;
  }

  /**
   * Stores the ObservableList of AppEntity in the fragment as given; the list is not copied here.
   */
  public static void injectDataSet(
      AppFragment instance, ObservableList<AppEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Stores the Variable holding the UserEntity, so the fragment keeps the holder itself rather
   * than the user it contains at this moment.
   */
  public static void injectActiveUser(
      AppFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Assigns the Context from the provider registered for this field, with no check of which kind
   * of context it is.
   */
  public static void injectAppContext(AppFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
