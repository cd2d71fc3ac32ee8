/*
 * Creates the ExoPlayer PlayerNotificationManager through
 * ExoPlayerModule.providePlayerNotificationManager, which takes an Android Context and a
 * MediaDescriptionAdapter. Each get() resolves the Context and then the adapter from their
 * providers and passes both with the module to the proxy, which refuses a null manager.
 * provideInstance and proxyProvidePlayerNotificationManager are static, so the same construction
 * can run without a factory object.
 */
package com.quanoto.medikaynak.common.di.module;

import android.content.Context;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvidePlayerNotificationManagerFactory implements Factory<PlayerNotificationManager> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * The notification manager uses this adapter for media titles and artwork. It is resolved again
   * on every get() rather than stored.
   */
  private final Provider<MediaDescriptionAdapter> mediaDescriptionAdapterProvider;

  public ExoPlayerModule_ProvidePlayerNotificationManagerFactory(ExoPlayerModule module,
      Provider<Context> contextProvider,
      Provider<MediaDescriptionAdapter> mediaDescriptionAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mediaDescriptionAdapterProvider = mediaDescriptionAdapterProvider;
  }

  @Override
  public PlayerNotificationManager get() {
    return provideInstance(module, contextProvider, mediaDescriptionAdapterProvider);
  }

  public static PlayerNotificationManager provideInstance(ExoPlayerModule module,
      Provider<Context> contextProvider,
      Provider<MediaDescriptionAdapter> mediaDescriptionAdapterProvider) {
    // The Context is requested before the adapter; if either provider throws, no manager is built.
    return proxyProvidePlayerNotificationManager(module, contextProvider.get(), mediaDescriptionAdapterProvider.get());
  }

  public static ExoPlayerModule_ProvidePlayerNotificationManagerFactory create(
      ExoPlayerModule module, Provider<Context> contextProvider,
      Provider<MediaDescriptionAdapter> mediaDescriptionAdapterProvider) {
    return new ExoPlayerModule_ProvidePlayerNotificationManagerFactory(module, contextProvider, mediaDescriptionAdapterProvider);
  }

  public static PlayerNotificationManager proxyProvidePlayerNotificationManager(
      ExoPlayerModule instance, Context context, MediaDescriptionAdapter mediaDescriptionAdapter) {
    // Throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.providePlayerNotificationManager(context, mediaDescriptionAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
