/*
 * Carries a notification's title, caption, image URL and link, built either from a string payload
 * map or from a Parcel. fromPayload looks up single-letter keys, so any missing key leaves that
 * field null. The parcel form writes and reads the four strings in one fixed order.
 */
package com.quanoto.medikaynak.model.entity

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic

data class NotificationEntity(
    val title: String? = null,
    val caption: String? = null,
    val imageUrl: String? = null,
    val url: String? = null
) : Parcelable {
    companion object {
        val EMPTY = NotificationEntity()
        @JvmField val CREATOR: Parcelable.Creator<NotificationEntity> = object : Parcelable.Creator<NotificationEntity> {
            override fun newArray(size: Int): Array<NotificationEntity?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): NotificationEntity = NotificationEntity(
                title = source.readString(),
                caption = source.readString(),
                imageUrl = source.readString(),
                url = source.readString()
            )
        }

        private const val BUNDLE_ARGS_TITLE = "t"
        private const val BUNDLE_ARGS_CAPTION = "c"
        private const val BUNDLE_ARGS_IMAGE_URL = "i"
        private const val BUNDLE_ARGS_URL = "u"
        /**
         * For an empty payload all four fields come out null, so the result equals EMPTY.
         */
        @JvmStatic
        fun fromPayload(payload: Map<String, String>) = NotificationEntity(
                title = payload[BUNDLE_ARGS_TITLE],
                caption = payload[BUNDLE_ARGS_CAPTION],
                imageUrl = payload[BUNDLE_ARGS_IMAGE_URL],
                url = payload[BUNDLE_ARGS_URL]
        )
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel: title, caption, imageUrl, url.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(caption)
        writeString(imageUrl)
        writeString(url)
    }
}
