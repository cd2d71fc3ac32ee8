/*
 * Singleton ProfileRepository that hands profile reads and multipart uploads directly to
 * EndpointProxy, returning its Observables unchanged and holding no state.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.net.EndpointProxy

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody

@Singleton
class ProfileRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : ProfileRepository {

    override fun profile() = proxy.profile()

    override fun uploadProfile(parts: List<MultipartBody.Part>) = proxy.uploadProfile(parts)
}
