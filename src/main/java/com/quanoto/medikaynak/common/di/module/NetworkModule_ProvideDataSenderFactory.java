/*
 * Supplies the DataSenderImp that NetworkModule builds from three analytics senders, one each for
 * Mixpanel, Firebase and Facebook. get() forwards the stored providers to provideInstance, which
 * resolves the three senders and hands them to proxyProvideDataSender, where the module combines
 * them and the result is checked for null. Resolving a sender provider may in turn build that
 * sender's own dependencies before the combination happens.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.common.analytics.DataSenderImp;
import com.quanoto.medikaynak.common.analytics.FacebookDataSender;
import com.quanoto.medikaynak.common.analytics.FirebaseDataSender;
import com.quanoto.medikaynak.common.analytics.MixpanelDataSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDataSenderFactory implements Factory<DataSenderImp> {
  private final NetworkModule module;

  private final Provider<MixpanelDataSender> mixpanelDataSenderProvider;

  private final Provider<FirebaseDataSender> firebaseDataSenderProvider;

  private final Provider<FacebookDataSender> facebookDataSenderProvider;

  public NetworkModule_ProvideDataSenderFactory(
      NetworkModule module,
      Provider<MixpanelDataSender> mixpanelDataSenderProvider,
      Provider<FirebaseDataSender> firebaseDataSenderProvider,
      Provider<FacebookDataSender> facebookDataSenderProvider) {
    this.module = module;
    this.mixpanelDataSenderProvider = mixpanelDataSenderProvider;
    this.firebaseDataSenderProvider = firebaseDataSenderProvider;
    this.facebookDataSenderProvider = facebookDataSenderProvider;
  }

  /**
   * Nothing is kept between calls, so every get() resolves all three senders again and asks the
   * module for a new combined sender.
   */
  @Override
  public DataSenderImp get() {
    return provideInstance(
        module, mixpanelDataSenderProvider, firebaseDataSenderProvider, facebookDataSenderProvider);
  }

  public static DataSenderImp provideInstance(
      NetworkModule module,
      Provider<MixpanelDataSender> mixpanelDataSenderProvider,
      Provider<FirebaseDataSender> firebaseDataSenderProvider,
      Provider<FacebookDataSender> facebookDataSenderProvider) {
    // Arguments are evaluated left to right, so the Mixpanel, Firebase and Facebook senders are
    // resolved in that order. If one provider throws, the later providers are not called and the
    // module method never runs.
    return proxyProvideDataSender(
        module,
        mixpanelDataSenderProvider.get(),
        firebaseDataSenderProvider.get(),
        facebookDataSenderProvider.get());
  }

  public static NetworkModule_ProvideDataSenderFactory create(
      NetworkModule module,
      Provider<MixpanelDataSender> mixpanelDataSenderProvider,
      Provider<FirebaseDataSender> firebaseDataSenderProvider,
      Provider<FacebookDataSender> facebookDataSenderProvider) {
    return new NetworkModule_ProvideDataSenderFactory(
        module, mixpanelDataSenderProvider, firebaseDataSenderProvider, facebookDataSenderProvider);
  }

  /**
   * The module's result must be non-null, and a null return throws a NullPointerException with the
   * message below.
   */
  public static DataSenderImp proxyProvideDataSender(
      NetworkModule instance,
      MixpanelDataSender mixpanelDataSender,
      FirebaseDataSender firebaseDataSender,
      FacebookDataSender facebookDataSender) {
    return Preconditions.checkNotNull(
        instance.provideDataSender(mixpanelDataSender, firebaseDataSender, facebookDataSender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
