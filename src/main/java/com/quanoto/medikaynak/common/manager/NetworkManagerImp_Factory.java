/*
 * Supplies NetworkManagerImp objects through Dagger's Factory interface, using the no-argument
 * constructor.
 */
package com.quanoto.medikaynak.common.manager;

import dagger.internal.Factory;

public final class NetworkManagerImp_Factory implements Factory<NetworkManagerImp> {
  /**
   * The factory is stateless, so create() always returns this single instance, while get() still
   * builds a fresh manager.
   */
  private static final NetworkManagerImp_Factory INSTANCE = new NetworkManagerImp_Factory();

  @Override
  public NetworkManagerImp get() {
    return provideInstance();
  }

  public static NetworkManagerImp provideInstance() {
    return new NetworkManagerImp();
  }

  public static NetworkManagerImp_Factory create() {
    return INSTANCE;
  }

  public static NetworkManagerImp newNetworkManagerImp() {
    return new NetworkManagerImp();
  }
}
