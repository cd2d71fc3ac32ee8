/*
 * Creates UserNoteAdapter instances from one provider of an observable list of UserNoteEntity
 * items. get forwards to provideInstance, which reads the provider once and constructs a new
 * adapter on each call. create wraps a provider for later use, and newUserNoteAdapter builds an
 * adapter straight from a list the caller already has.
 */
package com.quanoto.medikaynak.view.adapter.detail.digipath;

import com.quanoto.medikaynak.model.entity.UserNoteEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class UserNoteAdapter_Factory implements Factory<UserNoteAdapter> {
  private final Provider<ObservableList<UserNoteEntity>> dataSetProvider;

  public UserNoteAdapter_Factory(Provider<ObservableList<UserNoteEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public UserNoteAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static UserNoteAdapter provideInstance(
      Provider<ObservableList<UserNoteEntity>> dataSetProvider) {
    return new UserNoteAdapter(dataSetProvider.get());
  }

  public static UserNoteAdapter_Factory create(
      Provider<ObservableList<UserNoteEntity>> dataSetProvider) {
    return new UserNoteAdapter_Factory(dataSetProvider);
  }

  public static UserNoteAdapter newUserNoteAdapter(ObservableList<UserNoteEntity> dataSet) {
    return new UserNoteAdapter(dataSet);
  }
}
