/*
 * Supplies DeviceNotchManagerImp objects through Dagger's Factory interface, each built from a
 * Variable holding the active UserEntity and an Android Context. create() captures the providers,
 * and get() resolves them and constructs a new manager each time. newDeviceNotchManagerImp takes
 * the resolved objects directly.
 */
package com.quanoto.medikaynak.common.manager;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.UserEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class DeviceNotchManagerImp_Factory implements Factory<DeviceNotchManagerImp> {
  /**
   * The provider yields the Variable wrapper itself, so the manager is handed that Variable object
   * rather than a UserEntity read from it at construction.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> contextProvider;

  public DeviceNotchManagerImp_Factory(Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> contextProvider) {
    this.activeUserProvider = activeUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceNotchManagerImp get() {
    return provideInstance(activeUserProvider, contextProvider);
  }

  public static DeviceNotchManagerImp provideInstance(
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> contextProvider) {
    return new DeviceNotchManagerImp(activeUserProvider.get(), contextProvider.get());
  }

  public static DeviceNotchManagerImp_Factory create(
      Provider<Variable<UserEntity>> activeUserProvider, Provider<Context> contextProvider) {
    return new DeviceNotchManagerImp_Factory(activeUserProvider, contextProvider);
  }

  public static DeviceNotchManagerImp newDeviceNotchManagerImp(
      Variable<UserEntity> activeUser, Context context) {
    return new DeviceNotchManagerImp(activeUser, context);
  }
}
