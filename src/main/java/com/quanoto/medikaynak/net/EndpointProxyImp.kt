/*
 * Adapts the Endpoint interface to the EndpointProxy contract by forwarding each override to the
 * endpoint method of the same name, with the same arguments, and passing the returned Observable
 * through the toResource extension. The class keeps no state besides the endpoint given at
 * construction, and it does not check, copy or change any argument on the way through. Nothing
 * here subscribes, so results reach a caller only once that caller subscribes to the returned
 * stream. Where names are overloaded, such as literature or podcasts, the argument types pick the
 * matching endpoint overload, so the argument list decides which remote call runs.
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
import com.quanoto.medikaynak.util.toResource
import io.reactivex.Observable
import okhttp3.MultipartBody

/**
 * The endpoint reference is the only field and is fixed at construction, so every method in this
 * class reaches the same Endpoint instance and the class holds no mutable state of its own.
 */
class EndpointProxyImp(private val endpoint: Endpoint) : EndpointProxy {

    /**
     * Unlike most methods here, config returns one ConfigEntity rather than a list, so the
     * Resource wraps a single object; for example, config() becomes endpoint.config().toResource()
     * with no arguments involved.
     */
    override fun config(): Observable<Resource<ConfigEntity>> =
        endpoint.config().toResource()

    /**
     * The cursor is forwarded as given, null included; this class keeps no cursor between calls,
     * so the caller alone decides which page to ask for next.
     */
    override fun explore(cursor: String?): Observable<Resource<List<ExploreEntity>>> =
        endpoint.explore(cursor).toResource()

    /**
     * The payload is handed to endpoint as the same object reference, so any fields the caller
     * set, or left unset, reach endpoint exactly as they are.
     */
    override fun article(payload: ArticleRequest): Observable<Resource<List<ArticleEntity>>> =
        endpoint.article(payload).toResource()

    /**
     * The result is a list even though one id is passed, so a caller that needs a single detail
     * must pick it from the list and handle the empty case itself.
     */
    override fun articleDetail(articleId: Long): Observable<Resource<List<ArticleDetailEntity>>> =
        endpoint.articleDetail(articleId).toResource()

    override fun userArticle(cursor: String?): Observable<Resource<List<UserArticleEntity>>> =
        endpoint.userArticle(cursor).toResource()

    /**
     * This check and the add and remove calls below are independent requests with no order
     * enforced here, so calling addUserArticle twice sends two requests rather than being skipped.
     */
    override fun userArticleAdded(articleId: Long): Observable<Resource<Boolean>> =
        endpoint.userArticleAdded(articleId).toResource()

    override fun addUserArticle(articleId: Long): Observable<Resource<UserArticleEntity>> =
        endpoint.addUserArticle(articleId).toResource()

    override fun removeUserArticle(articleId: Long): Observable<Resource<UserArticleEntity>> =
        endpoint.removeUserArticle(articleId).toResource()

    /**
     * The event methods follow the same pattern as the article ones: a filtered list from a
     * request object, a detail list by id, a cursor-paged user list, a Boolean check, and add and
     * remove calls keyed by eventId.
     */
    override fun event(payload: EventRequest): Observable<Resource<List<EventEntity>>> =
        endpoint.event(payload).toResource()

    override fun eventDetail(eventId: Long): Observable<Resource<List<EventDetailEntity>>> =
        endpoint.eventDetail(eventId).toResource()

    override fun userEvent(cursor: String?): Observable<Resource<List<UserEventEntity>>> =
        endpoint.userEvent(cursor).toResource()

    override fun userEventAdded(eventId: Long): Observable<Resource<Boolean>> =
        endpoint.userEventAdded(eventId).toResource()

    override fun addUserEvent(eventId: Long): Observable<Resource<UserEventEntity>> =
        endpoint.addUserEvent(eventId).toResource()

    override fun removeUserEvent(eventId: Long): Observable<Resource<UserEventEntity>> =
        endpoint.removeUserEvent(eventId).toResource()

    override fun video(payload: VideoRequest): Observable<Resource<List<VideoEntity>>> =
        endpoint.video(payload).toResource()

    /**
     * videoDetail differs from articleDetail and eventDetail because it returns a single
     * VideoDetailResponse model rather than a list of entities, so callers do not need to pick
     * from a list here.
     */
    override fun videoDetail(videoId: Long): Observable<Resource<VideoDetailResponse>> =
        endpoint.videoDetail(videoId).toResource()

    override fun userVideo(cursor: String?): Observable<Resource<List<UserVideoEntity>>> =
        endpoint.userVideo(cursor).toResource()

    override fun userVideoAdded(videoId: Long): Observable<Resource<Boolean>> =
        endpoint.userVideoAdded(videoId).toResource()

    override fun addUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>> =
        endpoint.addUserVideo(videoId).toResource()

    override fun removeUserVideo(videoId: Long): Observable<Resource<UserVideoEntity>> =
        endpoint.removeUserVideo(videoId).toResource()

    override fun product(payload: ProductRequest): Observable<Resource<List<ProductEntity>>> =
        endpoint.product(payload).toResource()

    /**
     * The product id comes first and the cursor second. For example, productArticle(42L, null)
     * becomes endpoint.productArticle(42L, null).toResource(), and because the types differ, the
     * compiler rejects swapped arguments.
     */
    override fun productArticle(
        productId: Long,
        cursor: String?
    ): Observable<Resource<List<ArticleEntity>>> =
        endpoint.productArticle(productId, cursor).toResource()

    override fun productVideo(
        productId: Long,
        cursor: String?
    ): Observable<Resource<List<VideoEntity>>> =
        endpoint.productVideo(productId, cursor).toResource()

    /**
     * The three product lookups below each take only productId and forward it unchanged; no range
     * check is made here, so zero or negative ids reach endpoint as they are.
     */
    override fun productKubKt(productId: Long): Observable<Resource<List<ProductKubKtEntity>>> =
        endpoint.productKubKt(productId).toResource()

    override fun productDocument(productId: Long): Observable<Resource<List<ProductDocumentEntity>>> =
        endpoint.productDocument(productId).toResource()

    override fun productAbout(productId: Long): Observable<Resource<List<ProductAboutEntity>>> =
        endpoint.productAbout(productId).toResource()

    /**
     * The user document methods mirror the article, event and video groups, and again nothing here
     * orders the check, add and remove calls relative to one another.
     */
    override fun userDocument(cursor: String?): Observable<Resource<List<UserDocumentEntity>>> =
        endpoint.userDocument(cursor).toResource()

    override fun userDocumentAdded(documentId: Long): Observable<Resource<Boolean>> =
        endpoint.userDocumentAdded(documentId).toResource()

    override fun addUserDocument(documentId: Long): Observable<Resource<UserDocumentEntity>> =
        endpoint.addUserDocument(documentId).toResource()

    override fun removeUserDocument(documentId: Long): Observable<Resource<UserDocumentEntity>> =
        endpoint.removeUserDocument(documentId).toResource()

    override fun profile(): Observable<Resource<List<ProfileEntity>>> =
        endpoint.profile().toResource()

    override fun learning(): Observable<Resource<List<LearningEntity>>> =
        endpoint.learning().toResource()

    override fun learningGroup(learningId: Long): Observable<Resource<List<LearningGroupEntity>>> =
        endpoint.learningGroup(learningId).toResource()

    /**
     * Both parameters are Long, so the compiler cannot catch swapped arguments; learningId must
     * come first and learningGroupId second, matching the order passed to
     * endpoint.learningGroupDetail.
     */
    override fun learningGroupDetail(
        learningId: Long,
        learningGroupId: Long
    ): Observable<Resource<LearningGroupDetailResponse>> =
        endpoint.learningGroupDetail(learningId, learningGroupId).toResource()

    override fun digiPath(payload: DigiPathRequest): Observable<Resource<List<DigiPathEntity>>> =
        endpoint.digiPath(payload).toResource()

    override fun calculationTools(payload: CalculationToolsRequest): Observable<Resource<List<CalculationToolsEntity>>> =
        endpoint.calculationTools(payload).toResource()

    /**
     * Notes are scoped by digiPathId. This listing call pairs it with a nullable cursor, while the
     * add, remove and update calls below pair it with a payload or a note id.
     */
    override fun userNote(
        digiPathId: Long,
        cursor: String?
    ): Observable<Resource<List<UserNoteEntity>>> =
        endpoint.userNote(digiPathId, cursor).toResource()

    override fun addUserNote(
        digiPathId: Long,
        payload: AddOrUpdateNoteRequest
    ): Observable<Resource<UserNoteEntity>> =
        endpoint.addUserNote(digiPathId, payload).toResource()

    /**
     * Both ids are Long, so only their position tells them apart: digiPathId first, then
     * userNoteId. Passing them in the other order compiles but sends different values to endpoint.
     */
    override fun removeUserNote(
        digiPathId: Long,
        userNoteId: Long
    ): Observable<Resource<UserNoteEntity>> =
        endpoint.removeUserNote(digiPathId, userNoteId).toResource()

    /**
     * This method has the same parameters as addUserNote; the only difference is which endpoint
     * method receives them, and no separate note id is passed alongside the payload.
     */
    override fun updateUserNote(
        digiPathId: Long,
        payload: AddOrUpdateNoteRequest
    ): Observable<Resource<UserNoteEntity>> =
        endpoint.updateUserNote(digiPathId, payload).toResource()

    /**
     * The no-argument overload returns a LiveSupportEntity, while the overload with a
     * LiveSupportRequest returns a Boolean, so the presence of a payload decides both the remote
     * call and the result type.
     */
    override fun liveSupport(): Observable<Resource<LiveSupportEntity>> =
        endpoint.liveSupport().toResource()

    override fun liveSupport(payload: LiveSupportRequest): Observable<Resource<Boolean>> =
        endpoint.liveSupport(payload).toResource()

    /**
     * literature has three overloads: no arguments returns a LiteratureEntity, a LiteratureRequest
     * returns a Boolean, and an articleId with hasSideEffect returns a Boolean, and each one
     * forwards to the endpoint overload with the same signature.
     */
    override fun literature(): Observable<Resource<LiteratureEntity>> =
        endpoint.literature().toResource()

    override fun literature(payload: LiteratureRequest): Observable<Resource<Boolean>> =
        endpoint.literature(payload).toResource()

    override fun literature(articleId: Long, hasSideEffect: Boolean): Observable<Resource<Boolean>> =
        endpoint.literature(articleId, hasSideEffect).toResource()

    override fun literatureAdded(articleId: Long): Observable<Resource<Boolean>> =
        endpoint.literatureAdded(articleId).toResource()

    /**
     * medical has two overloads in the same no-argument or payload pattern as liveSupport: the
     * first returns a MedikalEntity, and the one taking a MedikalRequest returns a Boolean.
     */
    override fun medical(): Observable<Resource<MedikalEntity>> =
        endpoint.medical().toResource()

    override fun medical(payload: MedikalRequest): Observable<Resource<Boolean>> =
        endpoint.medical(payload).toResource()

    override fun treatment(): Observable<Resource<List<TreatmentEntity>>> =
        endpoint.treatment().toResource()

    /**
     * The treatment and illness lookups each take one Long id and forward it unchanged. The
     * parameter names differ by level, but nothing here stops passing an id from the wrong level.
     */
    override fun treatmentArticle(treatmentId: Long): Observable<Resource<List<TreatmentArticleEntity>>> =
        endpoint.treatmentArticle(treatmentId).toResource()

    override fun treatmentDescription(treatmentId: Long): Observable<Resource<List<TreatmentDescriptionEntity>>> =
        endpoint.treatmentDescription(treatmentId).toResource()

    override fun treatmentIllness(treatmentId: Long): Observable<Resource<List<TreatmentIllnessEntity>>> =
        endpoint.treatmentIllness(treatmentId).toResource()

    override fun illnessDetail(illnessId: Long): Observable<Resource<List<IllnessDetailEntity>>> =
        endpoint.illnessDetail(illnessId).toResource()

    override fun illnessDetailInfo(illnessDetailId: Long): Observable<Resource<List<IllnessDetailInfoEntity>>> =
        endpoint.illnessDetailInfo(illnessDetailId).toResource()

    override fun clinicWork(): Observable<Resource<List<ClinicWorkEntity>>> =
        endpoint.clinicWork().toResource()

    /**
     * Each of the account methods below sends its request object unchanged. Where a Boolean comes
     * back, it arrives inside the Resource exactly as toResource produces it from the endpoint
     * stream.
     */
    override fun changePassword(payload: ChangePasswordRequest): Observable<Resource<Boolean>> =
        endpoint.changePassword(payload).toResource()

    override fun contactInfo(): Observable<Resource<ContactInfoEntity>> =
        endpoint.contactInfo().toResource()

    override fun changeContactInfo(payload: ChangeContactInfoRequest): Observable<Resource<ContactInfoEntity>> =
        endpoint.changeContactInfo(payload).toResource()

    override fun contentPreference(): Observable<Resource<List<TagEntity>>> =
        endpoint.contentPreference().toResource()

    override fun changeContentPreference(payload: ChangeContentPreferenceRequest): Observable<Resource<Boolean>> =
        endpoint.changeContentPreference(payload).toResource()

    /**
     * No order between otp and otpValidate is enforced here, and no OTP state is kept between
     * calls, so any sequencing of sign-in steps must be kept by the caller.
     */
    override fun signIn(payload: SignInRequest): Observable<Resource<UserEntity>> =
        endpoint.signIn(payload).toResource()

    override fun otp(payload: OtpRequest): Observable<Resource<OtpEntity>> =
        endpoint.otp(payload).toResource()

    override fun otpValidate(payload: OtpValidateRequest): Observable<Resource<UserEntity>> =
        endpoint.otpValidate(payload).toResource()

    override fun personalInfo(): Observable<Resource<PersonalInfoEntity>> =
        endpoint.personalInfo().toResource()

    /**
     * Both the update and create calls return a UserEntity, so callers handle the result the same
     * way; only the request type and the target endpoint method differ.
     */
    override fun updatePersonalInfo(payload: UpdatePersonalInfoRequest): Observable<Resource<UserEntity>> =
        endpoint.updatePersonalInfo(payload).toResource()

    override fun createPersonalInfo(payload: CreatePersonalInfoRequest): Observable<Resource<UserEntity>> =
        endpoint.createPersonalInfo(payload).toResource()

    override fun tags(): Observable<Resource<List<TagEntity>>> =
        endpoint.tags().toResource()

    override fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Boolean>> =
        endpoint.resetPassword(payload).toResource()

    override fun search(payload: SearchRequest): Observable<Resource<List<SearchEntity>>> =
        endpoint.search(payload).toResource()

    override fun pharma(payload: PharmaRequest): Observable<Resource<List<PharmaEntity>>> =
        endpoint.pharma(payload).toResource()

    override fun leaveMembership(): Observable<Resource<Boolean>> =
        endpoint.leaveMembership().toResource()

    /**
     * The seven resolve methods all take the same ResolveRequest type, so the method called, not
     * the payload, decides which endpoint call runs and which entity type comes back.
     */
    override fun resolveArticle(payload: ResolveRequest): Observable<Resource<ArticleEntity>> =
        endpoint.resolveArticle(payload).toResource()

    override fun resolveEvent(payload: ResolveRequest): Observable<Resource<EventEntity>> =
        endpoint.resolveEvent(payload).toResource()

    override fun resolveVideo(payload: ResolveRequest): Observable<Resource<VideoEntity>> =
        endpoint.resolveVideo(payload).toResource()

    override fun resolveTreatment(payload: ResolveRequest): Observable<Resource<TreatmentEntity>> =
        endpoint.resolveTreatment(payload).toResource()

    override fun resolveLearning(payload: ResolveRequest): Observable<Resource<LearningEntity>> =
        endpoint.resolveLearning(payload).toResource()

    override fun resolveMeeting(payload: ResolveRequest): Observable<Resource<MeetingEntity>> =
        endpoint.resolveMeeting(payload).toResource()

    override fun resolveWebinar(payload: ResolveRequest): Observable<Resource<WebinarEntity>> =
        endpoint.resolveWebinar(payload).toResource()

    override fun apps(): Observable<Resource<List<AppEntity>>> =
        endpoint.apps().toResource()

    override fun registerToken(payload: RegisterTokenRequest): Observable<Resource<Boolean>> =
        endpoint.registerToken(payload).toResource()

    /**
     * The list of multipart parts is forwarded as the same list in the caller's order, without
     * copying or filtering, so an empty list also reaches endpoint.uploadProfile unchanged.
     */
    override fun uploadProfile(parts: List<MultipartBody.Part>): Observable<Resource<UserEntity>> =
        endpoint.uploadProfile(parts).toResource()

    /**
     * The city id is forwarded unchanged, and the result is a list of WorkplacePickableEntity
     * items for the caller to pick from.
     */
    override fun workplaces(cityId: Long): Observable<Resource<List<WorkplacePickableEntity>>> =
        endpoint.workplaces(cityId).toResource()

    override fun meetings(): Observable<Resource<List<MeetingEntity>>> =
        endpoint.meetings().toResource()

    override fun webinars(): Observable<Resource<List<WebinarEntity>>> =
        endpoint.webinars().toResource()

    /**
     * The cursor-only overload returns MedipodEntity items, while the overload that adds groupId
     * returns PodcastEntity items, so the argument list changes both the remote call and the
     * element type.
     */
    override fun podcasts(cursor: String?): Observable<Resource<List<MedipodEntity>>> =
        endpoint.podcasts(cursor).toResource()

    override fun podcasts(groupId: Long, cursor: String?): Observable<Resource<List<PodcastEntity>>> =
        endpoint.podcasts(groupId, cursor).toResource()

    /**
     * Both podcastGroups overloads return PodcastGroupEntity lists; adding categoryId only selects
     * the other endpoint overload, and the cursor is forwarded as given in both.
     */
    override fun podcastGroups(cursor: String?): Observable<Resource<List<PodcastGroupEntity>>> =
        endpoint.podcastGroups(cursor).toResource()

    override fun podcastGroups(categoryId: Long, cursor: String?): Observable<Resource<List<PodcastGroupEntity>>> =
        endpoint.podcastGroups(categoryId, cursor).toResource()

    /**
     * Favorites are listed as PodcastEntity items with a nullable cursor forwarded unchanged, the
     * same way as the other paged calls.
     */
    override fun favorites(cursor: String?): Observable<Resource<List<PodcastEntity>>> =
        endpoint.favorites(cursor).toResource()

    /**
     * The contentType string is forwarded without checking its value, so whatever string the
     * caller passes, empty included, reaches endpoint together with the podcast id.
     */
    override fun addFavorite(podcastId: Long, contentType: String): Observable<Resource<Boolean>> =
        endpoint.addFavorite(podcastId, contentType).toResource()

    /**
     * The remove call takes the same id and contentType pair as addFavorite, and nothing here
     * checks whether an add happened earlier.
     */
    override fun removeFavorite(podcastId: Long, contentType: String): Observable<Resource<Boolean>> =
        endpoint.removeFavorite(podcastId, contentType).toResource()
}
