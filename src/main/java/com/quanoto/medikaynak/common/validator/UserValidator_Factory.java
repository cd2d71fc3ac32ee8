/*
 * Supplies UserValidator objects through Dagger's Factory interface; with no inputs, create()
 * returns one static instance, while get() and newUserValidator construct a new validator on each
 * call.
 */
package com.quanoto.medikaynak.common.validator;

import dagger.internal.Factory;

public final class UserValidator_Factory implements Factory<UserValidator> {
  private static final UserValidator_Factory INSTANCE = new UserValidator_Factory();

  @Override
  public UserValidator get() {
    return provideInstance();
  }

  public static UserValidator provideInstance() {
    return new UserValidator();
  }

  public static UserValidator_Factory create() {
    return INSTANCE;
  }

  public static UserValidator newUserValidator() {
    return new UserValidator();
  }
}
