/*
 * Supplies SettingAdapter objects under Dagger's Factory contract by reading one ObservableList of
 * SettingEntity from a provider and passing it to the adapter's constructor. get() forwards to the
 * static provideInstance(), create() binds a provider into a factory, and newSettingAdapter()
 * builds straight from a list the caller already holds.
 */
package com.quanoto.medikaynak.view.adapter.setting;

import com.quanoto.medikaynak.model.entity.SettingEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class SettingAdapter_Factory implements Factory<SettingAdapter> {
  private final Provider<ObservableList<SettingEntity>> dataSetProvider;

  public SettingAdapter_Factory(Provider<ObservableList<SettingEntity>> dataSetProvider) {
    this.dataSetProvider = dataSetProvider;
  }

  @Override
  public SettingAdapter get() {
    return provideInstance(dataSetProvider);
  }

  public static SettingAdapter provideInstance(
      Provider<ObservableList<SettingEntity>> dataSetProvider) {
    // The provider is read when this runs, not when the factory is built, so each adapter gets
    // whatever list the provider returns at that moment.
    return new SettingAdapter(dataSetProvider.get());
  }

  public static SettingAdapter_Factory create(
      Provider<ObservableList<SettingEntity>> dataSetProvider) {
    return new SettingAdapter_Factory(dataSetProvider);
  }

  public static SettingAdapter newSettingAdapter(ObservableList<SettingEntity> dataSet) {
    return new SettingAdapter(dataSet);
  }
}
