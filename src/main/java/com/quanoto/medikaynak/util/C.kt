/*
 * Holds the app's shared compile-time constants in one companion object. They cover integer codes
 * for types, detail types, states and tab fragments, HTTP names, preference keys, link hosts and
 * paths, analytics names and date patterns. Callers read them as C.NAME, and the class itself
 * keeps no state. Numbers are reused across groups, so a value only means something when compared
 * inside its own group.
 */
package com.quanoto.medikaynak.util

/**
 * The private constructor on an abstract class means no instance or outside subclass can be made,
 * so the companion constants are the only way in.
 */
abstract class C private constructor() {
    companion object {
        /**
         * Types
         */

        const val TYPE_KUB_KT: Int = 1
        /**
         * These three type codes run 1 to 3, so they overlap with the detail type codes below,
         * which also start at 1.
         */
        const val TYPE_DOCUMENT: Int = 2
        const val TYPE_USER_DOCUMENT: Int = 3

        /**
         * Buffer Size
         */
        const val BUFFER_SIZE: Int = 8192

        /**
         * Detail Types
         */
        const val ARTICLE_TYPE: Int = 1
        /**
         * The detail types run 1 to 8 and are all distinct, but they share numbers with the other
         * groups in this object.
         */
        const val VIDEO_TYPE: Int = 2
        const val EVENT_TYPE: Int = 3
        const val TREATMENT_TYPE: Int = 4
        const val LEARNING_TYPE: Int = 5
        const val WEBINAR_TYPE: Int = 6
        const val MEETING_TYPE: Int = 7
        const val CUSTOM_CATEGORY_TYPE: Int = 8

        /**
         * This is 1, the same value as ARTICLE_TYPE and TYPE_KUB_KT, so a bare 1 cannot say which
         * of these it came from.
         */
        const val CATEGOERIES_TYPE: Int = 1

        /**
         * States
         */
        const val STATE_IDLE: Int = 1
        /**
         * The six states take distinct values from 1 to 6, so any state can be checked with a
         * plain equality test.
         */
        const val STATE_QUEUE: Int = 2
        const val STATE_PROGRESS: Int = 3
        const val STATE_PAUSE: Int = 4
        const val STATE_FAILED: Int = 5
        const val STATE_COMPLETED: Int = 6

        /**
         * File Sizes
         */
        const val PART_SIZE: Long = 8_388_608L
        /**
         * PART_SIZE is 8 × 1024 × 1024 = 8,388,608 bytes. The marker below is -1, and no real byte
         * count can be negative, so it cannot clash with a real length.
         */
        const val CONTENT_LENGTH_NOT_AVAILABLE: Long = -1L

        /**
         * Max Threads
         */
        const val MAX_THREAD: Int = 3

        /**
         * Database
         */
        const val DATABASE_NAME: String = "magazine.db"
        const val DATABASE_VERSION: Int = 1

        /**
         * Http
         */
        const val AUTHORIZATION_KEY = "Authorization"
        const val SHA256_ALGORITHM = "SHA256"
        const val MD5_ALGORITHM = "MD5"
        const val METHOD_GET = "GET"
        /**
         * These are standard HTTP method and header names. A HEAD request returns headers such as
         * Content-Length with no body, and Range asks for a byte span of a resource.
         */
        const val METHOD_HEAD = "HEAD"
        const val RANGE = "Range"
        const val CONTENT_LENGTH = "Content-Length"
        const val SHARE_TYPE = "text/plain"
        /**
         * These custom header names carry the app token, language, OS type and app version with
         * each request that sets them.
         */
        const val APP_TOKEN = "X-App-Token"
        const val APP_LANGUAGE_KEY = "X-Language"
        const val OS_TYPE_KEY = "X-OS-Type"
        const val APP_VERSION_KEY = "X-APP-Version"
        const val ANY_NUMBER = "/#"


        /**
         * Main navigation back stack key
         */
        const val BACK_STACK_CATEGORY_FRAGMENT = "back.stack.category.fragment"

        /**
         * Preferences
         */
        const val PREFERENCE_NAME = "medikaynak.app.preference"
        /**
         * The preference keys below are stored in the preferences file named by PREFERENCE_NAME.
         */
        const val PREF_FONT_SCALE = "pref.key.font.scale"
        const val PREF_TOKEN = "pref.key.token"
        const val PREF_PUSH_TOKEN = "pref.key.push.token"
        const val PREF_REQUEST_TIME_MILLIS = "pref.key.request.time.millis"
        const val PREF_REQUEST_COUNT = "pref.key.request.count"

        /**
         * Max Rx Request Count
         */
        const val MAX_RX_REQUEST_COUNT = 30

        /**
         * Sign up type:
         * [NEEDS_SIGN_UP_STEPS] = 1,
         * [CAN_SIGN_IN] = 0
         */
        const val NEEDS_SIGN_UP_STEPS = 1
        const val CAN_SIGN_IN = 0

        /**
         * Types for the registering
         * [TYPE_REGISTER] = 1,
         * [TYPE_RESET_PASSWORD] = 2,
         * [TYPE_UPDATE] = 0
         */
        const val TYPE_REGISTER = 1
        const val TYPE_RESET_PASSWORD = 2
        const val TYPE_UPDATE = 0


        /**
         * Text scales
         * [TEXT_SCALE_1_0] = 1.0
         * [TEXT_SCALE_1_3] = 1.3
         */
        const val TEXT_SCALE_1_0 = 1f
        const val TEXT_SCALE_1_3 = 1.3f

        /**
         * Main tab navigation fragment ids
         */
        const val EXPLORE_FRAGMENT = 1L
        /**
         * The tab ids are Long values and all distinct. They skip 2, which ARTICLE_FRAGMENT takes
         * further down, and they jump to 32, 35 and 37 for the last three.
         */
        const val VIDEO_FRAGMENT = 3L
        const val PRODUCT_FRAGMENT = 4L
        const val EVENT_FRAGMENT = 5L
        const val RX_PHARMA_MEDIA_FRAGMENT = 6L
        const val TREATMENT_FRAGMENT = 7L
        const val CLINIC_WORK_FRAGMENT = 8L
        const val LITERATURE_FRAGMENT = 9L
        const val LEARNING_FRAGMENT = 10L
        const val LIVE_SUPPORT_FRAGMENT = 11L
        const val MEDIKAL_FRAGMENT = 12L
        const val CONSULT_CASE_FRAGMENT = 13L
        const val DIGI_PATH_FRAGMENT = 14L
        const val MEDICAL_MEETING_FRAGMENT = 15L
        const val CALCULATION_TOOLS_FRAGMENT = 16L
        const val SIDE_EFFECT_FRAGMENT = 17L

        const val MEETINGS_FRAGMENT = 32L
        const val WEBINARS_FRAGMENT = 35L
        const val MEDIPOD_FRAGMENT = 37L


        /**
         * This id fills the gap at 2 left in the main tab numbering.
         */
        const val ARTICLE_FRAGMENT = 2L


        /**
         * Authorities
         */
        const val MEDIKAYNAK_AUTHORITY = "www.health-portal.example"
        /**
         * These are host or authority strings only, with no scheme and no path.
         */
        const val CATEGORIES_AUTHORITY = "categories"

        /**
         * Deep Link Paths
         */
        const val ARTICLE_PATH = "/n/*"
        /**
         * Articles, videos, events and treatments use one-letter prefixes. Learning, webinar and
         * meeting use full words, and the last two use the same words as PATH_WEBINAR and
         * PATH_MEETING.
         */
        const val VIDEO_PATH = "/v/*"
        const val EVENT_PATH = "/e/*"
        const val TREATMENT_PATH = "/t/*"
        const val LEARNING_PATH = "/mediegitim/*"
        const val WEBINAR_PATH = "/meditoplanti/*"
        const val MEETING_PATH = "/mediziyaret/*"

        /**
         * Paths
         */
        const val PATH_ARTICLE = "articles"
        /**
         * These are bare path segments without slashes, unlike the deep link patterns above.
         */
        const val PATH_VIDEO = "videos"
        const val PATH_EVENT = "events"
        const val PATH_WEBINAR = "meditoplanti"
        const val PATH_MEETING = "mediziyaret"
        const val PATH_CUSTOM_CATEGORY = "customCategories"
        const val PATH_TREATMENT = "treatments"
        const val PATH_LEARNING = "learnings"

        /**
         * Schemes
         */
        const val SCHEME_HTTPS = "https"
        /**
         * The scheme names are given without "://", so the separator must be added wherever a URL
         * is built from them.
         */
        const val SCHEME_HTTP = "http"

        /**
         * Magazine Directory
         */
        const val MAGAZINE_DIR = "magazines"

        /**
         * User Response code
         */
        const val ALLOW_USER_CREATE_MEETING_FORM: Int = 1

        /**
         * Items
         */
        const val ITEM_ID: String = "id"

        /**
         * Content Response Types
         */
        const val CONTENT_SMALL_ITEM = "small-item"
        /**
         * Each content type is a distinct lowercase, hyphen-joined string.
         */
        const val CONTENT_SLIDER_ITEM = "slider-item"
        const val CONTENT_VIDEO_SMALL_ITEM = "video-small-item"
        const val CONTENT_VIDEO_LARGE_ITEM = "video-large-item"
        const val CONTENT_VIDEO_STREAM_ITEM = "video-stream-item"
        const val CONTENT_VIDEO_GROUP_ITEM = "video-group-item"
        const val CONTENT_EVENT_ITEM = "event-item"
        const val CONTENT_EVENT_SELF_ITEM = "event-self-item"
        const val CONTENT_DEEP_LINK_ITEM = "deep-link-item"

        /**
         * Detail Event Names
         */
        const val ARTICLE_DETAIL_EVENT = "article_detail"
        /**
         * The analytics event names use lowercase words joined by underscores.
         */
        const val VIDEO_DETAIL_EVENT = "video_detail"
        const val TREATMENT_DETAIL_EVENT = "treatment_detail"
        const val PRODUCT_DETAIL_EVENT = "product_detail"
        const val EVENT_DETAIL_EVENT = "event_detail"

        /**
         * Events
         */
        const val SIGN_IN_EVENT = "sign_in"
        const val SIGN_UP_EVENT = "sign_up"
        const val SIGN_OUT_EVENT = "sign_out"
        const val REFERENCE_REQUEST_EVENT = "reference_request"
        const val VIDEO_ADD_BOOKMARK_EVENT = "video_add_bookmark"
        const val VIDEO_REMOVE_BOOKMARK_EVENT = "video_remove_bookmark"
        const val VIDEO_SHARE_EVENT = "video_share"
        const val ARTICLE_ADD_BOOKMARK_EVENT = "article_add_bookmark"
        const val ARTICLE_REMOVE_BOOKMARK_EVENT = "article_remove_bookmark"
        const val ARTICLE_SHARE_EVENT = "article_share"
        const val EVENT_ADD_BOOKMARK_EVENT = "event_add_bookmark"
        const val EVENT_REMOVE_BOOKMARK_EVENT = "event_remove_bookmark"
        const val EVENT_SHARE_EVENT = "event_share"
        const val CATEGORY_CHANGE_EVENT = "category_change"
        const val DOCUMENT_DETAIL_EVENT = "document_detail"
        const val PROFILE_DETAIL_EVENT = "profile_detail"
        const val JOINED_MEETING_EVENT = "joined_meeting"
        const val JOINED_WEBINAR_EVENT = "joined_webinar"
        const val CLINIC_WORKS_DETAIL_EVENT = "clinic_works_detail"
        const val DIGI_PATH_DETAIL_EVENT = "digi_path_detail"
        const val CALCULATION_TOOLS_DETAIL_EVENT = "calculation_tools_detail"

        /**
         * User Properties
         */
        const val PROPERTY_ONE_KEY_TOKEN = "user_one_key_token"
        const val PROPERTY_NAME = "user_name"
        const val PROPERTY_SURNAME = "user_surname"
        const val PROPERTY_PROFESSION = "user_profession"
        const val PROPERTY_EMAIL = "user_email"
        const val PROPERTY_CITY = "user_city"
        const val PROPERTY_GENDER = "user_gender"

        /**
         * Labels
         */
        const val USER_DURATION = "user_duration"
        /**
         * This holds the same string as PROPERTY_EMAIL, "user_email".
         */
        const val USER_EMAIL = "user_email"

        /**
         * JavaScript Bridge Names
         */
        const val CUSTOM_CATEGORY_DETAIL_BRIDGE_NAME = "CustomCategoryDetailBridge"
        /**
         * This is a javascript: URL that calls the page's clearAll() function. The bridge names
         * are the JavaScript interface names exposed to the page.
         */
        const val CLEAR_JS_FUNC = "javascript:clearAll();"
        const val CALCULATION_TOOLS_BRIDGE_NAME = "CalculationToolsBridge"

        /**
         * Date Formats
         */
        const val DATE_FORMAT_PAYLOAD = "yyyy-dd-MM HH:mm"
        /**
         * In these date patterns, MMMM is the full month name and HH is the 24-hour clock. Quoted
         * text is literal, so DATE_FORMAT_EVENT_START puts " - " between the date and the time.
         * The payload pattern above orders its fields as year, day, then month.
         */
        const val DATE_FORMAT_SIMPLE = "dd MMMM yyyy"
        const val DATE_FORMAT_SIMPLE_2 = "dd MMMM yyyy, HH:mm"
        const val DATE_FORMAT_EVENT_START = "dd MMMM yyyy' - 'HH:mm"

        /**
         * Default Delay
         */
        const val DEFAULT_DELAY = 1_000L
    }
}
