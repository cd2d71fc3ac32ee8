/*
 * Declares the app's HTTP API as a Retrofit interface: every method maps one request (verb, path,
 * body, path and query parameters) to an RxJava Observable of the shared Response wrapper around
 * the entity or list the server returns. Every path is the string "/api" followed by PREFIX,
 * VERSION and the endpoint's own suffix. Both constants are compile-time values in the private
 * companion object, so changing them moves every route at once. Because each path begins with a
 * slash, Retrofit resolves it against the host root of the base URL and drops any path component
 * that base URL carries. Paged lists take a nullable cursor query parameter, which Retrofit leaves
 * out of the URL when it is null.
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
import com.quanoto.medikaynak.net.model.response.Response
import com.quanoto.medikaynak.net.model.response.VideoDetailResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The suppression only silences unused-declaration warnings for these members; it has no effect on
 * how Retrofit builds the implementation at runtime.
 */
@Suppress("unused")
interface Endpoint {

    /*  ---------------------------------------------------------------------------------------------------------------
        USER API
        ---------------------------------------------------------------------------------------------------------------
    */

    @GET("/api$PREFIX$VERSION/meetings")
    fun meetings(): Observable<Response<List<MeetingEntity>>>

    /**
     * Each resolve call posts a ResolveRequest and gets back a single entity rather than a list.
     * The Kotlin name and the server path differ here, so a rename on either side must keep the
     * annotation string as the server expects it.
     */
    @POST("/api$PREFIX$VERSION/resolveMediziyaret")
    fun resolveMeeting(@Body payload: ResolveRequest): Observable<Response<MeetingEntity>>

    /**
     * Returns the whole list in one call; unlike the cursor-based lists further down, it has no
     * paging parameter.
     */
    @GET("/api$PREFIX$VERSION/webinars")
    fun webinars(): Observable<Response<List<WebinarEntity>>>

    @POST("/api$PREFIX$VERSION/resolveMeditoplanti")
    fun resolveWebinar(@Body payload: ResolveRequest): Observable<Response<WebinarEntity>>

    /**
     * Events are fetched with POST so the EventRequest can travel as a JSON body; the list that
     * comes back depends on that payload, not on query parameters.
     */
    @POST("/api$PREFIX$VERSION/events")
    fun event(@Body payload: EventRequest): Observable<Response<List<EventEntity>>>

    /**
     * Shares the ResolveRequest body type with the other resolve calls; only the path and the
     * entity type in the Response differ.
     */
    @POST("/api$PREFIX$VERSION/resolveEvent")
    fun resolveEvent(@Body payload: ResolveRequest): Observable<Response<EventEntity>>

    /**
     * Even though one id is requested, the response is typed as a list of EventDetailEntity, so
     * callers must read the element(s) out of the list.
     */
    @GET("/api$PREFIX$VERSION/events/{eventId}")
    fun eventDetail(@Path("eventId") eventId: Long): Observable<Response<List<EventDetailEntity>>>

    @GET("/api$PREFIX$VERSION/config")
    fun config(): Observable<Response<ConfigEntity>>

    /**
     * The three literature overloads share one Kotlin name and are told apart by parameters. This
     * GET returns the LiteratureEntity, while the POST variants send data and only get a Boolean
     * back.
     */
    @GET("/api$PREFIX$VERSION/literature")
    fun literature(): Observable<Response<LiteratureEntity>>

    @POST("/api$PREFIX$VERSION/literature")
    fun literature(@Body payload: LiteratureRequest): Observable<Response<Boolean>>

    /**
     * The article id goes into the path and hasSideEffect into the query string, so articleId 7
     * with true requests .../literature/7?hasSideEffect=true with no body.
     */
    @POST("/api$PREFIX$VERSION/literature/{articleId}")
    fun literature(
        @Path("articleId") articleId: Long,
        @Query("hasSideEffect") hasSideEffect: Boolean,
    ): Observable<Response<Boolean>>

    /**
     * Same path as the POST above but with GET, answering with a Boolean for that article id.
     */
    @GET("/api$PREFIX$VERSION/literature/{articleId}")
    fun literatureAdded(@Path("articleId") articleId: Long): Observable<Response<Boolean>>

    /**
     * With the default null cursor the request carries no cursor parameter, which fetches the
     * first page; passing a cursor string such as "abc" appends ?cursor=abc. Not to be confused
     * with the podcasts overload that takes a group id and returns PodcastEntity.
     */
    @GET("/api$PREFIX$VERSION/medipod")
    fun podcasts(@Query("cursor") cursor: String? = null): Observable<Response<List<MedipodEntity>>>

    @GET("/api$PREFIX$VERSION/clinicWorks")
    fun clinicWork(): Observable<Response<List<ClinicWorkEntity>>>

    /**
     * Filtering for calculation tools is sent as a POST body instead of query parameters, yet the
     * call returns a list like a read.
     */
    @POST("/api$PREFIX$VERSION/calculationTools")
    fun calculationTools(@Body payload: CalculationToolsRequest): Observable<Response<List<CalculationToolsEntity>>>

    /**
     * Paged the same way as podcasts: null omits the cursor, any other value is sent verbatim as
     * the query parameter.
     */
    @GET("/api$PREFIX$VERSION/explore")
    fun explore(@Query("cursor") cursor: String? = null): Observable<Response<List<ExploreEntity>>>

    @POST("/api$PREFIX$VERSION/search")
    fun search(@Body payload: SearchRequest): Observable<Response<List<SearchEntity>>>

    @GET("/api$PREFIX$VERSION/profile")
    fun profile(): Observable<Response<List<ProfileEntity>>>

    @GET("/api$PREFIX$VERSION/tags")
    fun tags(): Observable<Response<List<TagEntity>>>

    /**
     * Writes the preference and gets only a Boolean back; the resulting tag list has to be read
     * again through contentPreference, which returns the same TagEntity type as tags.
     */
    @POST("/api$PREFIX$VERSION/changeContentPreference")
    fun changeContentPreference(@Body payload: ChangeContentPreferenceRequest): Observable<Response<Boolean>>

    @GET("/api$PREFIX$VERSION/contentPreference")
    fun contentPreference(): Observable<Response<List<TagEntity>>>

    @GET("/api$PREFIX$VERSION/personalInfo")
    fun personalInfo(): Observable<Response<PersonalInfoEntity>>

    /**
     * Updating personal info answers with a UserEntity rather than a PersonalInfoEntity, so
     * callers receive the user object after the change.
     */
    @POST("/api$PREFIX$VERSION/updatePersonalInfo")
    fun updatePersonalInfo(@Body payload: UpdatePersonalInfoRequest): Observable<Response<UserEntity>>

    @Multipart
    @POST("/api$PREFIX$VERSION/uploadProfile")
    fun uploadProfile(@Part parts: List<MultipartBody.Part?>?): Observable<Response<UserEntity>>

    @POST("/api$PREFIX$VERSION/changePassword")
    fun changePassword(@Body payload: ChangePasswordRequest): Observable<Response<Boolean>>

    @POST("/api$PREFIX$VERSION/resetPassword")
    fun resetPassword(@Body payload: ResetPasswordRequest): Observable<Response<Boolean>>

    /**
     * This is a GET with no parameters whose result is a Boolean.
     */
    @GET("/api$PREFIX$VERSION/leaveMembership")
    fun leaveMembership(): Observable<Response<Boolean>>

    @GET("/api$PREFIX$VERSION/contactInfo")
    fun contactInfo(): Observable<Response<ContactInfoEntity>>

    @GET("/api$PREFIX$VERSION/liveSupport")
    fun liveSupport(): Observable<Response<LiveSupportEntity>>

    /**
     * The liveSupport overloads split by verb: the GET returns the LiveSupportEntity, and this
     * POST sends a LiveSupportRequest and gets only a Boolean.
     */
    @POST("/api$PREFIX$VERSION/liveSupport")
    fun liveSupport(@Body payload: LiveSupportRequest): Observable<Response<Boolean>>

    @GET("/api$PREFIX$VERSION/medical")
    fun medical(): Observable<Response<MedikalEntity>>

    /**
     * Mirrors the liveSupport pair: the same path answers the GET with MedikalEntity and this POST
     * with a Boolean.
     */
    @POST("/api$PREFIX$VERSION/medical")
    fun medical(@Body payload: MedikalRequest): Observable<Response<Boolean>>

    /**
     * Posts to the same contactInfo path the GET above reads, and the server replies with the
     * resulting ContactInfoEntity instead of a Boolean.
     */
    @POST("/api$PREFIX$VERSION/contactInfo")
    fun changeContactInfo(@Body payload: ChangeContactInfoRequest): Observable<Response<ContactInfoEntity>>

    @POST("/api$PREFIX$VERSION/pharma")
    fun pharma(@Body payload: PharmaRequest): Observable<Response<List<PharmaEntity>>>

    /**
     * Like updatePersonalInfo, creating personal info returns a UserEntity.
     */
    @POST("/api$PREFIX$VERSION/createPersonalInfo")
    fun createPersonalInfo(@Body payload: CreatePersonalInfoRequest): Observable<Response<UserEntity>>

    @GET("/api$PREFIX$VERSION/treatments")
    fun treatment(): Observable<Response<List<TreatmentEntity>>>

    /**
     * Product lists are selected through the ProductRequest body; the per-product calls below then
     * use the productId from those results in their paths.
     */
    @POST("/api$PREFIX$VERSION/products")
    fun product(@Body payload: ProductRequest): Observable<Response<List<ProductEntity>>>

    /**
     * Retrofit writes the Long into the path as text, so productId 42 with cursor "n2" becomes
     * .../products/42/videos?cursor=n2. Only the videos and articles sub-lists are paged;
     * documents, kubkts and about take no cursor.
     */
    @GET("/api$PREFIX$VERSION/products/{productId}/videos")
    fun productVideo(
        @Path("productId") productId: Long,
        @Query("cursor") cursor: String? = null,
    ): Observable<Response<List<VideoEntity>>>

    @GET("/api$PREFIX$VERSION/products/{productId}/articles")
    fun productArticle(
        @Path("productId") productId: Long,
        @Query("cursor") cursor: String? = null,
    ): Observable<Response<List<ArticleEntity>>>

    @GET("/api$PREFIX$VERSION/products/{productId}/documents")
    fun productDocument(@Path("productId") productId: Long): Observable<Response<List<ProductDocumentEntity>>>

    @GET("/api$PREFIX$VERSION/products/{productId}/kubkts")
    fun productKubKt(@Path("productId") productId: Long): Observable<Response<List<ProductKubKtEntity>>>

    @GET("/api$PREFIX$VERSION/products/{productId}/about")
    fun productAbout(@Path("productId") productId: Long): Observable<Response<List<ProductAboutEntity>>>

    /**
     * Sends the token in a RegisterTokenRequest body; the server only acknowledges with a Boolean.
     */
    @POST("/api$PREFIX$VERSION/registerToken")
    fun registerToken(@Body payload: RegisterTokenRequest): Observable<Response<Boolean>>

    /**
     * The three treatment sub-resources use the same treatmentId path segment and none is paged,
     * so each returns its full list in one response.
     */
    @GET("/api$PREFIX$VERSION/treatments/{treatmentId}/articles")
    fun treatmentArticle(@Path("treatmentId") treatmentId: Long): Observable<Response<List<TreatmentArticleEntity>>>

    @GET("/api$PREFIX$VERSION/treatments/{treatmentId}/descriptions")
    fun treatmentDescription(@Path("treatmentId") treatmentId: Long): Observable<Response<List<TreatmentDescriptionEntity>>>

    @GET("/api$PREFIX$VERSION/treatments/{treatmentId}/illnesses")
    fun treatmentIllness(@Path("treatmentId") treatmentId: Long): Observable<Response<List<TreatmentIllnessEntity>>>

    @GET("/api$PREFIX$VERSION/apps")
    fun apps(): Observable<Response<List<AppEntity>>>

    /**
     * illnessDetail returns IllnessDetailEntity items, and illnessDetailInfo is addressed by an
     * illnessDetailId rather than the illnessId used here.
     */
    @GET("/api$PREFIX$VERSION/illnessDetail/{illnessId}")
    fun illnessDetail(@Path("illnessId") illnessId: Long): Observable<Response<List<IllnessDetailEntity>>>

    @GET("/api$PREFIX$VERSION/illnessDetailInfo/{illnessDetailId}")
    fun illnessDetailInfo(@Path("illnessDetailId") illnessDetailId: Long): Observable<Response<List<IllnessDetailInfoEntity>>>

    /**
     * The user collections (articles, events, documents, videos) follow one pattern: a paged GET
     * of the list, a GET by id answering with a Boolean, a PUT that adds the id and a DELETE that
     * removes it.
     */
    @GET("/api$PREFIX$VERSION/userArticles")
    fun userArticle(@Query("cursor") cursor: String? = null): Observable<Response<List<UserArticleEntity>>>

    /**
     * Uses the same path as addUserArticle and removeUserArticle; only the HTTP verb decides
     * whether the server checks, adds or removes.
     */
    @GET("/api$PREFIX$VERSION/userArticles/{articleId}")
    fun userArticleAdded(@Path("articleId") articleId: Long): Observable<Response<Boolean>>

    /**
     * The PUT carries no body; the article id in the path is all the server receives, and the
     * response holds the resulting UserArticleEntity.
     */
    @PUT("/api$PREFIX$VERSION/userArticles/{articleId}")
    fun addUserArticle(@Path("articleId") articleId: Long): Observable<Response<UserArticleEntity>>

    @DELETE("/api$PREFIX$VERSION/userArticles/{articleId}")
    fun removeUserArticle(@Path("articleId") articleId: Long): Observable<Response<UserArticleEntity>>

    /**
     * Same check, add and remove scheme as the user articles, keyed by eventId.
     */
    @GET("/api$PREFIX$VERSION/userEvents")
    fun userEvent(@Query("cursor") cursor: String? = null): Observable<Response<List<UserEventEntity>>>

    @GET("/api$PREFIX$VERSION/userEvents/{eventId}")
    fun userEventAdded(@Path("eventId") eventId: Long): Observable<Response<Boolean>>

    @PUT("/api$PREFIX$VERSION/userEvents/{eventId}")
    fun addUserEvent(@Path("eventId") eventId: Long): Observable<Response<UserEventEntity>>

    @DELETE("/api$PREFIX$VERSION/userEvents/{eventId}")
    fun removeUserEvent(@Path("eventId") eventId: Long): Observable<Response<UserEventEntity>>

    /**
     * Same check, add and remove scheme, keyed by documentId.
     */
    @GET("/api$PREFIX$VERSION/userDocuments")
    fun userDocument(@Query("cursor") cursor: String? = null): Observable<Response<List<UserDocumentEntity>>>

    @GET("/api$PREFIX$VERSION/userDocuments/{documentId}")
    fun userDocumentAdded(@Path("documentId") documentId: Long): Observable<Response<Boolean>>

    @PUT("/api$PREFIX$VERSION/userDocuments/{documentId}")
    fun addUserDocument(@Path("documentId") documentId: Long): Observable<Response<UserDocumentEntity>>

    @DELETE("/api$PREFIX$VERSION/userDocuments/{documentId}")
    fun removeUserDocument(@Path("documentId") documentId: Long): Observable<Response<UserDocumentEntity>>

    /**
     * Same check, add and remove scheme, keyed by videoId.
     */
    @GET("/api$PREFIX$VERSION/userVideos")
    fun userVideo(@Query("cursor") cursor: String? = null): Observable<Response<List<UserVideoEntity>>>

    @GET("/api$PREFIX$VERSION/userVideos/{videoId}")
    fun userVideoAdded(@Path("videoId") videoId: Long): Observable<Response<Boolean>>

    @PUT("/api$PREFIX$VERSION/userVideos/{videoId}")
    fun addUserVideo(@Path("videoId") videoId: Long): Observable<Response<UserVideoEntity>>

    @DELETE("/api$PREFIX$VERSION/userVideos/{videoId}")
    fun removeUserVideo(@Path("videoId") videoId: Long): Observable<Response<UserVideoEntity>>

    /**
     * Unlike the other paged calls, cursor has no default here, so every caller must pass a value,
     * even null for the first page.
     */
    @GET("/api$PREFIX$VERSION/userNotes/{digiPathId}")
    fun userNote(
        @Path("digiPathId") digiPathId: Long,
        @Query("cursor") cursor: String?,
    ): Observable<Response<List<UserNoteEntity>>>

    /**
     * Adding (POST) and updating (PUT) go to the same digiPath path with the same request type;
     * the path carries no note id, unlike removeUserNote below.
     */
    @POST("/api$PREFIX$VERSION/userNotes/{digiPathId}")
    fun addUserNote(
        @Path("digiPathId") digiPathId: Long,
        @Body payload: AddOrUpdateNoteRequest,
    ): Observable<Response<UserNoteEntity>>

    @PUT("/api$PREFIX$VERSION/userNotes/{digiPathId}")
    fun updateUserNote(
        @Path("digiPathId") digiPathId: Long,
        @Body payload: AddOrUpdateNoteRequest,
    ): Observable<Response<UserNoteEntity>>

    /**
     * Removal is the only note call that puts both ids in the path, so digiPathId 3 and userNoteId
     * 9 become .../userNotes/3/9.
     */
    @DELETE("/api$PREFIX$VERSION/userNotes/{digiPathId}/{userNoteId}")
    fun removeUserNote(
        @Path("digiPathId") digiPathId: Long,
        @Path("userNoteId") userNoteId: Long,
    ): Observable<Response<UserNoteEntity>>

    /**
     * The city id goes into the path and the answer is a list of WorkplacePickableEntity.
     */
    @GET("/api$PREFIX$VERSION/workplaces/{cityId}")
    fun workplaces(@Path("cityId") cityId: Long): Observable<Response<List<WorkplacePickableEntity>>>

    @POST("/api$PREFIX$VERSION/articles")
    fun article(@Body payload: ArticleRequest): Observable<Response<List<ArticleEntity>>>

    /**
     * Returns a list of ArticleDetailEntity for a single article id, in the same way eventDetail
     * does.
     */
    @GET("/api$PREFIX$VERSION/articles/{articleId}")
    fun articleDetail(@Path("articleId") articleId: Long): Observable<Response<List<ArticleDetailEntity>>>

    @POST("/api$PREFIX$VERSION/resolveArticle")
    fun resolveArticle(@Body payload: ResolveRequest): Observable<Response<ArticleEntity>>

    @GET("/api$PREFIX$VERSION/learnings")
    fun learning(): Observable<Response<List<LearningEntity>>>

    @POST("/api$PREFIX$VERSION/resolveLearning")
    fun resolveLearning(@Body payload: ResolveRequest): Observable<Response<LearningEntity>>

    /**
     * learningGroup lists the groups under one learning id, and learningGroupDetail needs both
     * that learning id and one of those group ids.
     */
    @GET("/api$PREFIX$VERSION/learningGroups/{learningId}")
    fun learningGroup(@Path("learningId") learningId: Long): Observable<Response<List<LearningGroupEntity>>>

    /**
     * Unlike most calls here, the payload is a dedicated LearningGroupDetailResponse type and not
     * a list of entities.
     */
    @GET("/api$PREFIX$VERSION/learnings/{learningId}/{learningGroupId}")
    fun learningGroupDetail(
        @Path("learningId") learningId: Long,
        @Path("learningGroupId") learningGroupId: Long,
    ): Observable<Response<LearningGroupDetailResponse>>

    @POST("/api$PREFIX$VERSION/resolveTreatment")
    fun resolveTreatment(@Body payload: ResolveRequest): Observable<Response<TreatmentEntity>>

    @POST("/api$PREFIX$VERSION/videos")
    fun video(@Body payload: VideoRequest): Observable<Response<List<VideoEntity>>>

    /**
     * Like learningGroupDetail, the detail arrives as its own response type instead of a list of
     * entities.
     */
    @GET("/api$PREFIX$VERSION/videos/{videoId}")
    fun videoDetail(@Path("videoId") videoId: Long): Observable<Response<VideoDetailResponse>>

    @POST("/api$PREFIX$VERSION/resolveVideo")
    fun resolveVideo(@Body payload: ResolveRequest): Observable<Response<VideoEntity>>

    /**
     * DigiPath lists are selected through a POST body; the digiPathId values in the returned
     * entities are the ones the userNote calls put in their paths.
     */
    @POST("/api$PREFIX$VERSION/digiPaths")
    fun digiPath(@Body payload: DigiPathRequest): Observable<Response<List<DigiPathEntity>>>

    /*  ---------------------------------------------------------------------------------------------------------------
        AUTH API
        ---------------------------------------------------------------------------------------------------------------
    */

    @POST("/api$PREFIX$VERSION/otp")
    fun otp(@Body payload: OtpRequest): Observable<Response<OtpEntity>>

    /**
     * Validating the OTP returns a UserEntity, the same type signIn returns.
     */
    @POST("/api$PREFIX$VERSION/otpValidate")
    fun otpValidate(@Body payload: OtpValidateRequest): Observable<Response<UserEntity>>

    @POST("/api$PREFIX$VERSION/signIn")
    fun signIn(@Body payload: SignInRequest): Observable<Response<UserEntity>>

    /**
     * Favouriting uses PUT with the podcast id in the path and contentType as a required, non-null
     * query string; removeFavorite sends the same pair with DELETE.
     */
    @PUT("/api$PREFIX$VERSION/podcast/{podcastId}")
    fun addFavorite(
        @Path("podcastId") podcastId: Long,
        @Query("contentType") contentType: String,
    ): Observable<Response<Boolean>>

    @DELETE("/api$PREFIX$VERSION/podcast/{podcastId}")
    fun removeFavorite(
        @Path("podcastId") podcastId: Long,
        @Query("contentType") contentType: String,
    ): Observable<Response<Boolean>>

    /**
     * Favourites come back as PodcastEntity items from userPodcasts, paged with the usual optional
     * cursor.
     */
    @GET("/api$PREFIX$VERSION/userPodcasts")
    fun favorites(@Query("cursor") cursor: String? = null): Observable<Response<List<PodcastEntity>>>

    /**
     * Both podcastGroups overloads return PodcastGroupEntity lists but hit different paths: this
     * one lists groups in general, the other lists them under a categoryId.
     */
    @GET("/api$PREFIX$VERSION/podcast-group")
    fun podcastGroups(@Query("cursor") cursor: String? = null): Observable<Response<List<PodcastGroupEntity>>>

    @GET("/api$PREFIX$VERSION/podcast-category/{categoryId}")
    fun podcastGroups(
        @Path("categoryId") categoryId: Long,
        @Query("cursor") cursor: String? = null,
    ): Observable<Response<List<PodcastGroupEntity>>>

    /**
     * This podcasts overload is picked only when a group id is passed. It reads
     * podcast-group/{groupId} and yields PodcastEntity, while the cursor-only overload reads
     * medipod and yields MedipodEntity.
     */
    @GET("/api$PREFIX$VERSION/podcast-group/{groupId}")
    fun podcasts(
        @Path("groupId") groupId: Long,
        @Query("cursor") cursor: String? = null,
    ): Observable<Response<List<PodcastEntity>>>

    /**
     * Annotation arguments must be compile-time constants, so these have to stay const val to be
     * used inside the path strings. Being private, they are visible to the interface's own
     * annotations but not to other code.
     */
    private companion object {
        // Inserted between "/api" and VERSION in every path.
        const val PREFIX = ""
        // Placed right after PREFIX in every path, so changing this one value moves every endpoint
        // in the interface together.
        const val VERSION = "/v2"
    }

}
