/*
 * Supplies CacheManagerImp objects through Dagger's Factory interface, each built from an Android
 * Context and a Moshi instance. create() stores the two providers, and get() resolves both and
 * constructs a new manager. newCacheManagerImp builds one from objects already in hand.
 */
package com.quanoto.medikaynak.common.manager;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManagerImp_Factory implements Factory<CacheManagerImp> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public CacheManagerImp_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CacheManagerImp get() {
    return provideInstance(contextProvider, moshiProvider);
  }

  public static CacheManagerImp provideInstance(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    // Context is resolved before Moshi, matching the constructor's parameter order. Nothing is
    // cached here, so repeated get() calls yield separate managers.
    return new CacheManagerImp(contextProvider.get(), moshiProvider.get());
  }

  public static CacheManagerImp_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new CacheManagerImp_Factory(contextProvider, moshiProvider);
  }

  public static CacheManagerImp newCacheManagerImp(Context context, Moshi moshi) {
    return new CacheManagerImp(context, moshi);
  }
}
