/*
 * Declares reading the profile list and uploading OkHttp multipart parts, which yields a
 * UserEntity; both return an Observable of Resource.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.net.model.response.Resource

import io.reactivex.Observable

import okhttp3.MultipartBody

interface ProfileRepository {

    fun profile(): Observable<Resource<List<ProfileEntity>>>

    fun uploadProfile(parts: List<MultipartBody.Part>): Observable<Resource<UserEntity>>
}
