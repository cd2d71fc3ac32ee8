/*
 * Supplies UserVideoAdapter objects for Dagger's Factory interface from a provider of an
 * ObservableList of UserVideoEntity. get() runs the static provideInstance(), which reads the
 * provider when called and passes the list to the constructor. create() builds a factory around a
 * provider, and newUserVideoAdapter() constructs the adapter from an existing list.
 */
package com.quanoto.medikaynak.view.adapter.user;

import com.quanoto.medikaynak.model.entity.UserVideoEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class UserVideoAdapter_Factory implements Factory<UserVideoAdapter> {
  private final Provider<ObservableList<UserVideoEntity>> dataSetProvider;

  public UserVideoAdapter_Factory(Provider<ObservableList<UserVideoEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public UserVideoAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static UserVideoAdapter provideInstance(
      Provider<ObservableList<UserVideoEntity>> dataSetProvider) {
    // Nothing is cached here; each call reads the provider and builds a new adapter around
    // whatever list it returns.
    return new UserVideoAdapter(dataSetProvider.get());
  }

  public static UserVideoAdapter_Factory create(
      Provider<ObservableList<UserVideoEntity>> dataSetProvider) {
    return new UserVideoAdapter_Factory(dataSetProvider);
  }

  public static UserVideoAdapter newUserVideoAdapter(ObservableList<UserVideoEntity> dataSet) {
    return new UserVideoAdapter(dataSet);
  }
}
