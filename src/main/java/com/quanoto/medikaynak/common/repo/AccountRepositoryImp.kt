/*
 * Implements AccountRepository by passing each call straight to the injected EndpointProxy and
 * returning its Observable unchanged, adding no caching, mapping or threading. Every argument goes
 * to the proxy method of the same name, and whatever Resource the proxy emits reaches the caller
 * as it is. The class is a @Singleton whose only field is the read-only proxy, so all injection
 * points share one instance and it keeps no mutable state of its own.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.entity.OtpEntity
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.request.ChangeContactInfoRequest
import com.quanoto.medikaynak.net.model.request.ChangeContentPreferenceRequest
import com.quanoto.medikaynak.net.model.request.ChangePasswordRequest
import com.quanoto.medikaynak.net.model.request.CreatePersonalInfoRequest
import com.quanoto.medikaynak.net.model.request.OtpRequest
import com.quanoto.medikaynak.net.model.request.OtpValidateRequest
import com.quanoto.medikaynak.net.model.request.RegisterTokenRequest
import com.quanoto.medikaynak.net.model.request.ResetPasswordRequest
import com.quanoto.medikaynak.net.model.request.SignInRequest
import com.quanoto.medikaynak.net.model.request.UpdatePersonalInfoRequest
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
): AccountRepository {
    override fun changePassword(payload: ChangePasswordRequest): Observable<Resource<Boolean>>
            = proxy.changePassword(payload)
    override fun contactInfo(): Observable<Resource<ContactInfoEntity>> = proxy.contactInfo()
    override fun changeContactInfo(payload: ChangeContactInfoRequest): Observable<Resource<ContactInfoEntity>>
            = proxy.changeContactInfo(payload)
    override fun contentPreference(): Observable<Resource<List<TagEntity>>> = proxy.contentPreference()
    override fun changeContentPreference(payload: ChangeContentPreferenceRequest): Observable<Resource<Boolean>>
            = proxy.changeContentPreference(payload)
    override fun signIn(payload: SignInRequest): Observable<Resource<UserEntity>> = proxy.signIn(payload)
    override fun otp(payload: OtpRequest): Observable<Resource<OtpEntity>> = proxy.otp(payload)
    override fun otpValidate(payload: OtpValidateRequest): Observable<Resource<UserEntity>> = proxy.otpValidate(payload)
    override fun personalInfo(): Observable<Resource<PersonalInfoEntity>> = proxy.personalInfo()
    override fun updatePersonalInfo(payload: UpdatePersonalInfoRequest): Observable<Resource<UserEntity>>
            = proxy.updatePersonalInfo(payload)
    override fun createPersonalInfo(payload: CreatePersonalInfoRequest): Observable<Resource<UserEntity>>
            = proxy.createPersonalInfo(payload)
    override fun tags(): Observable<Resource<List<TagEntity>>> = proxy.tags()
    /**
     * The cityId is forwarded without any range check, so any Long, including zero or a negative
     * value, reaches the proxy.
     */
    override fun workplaces(cityId: Long): Observable<Resource<List<WorkplacePickableEntity>>>
            = proxy.workplaces(cityId)
    override fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Boolean>>
            = proxy.resetPassword(payload)
    override fun leaveMembership(): Observable<Resource<Boolean>> = proxy.leaveMembership()
    /**
     * The RegisterTokenRequest is passed on exactly as received; this class does no validation of
     * the token before forwarding it.
     */
    override fun registerToken(payload: RegisterTokenRequest): Observable<Resource<Boolean>>
            = proxy.registerToken(payload)
}
