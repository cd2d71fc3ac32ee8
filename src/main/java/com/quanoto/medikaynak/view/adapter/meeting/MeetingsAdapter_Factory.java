/*
 * Supplies MeetingsAdapter instances to Dagger from one provider of an ObservableList of
 * MeetingEntity, which is read only when get() runs. create() wraps that provider, and
 * newMeetingsAdapter() builds from a list the caller passes in.
 */
package com.quanoto.medikaynak.view.adapter.meeting;

import com.quanoto.medikaynak.model.entity.MeetingEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class MeetingsAdapter_Factory implements Factory<MeetingsAdapter> {
  private final Provider<ObservableList<MeetingEntity>> dataSetProvider;

  public MeetingsAdapter_Factory(Provider<ObservableList<MeetingEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public MeetingsAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static MeetingsAdapter provideInstance(
      Provider<ObservableList<MeetingEntity>> dataSetProvider) {
    // Constructs a new adapter on each call from whatever list the provider returns at that
    // moment; nothing is cached here.
    return new MeetingsAdapter(dataSetProvider.get());
  }

  public static MeetingsAdapter_Factory create(
      Provider<ObservableList<MeetingEntity>> dataSetProvider) {
    return new MeetingsAdapter_Factory(dataSetProvider);
  }

  public static MeetingsAdapter newMeetingsAdapter(ObservableList<MeetingEntity> dataSet) {
    return new MeetingsAdapter(dataSet);
  }
}
