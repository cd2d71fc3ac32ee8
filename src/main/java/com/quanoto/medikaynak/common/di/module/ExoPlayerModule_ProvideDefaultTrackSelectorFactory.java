/*
 * Produces the DefaultTrackSelector built by ExoPlayerModule.provideDefaultTrackSelector, which
 * takes no arguments. get() forwards through provideInstance to the proxy, which makes the module
 * call.
 */
package com.quanoto.medikaynak.common.di.module;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvideDefaultTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvideDefaultTrackSelectorFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultTrackSelector get() {
    return provideInstance(module);
  }

  public static DefaultTrackSelector provideInstance(ExoPlayerModule module) {
    return proxyProvideDefaultTrackSelector(module);
  }

  public static ExoPlayerModule_ProvideDefaultTrackSelectorFactory create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvideDefaultTrackSelectorFactory(module);
  }

  public static DefaultTrackSelector proxyProvideDefaultTrackSelector(ExoPlayerModule instance) {
    // The check throws NullPointerException with this message if the module returns null. No
    // selector is stored, so each get() calls the module again.
    return Preconditions.checkNotNull(instance.provideDefaultTrackSelector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
