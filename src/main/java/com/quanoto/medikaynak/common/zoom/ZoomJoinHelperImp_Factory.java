/*
 * Supplies ZoomJoinHelperImp objects through Dagger's Factory interface from five providers: an
 * Android Context, the Zoom SDK, a Variable of the user entity, a Variable of Zoom user info and a
 * DataSender. The constructor only stores the providers, and nothing is resolved until get()
 * passes them to provideInstance, which builds a new helper on each call. create() mirrors the
 * constructor, and newZoomJoinHelperImp skips providers for callers that already hold the values.
 */
package com.quanoto.medikaynak.common.zoom;

import android.content.Context;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.model.entity.ZoomUserInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

import us.zoom.sdk.ZoomSDK;

public final class ZoomJoinHelperImp_Factory implements Factory<ZoomJoinHelperImp> {
  private final Provider<Context> contextProvider;

  private final Provider<ZoomSDK> zoomSdkProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider;

  private final Provider<DataSender> dataSenderProvider;

  /**
   * Holding providers rather than values defers each lookup until a helper is built.
   */
  public ZoomJoinHelperImp_Factory(Provider<Context> contextProvider,
                                   Provider<ZoomSDK> zoomSdkProvider,
                                   Provider<Variable<UserEntity>> activeUserProvider,
                                   Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider,
                                   Provider<DataSender> dataSenderProvider) {
    this.contextProvider = contextProvider;
    this.zoomSdkProvider = zoomSdkProvider;
    this.activeUserProvider = activeUserProvider;
    this.activeZoomUserInfoProvider = activeZoomUserInfoProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  @Override
  public ZoomJoinHelperImp get() {
    // Passes the stored providers unchanged; because construction happens per call, this factory
    // never reuses a helper.
    return provideInstance(contextProvider, zoomSdkProvider, activeUserProvider, activeZoomUserInfoProvider, dataSenderProvider);
  }

  public static ZoomJoinHelperImp provideInstance(Provider<Context> contextProvider,
                                                  Provider<ZoomSDK> zoomSdkProvider,
                                                  Provider<Variable<UserEntity>> activeUserProvider,
                                                  Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider,
                                                  Provider<DataSender> dataSenderProvider) {
    // All five providers are queried left to right on every call, and their results reach the
    // constructor in the same order as its parameters; a provider that throws stops construction
    // before later ones are asked.
    return new ZoomJoinHelperImp(contextProvider.get(), zoomSdkProvider.get(), activeUserProvider.get(), activeZoomUserInfoProvider.get(), dataSenderProvider.get());
  }

  public static ZoomJoinHelperImp_Factory create(Provider<Context> contextProvider,
                                                 Provider<ZoomSDK> zoomSdkProvider,
                                                 Provider<Variable<UserEntity>> activeUserProvider,
                                                 Provider<Variable<ZoomUserInfo>> activeZoomUserInfoProvider,
                                                 Provider<DataSender> dataSenderProvider) {
    return new ZoomJoinHelperImp_Factory(contextProvider, zoomSdkProvider, activeUserProvider, activeZoomUserInfoProvider, dataSenderProvider);
  }

  /**
   * Takes the values directly, so no provider lookups occur.
   */
  public static ZoomJoinHelperImp newZoomJoinHelperImp(Context context, ZoomSDK zoomSdk, Variable<UserEntity> activeUser, Variable<ZoomUserInfo> activeZoomUserInfo, DataSender dataSender) {
    return new ZoomJoinHelperImp(context, zoomSdk, activeUser, activeZoomUserInfo, dataSender);
  }
}
