/*
 * Builds the HTTP stack and the analytics senders as singletons. Requests from Endpoint, which
 * Retrofit generates, go through one OkHttp client that adds the injected interceptor and caches
 * responses on disk. JSON is handled by a single Moshi instance. The three analytics senders share
 * the same activeUser Variable, and provideDataSender joins them into one combined sender.
 */
package com.quanoto.medikaynak.common.di.module

import android.content.Context

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSenderImp
import com.quanoto.medikaynak.common.analytics.FacebookDataSender
import com.quanoto.medikaynak.common.analytics.FirebaseDataSender
import com.quanoto.medikaynak.common.analytics.MixpanelDataSender
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.net.Endpoint
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.EndpointProxyImp
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient

import org.fs.rx.extensions.common.Variable

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import java.util.concurrent.TimeUnit

/**
 * Network and analytics wiring. The base url is the string resource base_url, a setting that points
 * the app at its backend.
 */
@Module
class NetworkModule {

    companion object {
        /**
         * Used for both the connect and read timeouts; the write timeout keeps OkHttp's default.
         */
        private const val TIMEOUT_SECONDS = 30L
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, the upper bound of the response cache kept in the
         * app's cache directory.
         */
        private const val CACHE_SIZE = 10L * 1024 * 1024
    }

    @Provides
    @Singleton
    fun provideHttpUrl(context: Context): HttpUrl = HttpUrl.get(context.getString(R.string.base_url))

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    @Provides
    @Singleton
    fun provideConverterFactory(moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)

    @Provides
    @Singleton
    fun provideMediaType(): MediaType = MediaType.get("application/json; charset=utf-8")

    @Provides
    @Singleton
    fun provideHttpFactory(context: Context, authInterceptor: Interceptor): Call.Factory = OkHttpClient.Builder()
        .cache(Cache(context.cacheDir, CACHE_SIZE))
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(authInterceptor)
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(factory: Call.Factory, httpUrl: HttpUrl, converterFactory: Converter.Factory, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(httpUrl)
        .callFactory(factory)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideEndpointLayer(retrofit: Retrofit): Endpoint = retrofit.create(Endpoint::class.java)

    @Provides
    @Singleton
    fun provideMockEndpointProxy(endpoint: Endpoint): EndpointProxy = EndpointProxyImp(endpoint)

    @Provides
    @Singleton
    fun provideMixpanelApi(context: Context): MixpanelAPI = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token))

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideAppEventLogger(context: Context): AppEventsLogger = AppEventsLogger.newLogger(context)

    @Provides
    @Singleton
    fun provideMixpanelDataSender(activeUser: Variable<UserEntity>, mixpanel: MixpanelAPI): MixpanelDataSender = MixpanelDataSender(activeUser, mixpanel)

    @Provides
    @Singleton
    fun provideFirebaseDataSender(activeUser: Variable<UserEntity>, firebase: FirebaseAnalytics): FirebaseDataSender = FirebaseDataSender(activeUser, firebase)

    @Provides
    @Singleton
    fun provideFacebookDataSender(activeUser: Variable<UserEntity>, logger: AppEventsLogger): FacebookDataSender = FacebookDataSender(activeUser, logger)

    @Provides
    @Singleton
    fun provideDataSender(mixpanelDataSender: MixpanelDataSender, firebaseDataSender: FirebaseDataSender, facebookDataSender: FacebookDataSender): DataSenderImp =
        DataSenderImp(mixpanelDataSender, firebaseDataSender, facebookDataSender)
}
