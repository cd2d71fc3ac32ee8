/*
 * Declares the account operations the rest of the app calls. Each one returns an RxJava Observable
 * that carries a Resource wrapping the result, not the raw value, so callers subscribe and read
 * the outcome from the Resource. Actions that only succeed or fail report a Boolean; these are
 * password changes and resets, content preference changes, leaving membership and token
 * registration. Reads and profile edits report entities instead.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.entity.OtpEntity
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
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

/**
 * Callers depend on this contract rather than on AccountRepositoryImp, so another implementation
 * can be bound in its place without touching them.
 */
interface AccountRepository {
    fun changePassword(payload: ChangePasswordRequest): Observable<Resource<Boolean>>
    fun contactInfo(): Observable<Resource<ContactInfoEntity>>
    fun changeContactInfo(payload: ChangeContactInfoRequest): Observable<Resource<ContactInfoEntity>>
    fun contentPreference(): Observable<Resource<List<TagEntity>>>
    fun changeContentPreference(payload: ChangeContentPreferenceRequest): Observable<Resource<Boolean>>
    fun signIn(payload: SignInRequest): Observable<Resource<UserEntity>>
    fun otp(payload: OtpRequest): Observable<Resource<OtpEntity>>
    /**
     * otpValidate yields a UserEntity, the same type signIn, updatePersonalInfo and
     * createPersonalInfo return, so several account routes end with a user object.
     */
    fun otpValidate(payload: OtpValidateRequest): Observable<Resource<UserEntity>>
    fun personalInfo(): Observable<Resource<PersonalInfoEntity>>
    fun updatePersonalInfo(payload: UpdatePersonalInfoRequest): Observable<Resource<UserEntity>>
    fun createPersonalInfo(payload: CreatePersonalInfoRequest): Observable<Resource<UserEntity>>
    fun tags(): Observable<Resource<List<TagEntity>>>
    /**
     * The cityId is the only input, and the result is a list of WorkplacePickableEntity rather
     * than a single workplace.
     */
    fun workplaces(cityId: Long): Observable<Resource<List<WorkplacePickableEntity>>>
    fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Boolean>>
    fun leaveMembership(): Observable<Resource<Boolean>>
    fun registerToken(payload: RegisterTokenRequest): Observable<Resource<Boolean>>

}
