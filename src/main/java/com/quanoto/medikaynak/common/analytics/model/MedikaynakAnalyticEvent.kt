/*
 * Immutable analytics event carrying an event name, a single parameter key and an optional value,
 * built through named factory functions so callers never spell out the name or key themselves. As
 * a data class, two instances with the same name, key and value are equal.
 */
package com.quanoto.medikaynak.common.analytics.model

data class MedikaynakAnalyticEvent(private val event: String, private val key: String, private val value: String?) : AnalyticEvent {

    companion object {

        /**
         * The content factories from here on store their value under the key id, so
         * categoryChangeEvent(v) becomes event category_change with key id and value v.
         */
        @JvmStatic
        fun categoryChangeEvent(value: String) = MedikaynakAnalyticEvent("category_change", "id", value)

        @JvmStatic
        fun articleDetailEvent(value: String) = MedikaynakAnalyticEvent("article_detail", "id", value)

        @JvmStatic
        fun articleAddBookmarkEvent(value: String) = MedikaynakAnalyticEvent("article_add_bookmark", "id", value)

        @JvmStatic
        fun articleRemoveBookmarkEvent(value: String) = MedikaynakAnalyticEvent("article_remove_bookmark", "id", value)

        @JvmStatic
        fun articleShareEvent(value: String) = MedikaynakAnalyticEvent("article_share", "id", value)

        /**
         * Unlike the neighbouring article factories, the event name here has no article prefix, so
         * the name sent is reference_request.
         */
        @JvmStatic
        fun articleReferenceRequestEvent(value: String) = MedikaynakAnalyticEvent("reference_request", "id", value)

        @JvmStatic
        fun videoDetailEvent(value: String) = MedikaynakAnalyticEvent("video_detail", "id", value)

        @JvmStatic
        fun videoAddBookmarkEvent(value: String) = MedikaynakAnalyticEvent("video_add_bookmark", "id", value)

        @JvmStatic
        fun videoRemoveBookmarkEvent(value: String) = MedikaynakAnalyticEvent("video_remove_bookmark", "id", value)

        @JvmStatic
        fun videoShareEvent(value: String) = MedikaynakAnalyticEvent("video_share", "id", value)

        @JvmStatic
        fun eventDetailEvent(value: String) = MedikaynakAnalyticEvent("event_detail", "id", value)

        @JvmStatic
        fun eventAddBookmarkEvent(value: String) = MedikaynakAnalyticEvent("event_add_bookmark", "id", value)

        @JvmStatic
        fun eventRemoveBookmarkEvent(value: String) = MedikaynakAnalyticEvent("event_remove_bookmark", "id", value)

        @JvmStatic
        fun eventShareEvent(value: String) = MedikaynakAnalyticEvent("event_share", "id", value)

        @JvmStatic
        fun productDetailEvent(value: String) = MedikaynakAnalyticEvent("product_detail", "id", value)

        @JvmStatic
        fun calculationToolsDetailEvent(value: String) = MedikaynakAnalyticEvent("calculation_tools_detail", "id", value)

        @JvmStatic
        fun profileDetailEvent(value: String) = MedikaynakAnalyticEvent("profile_detail", "id", value)

        @JvmStatic
        fun treatmentDetailEvent(value: String) = MedikaynakAnalyticEvent("treatment_detail", "id", value)

        @JvmStatic
        fun clinicWorksDetailEvent(value: String) = MedikaynakAnalyticEvent("clinic_works_detail", "id", value)

        @JvmStatic
        fun digiPathDetailEvent(value: String) = MedikaynakAnalyticEvent("digi_path_detail", "id", value)

        @JvmStatic
        fun documentDetailEvent(value: String) = MedikaynakAnalyticEvent("document_detail", "id", value)

        /**
         * The three account factories switch the key to user_email, so the value passed is stored
         * under that key rather than id.
         */
        @JvmStatic
        fun signInEvent(value: String) = MedikaynakAnalyticEvent("sign_in", "user_email", value)

        @JvmStatic
        fun signUpEvent(value: String) = MedikaynakAnalyticEvent("sign_up", "user_email", value)

        @JvmStatic
        fun signOutEvent(value: String) = MedikaynakAnalyticEvent("sign_out", "user_email", value)

        /**
         * Both join factories return to the id key.
         */
        @JvmStatic
        fun joinedMeetingEvent(value: String) = MedikaynakAnalyticEvent("joined_meeting", "id", value)

        @JvmStatic
        fun joinedWebinarEvent(value: String) = MedikaynakAnalyticEvent("joined_webinar", "id", value)

    }

    /**
     * These accessors return the constructor values unchanged and are the only way to read them,
     * since the properties are private.
     */
    override fun event(): String = event

    override fun key(): String = key

    override fun value(): String? = value
}
