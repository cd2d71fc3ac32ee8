/*
 * Supplies the OkHttp MediaType returned by the no-argument NetworkModule.provideMediaType,
 * passing through provideInstance and then proxyProvideMediaType, which rejects null. With no
 * dependencies, get() only calls the module method.
 */
package com.quanoto.medikaynak.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.MediaType;

public final class NetworkModule_ProvideMediaTypeFactory implements Factory<MediaType> {
  private final NetworkModule module;

  public NetworkModule_ProvideMediaTypeFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public MediaType get() {
    return provideInstance(module);
  }

  public static MediaType provideInstance(NetworkModule module) {
    return proxyProvideMediaType(module);
  }

  public static NetworkModule_ProvideMediaTypeFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMediaTypeFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static MediaType proxyProvideMediaType(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMediaType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
