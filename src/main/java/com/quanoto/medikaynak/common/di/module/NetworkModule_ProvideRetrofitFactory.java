/*
 * Supplies the Retrofit instance that NetworkModule assembles from an OkHttp Call.Factory, a base
 * HttpUrl, a Converter.Factory and a Moshi instance. get() passes the four stored providers to
 * provideInstance, which resolves each of them and hands the values to proxyProvideRetrofit, and
 * that method calls the module and rejects a null result. The factory keeps no Retrofit, so every
 * get() resolves all four dependencies again and builds through the module.
 */
package com.quanoto.medikaynak.common.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * This is the OkHttp Call.Factory, not to be confused with the Retrofit Converter.Factory held
   * two fields below.
   */
  private final Provider<Call.Factory> factoryProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Call.Factory> factoryProvider,
      Provider<HttpUrl> httpUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(
        module, factoryProvider, httpUrlProvider, converterFactoryProvider, moshiProvider);
  }

  public static Retrofit provideInstance(
      NetworkModule module,
      Provider<Call.Factory> factoryProvider,
      Provider<HttpUrl> httpUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Moshi> moshiProvider) {
    // Arguments resolve left to right, so the order is call factory, URL, converter factory, then
    // Moshi. An exception in one provider stops the rest, and the module is never called.
    return proxyProvideRetrofit(
        module,
        factoryProvider.get(),
        httpUrlProvider.get(),
        converterFactoryProvider.get(),
        moshiProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<Call.Factory> factoryProvider,
      Provider<HttpUrl> httpUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, factoryProvider, httpUrlProvider, converterFactoryProvider, moshiProvider);
  }

  /**
   * A null from provideRetrofit throws a NullPointerException carrying the message below.
   */
  public static Retrofit proxyProvideRetrofit(NetworkModule instance, Call.Factory factory,
      HttpUrl httpUrl, Converter.Factory converterFactory, Moshi moshi) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(factory, httpUrl, converterFactory, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
