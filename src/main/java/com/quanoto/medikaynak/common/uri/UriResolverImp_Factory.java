/*
 * Supplies UriResolverImp objects through Dagger's Factory interface; create() always hands back
 * the one static factory, yet every get() builds a fresh resolver, which needs no dependencies.
 */
package com.quanoto.medikaynak.common.uri;

import dagger.internal.Factory;

public final class UriResolverImp_Factory implements Factory<UriResolverImp> {
  private static final UriResolverImp_Factory INSTANCE = new UriResolverImp_Factory();

  @Override
  public UriResolverImp get() {
    return provideInstance();
  }

  public static UriResolverImp provideInstance() {
    return new UriResolverImp();
  }

  public static UriResolverImp_Factory create() {
    return INSTANCE;
  }

  public static UriResolverImp newUriResolverImp() {
    return new UriResolverImp();
  }
}
