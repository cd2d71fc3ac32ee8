/*
 * Unlike the Observable-based repositories, this contract answers synchronously with a plain
 * Boolean.
 */
package com.quanoto.medikaynak.common.repo

interface ConnectivityRepository {
    fun isConnected(): Boolean
}
