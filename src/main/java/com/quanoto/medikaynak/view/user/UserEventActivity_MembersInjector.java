/*
 * Fills a UserEventActivity's fields from five providers stored at construction. injectMembers
 * first passes the view model and fragment injector to the base activity's injector. It then sets
 * the event adapter, the event list and the active-user holder through the static setters here,
 * which assign the activity's fields directly. Nothing is fetched at construction, and each
 * injectMembers call asks every provider once.
 */
package com.quanoto.medikaynak.view.user;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.model.entity.UserEventEntity;
import com.quanoto.medikaynak.view.adapter.user.UserEventAdapter;
import com.quanoto.medikaynak.vm.user.UserEventActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class UserEventActivity_MembersInjector implements MembersInjector<UserEventActivity> {
  private final Provider<UserEventActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UserEventAdapter> userEventAdapterProvider;

  private final Provider<ObservableList<UserEventEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  /**
   * Stores the providers as given, with no checks, so a null provider surfaces only during
   * injection, as a NullPointerException.
   */
  public UserEventActivity_MembersInjector(
      Provider<UserEventActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserEventAdapter> userEventAdapterProvider,
      Provider<ObservableList<UserEventEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.userEventAdapterProvider = userEventAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
  }

  public static MembersInjector<UserEventActivity> create(
      Provider<UserEventActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserEventAdapter> userEventAdapterProvider,
      Provider<ObservableList<UserEventEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider) {
    // Forwards to the constructor in the same argument order and returns the result as the
    // interface type.
    return new UserEventActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, userEventAdapterProvider, dataSetProvider, activeUserProvider);
  }

  @Override
  public void injectMembers(UserEventActivity instance) {
    // If injection runs twice on one activity, each field is replaced with a new get result. That
    // result may or may not be the same object, depending on how the provider is bound.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUserEventAdapter(instance, userEventAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
  }

  /**
   * Direct assignment with no null check. It can be called on its own to set only this field.
   */
  public static void injectUserEventAdapter(UserEventActivity instance,
      UserEventAdapter userEventAdapter) {
    instance.userEventAdapter = userEventAdapter;
  }

  public static void injectDataSet(UserEventActivity instance,
      ObservableList<UserEventEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * The Variable container itself is stored, not the UserEntity it currently holds.
   */
  public static void injectActiveUser(UserEventActivity instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }
}
