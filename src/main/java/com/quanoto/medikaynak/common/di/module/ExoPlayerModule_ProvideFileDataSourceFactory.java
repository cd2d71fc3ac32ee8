/*
 * Supplies a FileDataSource from ExoPlayerModule.provideFileDataSource, with no dependencies of
 * its own. get(), provideInstance and the proxy method call one another in turn, ending at the
 * module.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.upstream.FileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvideFileDataSourceFactory implements Factory<FileDataSource> {
  /**
   * The only state is the module whose method is called.
   */
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvideFileDataSourceFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public FileDataSource get() {
    return provideInstance(module);
  }

  public static FileDataSource provideInstance(ExoPlayerModule module) {
    return proxyProvideFileDataSource(module);
  }

  public static ExoPlayerModule_ProvideFileDataSourceFactory create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvideFileDataSourceFactory(module);
  }

  public static FileDataSource proxyProvideFileDataSource(ExoPlayerModule instance) {
    // A null return is turned into NullPointerException with this message; nothing is cached
    // between calls.
    return Preconditions.checkNotNull(instance.provideFileDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
