package com.quanoto.medikaynak.common.repo

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityRepositoryImp @Inject constructor(private val context: Context) : ConnectivityRepository {

    private val connectivityManager: ConnectivityManager? by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * True when the active network is connected; false without a network or without the service.
     */
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected ?: false
}
