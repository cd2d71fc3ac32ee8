/*
 * Creates UserEventAdapter objects under Dagger's Factory contract from a provider of an
 * ObservableList of UserEventEntity. get() forwards to the static provideInstance(), which reads
 * the provider and hands the list to the adapter's constructor. create() wraps a provider in a
 * factory, while newUserEventAdapter() takes a list the caller already has.
 */
package com.quanoto.medikaynak.view.adapter.user;

import com.quanoto.medikaynak.model.entity.UserEventEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class UserEventAdapter_Factory implements Factory<UserEventAdapter> {
  private final Provider<ObservableList<UserEventEntity>> dataSetProvider;

  public UserEventAdapter_Factory(Provider<ObservableList<UserEventEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public UserEventAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static UserEventAdapter provideInstance(
      Provider<ObservableList<UserEventEntity>> dataSetProvider) {
    // The provider is read on each call, so repeated get() calls may or may not share one list
    // depending on that provider.
    return new UserEventAdapter(dataSetProvider.get());
  }

  public static UserEventAdapter_Factory create(
      Provider<ObservableList<UserEventEntity>> dataSetProvider) {
    return new UserEventAdapter_Factory(dataSetProvider);
  }

  public static UserEventAdapter newUserEventAdapter(ObservableList<UserEventEntity> dataSet) {
    return new UserEventAdapter(dataSet);
  }
}
