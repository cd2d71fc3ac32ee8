/*
 * Populates the injectable fields of an EventFragment. Six providers are captured when the
 * injector is built. Then injectMembers pulls one value from each and hands the view model and
 * child-fragment injector to AbstractFragment_MembersInjector. The adapter, data-set list,
 * active-user holder and application context are set through the static methods below. Those
 * methods assign fields directly, which requires the fields to be visible from this package.
 */
package com.quanoto.medikaynak.view.event;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.EventEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.event.EventAdapter;
import com.quanoto.medikaynak.vm.event.EventFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<EventFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<EventAdapter> eventAdapterProvider;

  private final Provider<ObservableList<EventEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Holds the providers without resolving them, so no dependency is created until injectMembers
   * runs.
   */
  public EventFragment_MembersInjector(
      Provider<EventFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<EventAdapter> eventAdapterProvider,
      Provider<ObservableList<EventEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.eventAdapterProvider = eventAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Factory that builds a new injector around the given providers. The argument order matches the
   * constructor.
   */
  public static MembersInjector<EventFragment> create(
      Provider<EventFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<EventAdapter> eventAdapterProvider,
      Provider<ObservableList<EventEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider) {
    return new EventFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, eventAdapterProvider, dataSetProvider, activeUserProvider, appContextProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    // Base-class members go in before the fragment's own fields. Each provider is asked exactly
    // once per call.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Whether the adapter and the data set below refer to the same list depends on how their
    // providers are bound. This method only stores what it is given.
    injectEventAdapter(instance, eventAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance. A null argument is
   * stored as is.
   */
  public static void injectEventAdapter(EventFragment instance, EventAdapter eventAdapter) {
    instance.eventAdapter = eventAdapter;
  }

  /**
   * Keeps the supplied list reference and makes no copy.
   */
  public static void injectDataSet(EventFragment instance,
      ObservableList<EventEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(EventFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * Final step of injectMembers. It only assigns the field.
   */
  public static void injectAppContext(EventFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
