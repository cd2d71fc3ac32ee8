/*
 * Supplies ActivityLifecycleManagerImp objects through Dagger's Factory interface. With no
 * dependencies, it builds each one with the no-argument constructor.
 */
package com.quanoto.medikaynak.common.manager;

import dagger.internal.Factory;

public final class ActivityLifecycleManagerImp_Factory implements Factory<ActivityLifecycleManagerImp> {
  /**
   * One shared factory is enough because it holds no state. create() returns it, yet get() still
   * makes a new manager on each call.
   */
  private static final ActivityLifecycleManagerImp_Factory INSTANCE = new ActivityLifecycleManagerImp_Factory();

  @Override
  public ActivityLifecycleManagerImp get() {
    return provideInstance();
  }

  public static ActivityLifecycleManagerImp provideInstance() {
    return new ActivityLifecycleManagerImp();
  }

  public static ActivityLifecycleManagerImp_Factory create() {
    return INSTANCE;
  }

  public static ActivityLifecycleManagerImp newActivityLifecycleManagerImp() {
    return new ActivityLifecycleManagerImp();
  }
}
