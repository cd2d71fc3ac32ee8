/*
 * Supplies the device's IP address as a string.
 */
package com.quanoto.medikaynak.common.manager

interface NetworkManager {
    val ipAddress: String
}
