/*
 * Finds an IP address by walking every network interface and each of its addresses, returning the
 * first non-loopback one in text form. Depending on enumeration order, the result may be IPv4 or
 * IPv6, and it is recomputed on every read.
 */
package com.quanoto.medikaynak.common.manager

import java.net.NetworkInterface

import javax.inject.Inject
import javax.inject.Singleton

import org.fs.architecture.mvi.util.EMPTY

@Singleton
class NetworkManagerImp @Inject constructor() : NetworkManager {

    override val ipAddress: String
        get() {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val address = interfaces.nextElement().inetAddresses
                while (address.hasMoreElements()) {
                    address.nextElement().run {
                        if (!isLoopbackAddress) {
                            return hostAddress

                        }
                    }
                }
            }
            // Reached only when no interface has a non-loopback address, including when there are
            // no interfaces at all.
            return String.EMPTY
        }
}
