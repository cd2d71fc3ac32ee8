/*
 * Gives Dagger the Variable wrapping ZoomUserInfo that ProviderActivityModule builds. get() goes
 * through provideInstance to proxyProvideZoomUserInfo, which calls the module method. This factory
 * caches nothing, so whether the same Variable comes back each time depends on the module.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.model.entity.ZoomUserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.rx.extensions.common.Variable;

public final class ProviderActivityModule_ProvideZoomUserInfoFactory implements Factory<Variable<ZoomUserInfo>> {
  private final ProviderActivityModule module;

  public ProviderActivityModule_ProvideZoomUserInfoFactory(ProviderActivityModule module) {
    this.module = module;
  }

  @Override
  public Variable<ZoomUserInfo> get() {
    return provideInstance(module);
  }

  public static Variable<ZoomUserInfo> provideInstance(ProviderActivityModule module) {
    return proxyProvideZoomUserInfo(module);
  }

  /**
   * Does the same as the public constructor: it binds the factory to one module instance for its
   * whole life.
   */
  public static ProviderActivityModule_ProvideZoomUserInfoFactory create(
      ProviderActivityModule module) {
    return new ProviderActivityModule_ProvideZoomUserInfoFactory(module);
  }

  public static Variable<ZoomUserInfo> proxyProvideZoomUserInfo(ProviderActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideZoomUserInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
