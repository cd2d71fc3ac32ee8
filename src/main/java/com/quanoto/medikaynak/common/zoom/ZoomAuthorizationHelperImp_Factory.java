/*
 * Supplies ZoomAuthorizationHelperImp objects through Dagger's Factory interface, feeding each one
 * the Variable of Zoom user info returned by the stored provider. get() and provideInstance build
 * a new helper per call. create() wraps a provider in a new factory, and
 * newZoomAuthorizationHelperImp constructs directly from an existing Variable.
 */
package com.quanoto.medikaynak.common.zoom;

import com.quanoto.medikaynak.model.entity.ZoomUserInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class ZoomAuthorizationHelperImp_Factory implements Factory<ZoomAuthorizationHelperImp> {
  private final Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider;

  public ZoomAuthorizationHelperImp_Factory(
      Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider) {
    this.activeZoomUserInfoProvider = activeZoomUserInfoProvider;
  }

  @Override
  public ZoomAuthorizationHelperImp get() {
    return provideInstance(activeZoomUserInfoProvider);
  }

  public static ZoomAuthorizationHelperImp provideInstance(
      Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider) {
    // The provider is resolved here, at each construction, not when the factory is created, so no
    // lookup happens before get().
    return new ZoomAuthorizationHelperImp(activeZoomUserInfoProvider.get());
  }

  public static ZoomAuthorizationHelperImp_Factory create(
      Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider) {
    return new ZoomAuthorizationHelperImp_Factory(activeZoomUserInfoProvider);
  }

  public static ZoomAuthorizationHelperImp newZoomAuthorizationHelperImp(
      Variable<ZoomUserInfo> activeZoomUserInfo) {
    return new ZoomAuthorizationHelperImp(activeZoomUserInfo);
  }
}
