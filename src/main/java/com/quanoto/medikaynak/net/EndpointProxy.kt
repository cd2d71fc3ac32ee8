/*
 * Declares the app's network contract as one interface. Each method returns an RxJava Observable
 * that emits a Resource wrapping an entity, a list of entities, a Boolean or a response model.
 * Inputs are request payloads, numeric ids, multipart parts or an optional String cursor for paged
 * lists. The methods cover sign-in, resolve lookups, profile edits, podcasts, products, general
 * content, search and per-user saved items. The interface holds no state and fixes no call order;
 * both come from the implementation.
 */
package com.quanoto.medikaynak.net

import com.quanoto.medikaynak.model.entity.AppEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.model.entity.LiteratureEntity
import com.quanoto.medikaynak.model.entity.LiveSupportEntity
import com.quanoto.medikaynak.model.entity.MedikalEntity
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.OtpEntity
import com.quanoto.medikaynak.model.entity.PersonalInfoEntity
import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity
import com.quanoto.medikaynak.model.entity.WorkplacePickableEntity
import com.quanoto.medikaynak.net.model.request.AddOrUpdateNoteRequest
import com.quanoto.medikaynak.net.model.request.ArticleRequest
import com.quanoto.medikaynak.net.model.request.CalculationToolsRequest
import com.quanoto.medikaynak.net.model.request.ChangeContactInfoRequest
import com.quanoto.medikaynak.net.model.request.ChangeContentPreferenceRequest
import com.quanoto.medikaynak.net.model.request.ChangePasswordRequest
import com.quanoto.medikaynak.net.model.request.CreatePersonalInfoRequest
import com.quanoto.medikaynak.net.model.request.DigiPathRequest
import com.quanoto.medikaynak.net.model.request.EventRequest
import com.quanoto.medikaynak.net.model.request.LiteratureRequest
import com.quanoto.medikaynak.net.model.request.LiveSupportRequest
import com.quanoto.medikaynak.net.model.request.MedikalRequest
import com.quanoto.medikaynak.net.model.request.OtpRequest
import com.quanoto.medikaynak.net.model.request.OtpValidateRequest
import com.quanoto.medikaynak.net.model.request.PharmaRequest
import com.quanoto.medikaynak.net.model.request.ProductRequest
import com.quanoto.medikaynak.net.model.request.RegisterTokenRequest
import com.quanoto.medikaynak.net.model.request.ResetPasswordRequest
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.net.model.request.SearchRequest
import com.quanoto.medikaynak.net.model.request.SignInRequest
import com.quanoto.medikaynak.net.model.request.UpdatePersonalInfoRequest
import com.quanoto.medikaynak.net.model.request.VideoRequest
import com.quanoto.medikaynak.net.model.response.LearningGroupDetailResponse
import com.quanoto.medikaynak.net.model.response.Resource
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

/**
 * Every cursor that defaults to null takes that default from this declaration, because Kotlin
 * forbids an override from redeclaring default values. Several names are overloaded, so the
 * argument types select both the endpoint and the result type.
 */
interface EndpointProxy {
    // Auth
    fun signIn(payload: SignInRequest): Observable<Resource<UserEntity>>
    /**
     * Returns an OtpEntity rather than a user; otpValidate, which takes an OtpValidateRequest, is
     * the call in this group that yields a UserEntity as signIn does.
     */
    fun otp(payload: OtpRequest): Observable<Resource<OtpEntity>>
    fun otpValidate(payload: OtpValidateRequest): Observable<Resource<UserEntity>>
    fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Boolean>>

    fun config(): Observable<Resource<ConfigEntity>>
    /**
     * All seven resolve methods accept the same ResolveRequest type and differ only in the entity
     * they return, so the caller must already know the kind of content and pick the matching
     * method; the compiler cannot catch a mismatch between the request and the chosen method.
     */
    fun resolveEvent(payload: ResolveRequest): Observable<Resource<EventEntity>>
    fun resolveArticle(payload: ResolveRequest): Observable<Resource<ArticleEntity>>
    fun resolveVideo(payload: ResolveRequest): Observable<Resource<VideoEntity>>
    fun resolveTreatment(payload: ResolveRequest): Observable<Resource<TreatmentEntity>>
    fun resolveLearning(payload: ResolveRequest): Observable<Resource<LearningEntity>>
    fun resolveWebinar(payload: ResolveRequest): Observable<Resource<WebinarEntity>>
    fun resolveMeeting(payload: ResolveRequest): Observable<Resource<MeetingEntity>>

    // Profile
    fun profile(): Observable<Resource<List<ProfileEntity>>>
    fun clinicWork(): Observable<Resource<List<ClinicWorkEntity>>>
    fun contactInfo(): Observable<Resource<ContactInfoEntity>>
    fun contentPreference(): Observable<Resource<List<TagEntity>>>
    fun personalInfo(): Observable<Resource<PersonalInfoEntity>>
    /**
     * Unlike the Boolean-returning profile writes, this change returns a ContactInfoEntity.
     */
    fun changeContactInfo(payload: ChangeContactInfoRequest): Observable<Resource<ContactInfoEntity>>
    fun registerToken(payload: RegisterTokenRequest): Observable<Resource<Boolean>>
    fun changeContentPreference(payload: ChangeContentPreferenceRequest): Observable<Resource<Boolean>>
    /**
     * Creating and updating personal info both return a UserEntity, not the PersonalInfoEntity
     * that personalInfo reads.
     */
    fun createPersonalInfo(payload: CreatePersonalInfoRequest): Observable<Resource<UserEntity>>
    fun updatePersonalInfo(payload: UpdatePersonalInfoRequest): Observable<Resource<UserEntity>>
    /**
     * Takes already-built OkHttp MultipartBody.Part values, so the caller sets each part's name
     * and media type before the call.
     */
    fun uploadProfile(parts: List<MultipartBody.Part>): Observable<Resource<UserEntity>>
    fun workplaces(cityId: Long): Observable<Resource<List<WorkplacePickableEntity>>>
    fun changePassword(payload: ChangePasswordRequest): Observable<Resource<Boolean>>
    fun leaveMembership(): Observable<Resource<Boolean>>

    // Digipath
    fun digiPath(payload: DigiPathRequest): Observable<Resource<List<DigiPathEntity>>>

    // Podcasts
    fun podcasts(cursor: String? = null): Observable<Resource<List<MedipodEntity>>>
    /**
     * Overloaded on a leading Long. podcastGroups() or podcastGroups("abc") binds here, while
     * podcastGroups(7) binds to the category version below with a null cursor. A bare
     * podcastGroups(null) also resolves here, because a Long parameter cannot take null.
     */
    fun podcastGroups(cursor: String? = null): Observable<Resource<List<PodcastGroupEntity>>>
    fun podcastGroups(categoryId: Long, cursor: String? = null): Observable<Resource<List<PodcastGroupEntity>>>
    /**
     * Passing a group id switches the element type from the MedipodEntity of the cursor-only
     * podcasts to PodcastEntity, so code that moves between the two calls must also change the
     * list type it handles.
     */
    fun podcasts(groupId: Long, cursor: String? = null): Observable<Resource<List<PodcastEntity>>>
    fun favorites(cursor: String? = null): Observable<Resource<List<PodcastEntity>>>
    /**
     * Adding and removing a favorite both send a content type string with the id, so the same
     * podcastId can go out with different contentType values; the accepted strings are not defined
     * here.
     */
    fun addFavorite(podcastId: Long, contentType: String): Observable<Resource<Boolean>>
    fun removeFavorite(podcastId: Long, contentType: String): Observable<Resource<Boolean>>
    fun explore(cursor: String? = null): Observable<Resource<List<ExploreEntity>>>
    fun tags(): Observable<Resource<List<TagEntity>>>

    // Products
    fun product(payload: ProductRequest): Observable<Resource<List<ProductEntity>>>
    /**
     * Among product sub-lists, only the video and article listings take a cursor; the about,
     * document and KubKt listings return their list from one call.
     */
    fun productAbout(productId: Long): Observable<Resource<List<ProductAboutEntity>>>
    fun productVideo(productId: Long, cursor: String? = null): Observable<Resource<List<VideoEntity>>>
    fun productArticle(productId: Long, cursor: String? = null): Observable<Resource<List<ArticleEntity>>>
    fun productDocument(productId: Long): Observable<Resource<List<ProductDocumentEntity>>>
    fun productKubKt(productId: Long): Observable<Resource<List<ProductKubKtEntity>>>

    // General
    fun calculationTools(payload: CalculationToolsRequest): Observable<Resource<List<CalculationToolsEntity>>>
    fun event(payload: EventRequest): Observable<Resource<List<EventEntity>>>
    fun article(payload: ArticleRequest): Observable<Resource<List<ArticleEntity>>>
    /**
     * The three literature overloads are told apart by their arguments: a LiteratureRequest, or an
     * articleId with a hasSideEffect flag, returns a Boolean, while the no-argument version
     * returns a LiteratureEntity.
     */
    fun literature(payload: LiteratureRequest): Observable<Resource<Boolean>>
    fun literature(articleId: Long, hasSideEffect: Boolean): Observable<Resource<Boolean>>
    fun literatureAdded(articleId: Long): Observable<Resource<Boolean>>
    /**
     * liveSupport and medical each pair a no-argument read returning an entity with a payload
     * overload returning only a Boolean, so passing an argument is what turns the read into a
     * submit.
     */
    fun liveSupport(): Observable<Resource<LiveSupportEntity>>
    fun liveSupport(payload: LiveSupportRequest): Observable<Resource<Boolean>>
    fun medical(): Observable<Resource<MedikalEntity>>
    fun medical(payload: MedikalRequest): Observable<Resource<Boolean>>
    fun literature(): Observable<Resource<LiteratureEntity>>
    fun pharma(payload: PharmaRequest): Observable<Resource<List<PharmaEntity>>>
    fun video(payload: VideoRequest): Observable<Resource<List<VideoEntity>>>
    fun videoDetail(videoId: Long): Observable<Resource<VideoDetailResponse>>
    fun webinars(): Observable<Resource<List<WebinarEntity>>>
    fun meetings(): Observable<Resource<List<MeetingEntity>>>
    fun learning(): Observable<Resource<List<LearningEntity>>>
    fun learningGroup(learningId: Long): Observable<Resource<List<LearningGroupEntity>>>
    /**
     * Takes the parent learningId as well as the learningGroupId, so callers must keep both ids
     * from the earlier learning and learningGroup results.
     */
    fun learningGroupDetail(learningId: Long, learningGroupId: Long): Observable<Resource<LearningGroupDetailResponse>>
    fun apps(): Observable<Resource<List<AppEntity>>>
    fun illnessDetail(illnessId: Long): Observable<Resource<List<IllnessDetailEntity>>>
    fun illnessDetailInfo(illnessDetailId: Long): Observable<Resource<List<IllnessDetailInfoEntity>>>
    fun treatment(): Observable<Resource<List<TreatmentEntity>>>
    fun treatmentArticle(treatmentId: Long): Observable<Resource<List<TreatmentArticleEntity>>>
    fun treatmentIllness(treatmentId: Long): Observable<Resource<List<TreatmentIllnessEntity>>>
    fun treatmentDescription(treatmentId: Long): Observable<Resource<List<TreatmentDescriptionEntity>>>

    // Search
    fun search(payload: SearchRequest): Observable<Resource<List<SearchEntity>>>

    // Event Detail
    fun eventDetail(eventId: Long): Observable<Resource<List<EventDetailEntity>>>
    /**
     * Adding and removing a saved event both return a UserEventEntity, while userEventAdded
     * returns a Boolean for the same eventId. The same shape repeats for articles, documents and
     * videos.
     */
    fun addUserEvent(eventId: Long): Observable<Resource<UserEventEntity>>
    fun removeUserEvent(eventId: Long): Observable<Resource<UserEventEntity>>
    fun userEvent(cursor: String? = null): Observable<Resource<List<UserEventEntity>>>
    fun userEventAdded(eventId: Long): Observable<Resource<Boolean>>

    // Article Detail
    fun articleDetail(articleId: Long): Observable<Resource<List<ArticleDetailEntity>>>
    fun addUserArticle(articleId: Long): Observable<Resource<UserArticleEntity>>
    fun removeUserArticle(articleId: Long): Observable<Resource<UserArticleEntity>>
    fun userArticle(cursor: String? = null): Observable<Resource<List<UserArticleEntity>>>
    fun userArticleAdded(articleId: Long): Observable<Resource<Boolean>>

    // Documents
    fun addUserDocument(documentId: Long): Observable<Resource<UserDocumentEntity>>
    fun removeUserDocument(documentId: Long): Observable<Resource<UserDocumentEntity>>
    fun userDocument(cursor: String? = null): Observable<Resource<List<UserDocumentEntity>>>
    fun userDocumentAdded(documentId: Long): Observable<Resource<Boolean>>

    // Videos
    fun addUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>>
    fun removeUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>>
    fun userVideo(cursor: String? = null): Observable<Resource<List<UserVideoEntity>>>
    fun userVideoAdded(videoId: Long): Observable<Resource<Boolean>>

    // Notes
    fun addUserNote(digiPathId: Long, payload: AddOrUpdateNoteRequest): Observable<Resource<UserNoteEntity>>
    /**
     * Add and update share AddOrUpdateNoteRequest and the digiPathId, so the choice of method, not
     * the payload, separates creating a note from updating one.
     */
    fun updateUserNote(digiPathId: Long, payload: AddOrUpdateNoteRequest): Observable<Resource<UserNoteEntity>>
    /**
     * Removal needs both the digiPathId and the userNoteId, and returns a UserNoteEntity rather
     * than a Boolean.
     */
    fun removeUserNote(digiPathId: Long, userNoteId: Long): Observable<Resource<UserNoteEntity>>
    /**
     * Unlike the other cursor-paged lists, the cursor here has no default, so every caller must
     * pass one explicitly, null for the first page.
     */
    fun userNote(digiPathId: Long, cursor: String?): Observable<Resource<List<UserNoteEntity>>>
}
