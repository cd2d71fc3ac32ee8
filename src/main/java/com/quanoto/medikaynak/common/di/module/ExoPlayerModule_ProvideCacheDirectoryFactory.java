/*
 * Yields the File directory that ExoPlayerModule.provideCacheDirectory derives from an Android
 * Context. get() fetches the Context from contextProvider at call time and passes it with the
 * module to the proxy, which refuses a null directory.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideCacheDirectoryFactory implements Factory<File> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  public ExoPlayerModule_ProvideCacheDirectoryFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, contextProvider);
  }

  public static File provideInstance(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    // The Context is looked up fresh on every call. The resulting File is not kept here, so
    // repeated get() calls invoke the module each time.
    return proxyProvideCacheDirectory(module, contextProvider.get());
  }

  public static ExoPlayerModule_ProvideCacheDirectoryFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    return new ExoPlayerModule_ProvideCacheDirectoryFactory(module, contextProvider);
  }

  public static File proxyProvideCacheDirectory(ExoPlayerModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCacheDirectory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
