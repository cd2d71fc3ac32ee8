/*
 * Shows a request-result panel whose icon, title, caption and two link-style texts are set from
 * styleable attributes when present; otherwise the inflated layout's defaults stay. The
 * notification-settings text and the clear text are underlined across their full length. Clicks on
 * those two texts are exposed as streams that emit new event objects, for callers to subscribe to
 * after construction.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.event.ClearRequestEvent
import com.quanoto.medikaynak.model.event.ShowNotificationSettingsEvent
import io.reactivex.Observable
import org.fs.rx.extensions.util.clicks

class RequestSuccessLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    /**
     * The lazy lookups resolve on first access, which comes after the inflate call in init.
     */
    private val viewIconImage: ImageView by lazy { findViewById<ImageView>(R.id.viewResultImage) }
    private val viewTitleText: TextView by lazy { findViewById<TextView>(R.id.viewResultTitleText) }
    private val viewCaptionText: TextView by lazy {
        findViewById<TextView>(R.id.viewResultCaptionText)
    }
    private val viewNotificationSettingText: TextView by lazy {
        findViewById<TextView>(R.id.viewResultNotificationSettingText)
    }
    private val viewClearText: TextView by lazy { findViewById<TextView>(R.id.viewResultClearText) }

    init {
        View.inflate(context, R.layout.view_request_success_layout, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.RequestSuccessLayout)
        if (array.hasValue(R.styleable.RequestSuccessLayout_success_icon)) {
            // The -1 default is passed so that the icon is replaced only when a resource id is
            // actually returned.
            val icon = array.getResourceId(R.styleable.RequestSuccessLayout_success_icon, -1)
            if (icon != -1) {
                viewIconImage.setImageResource(icon)
            }
        }

        if (array.hasValue(R.styleable.RequestSuccessLayout_success_title)) {
            // getString can return null here, which TextView shows as empty text.
            val title = array.getString(R.styleable.RequestSuccessLayout_success_title)
            viewTitleText.text = title
        }

        if (array.hasValue(R.styleable.RequestSuccessLayout_success_caption)) {
            val caption = array.getString(R.styleable.RequestSuccessLayout_success_caption)
            viewCaptionText.text = caption
        }

        if (array.hasValue(R.styleable.RequestSuccessLayout_success_notification_setting)) {
            val notificationSetting =
                array.getString(R.styleable.RequestSuccessLayout_success_notification_setting)
            // The null check guards the span, since it needs the text's length.
            if (notificationSetting != null) {
                val spannableString = SpannableString(notificationSetting)
                // The span covers index 0 to the full length, so the whole text is underlined;
                // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either end is not
                // underlined.
                spannableString.setSpan(
                    UnderlineSpan(), 0, notificationSetting.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewNotificationSettingText.text = spannableString
            }
        }

        // Gets the same full-length underline treatment as the notification-settings text.
        if (array.hasValue(R.styleable.RequestSuccessLayout_success_clear)) {
            val text = array.getString(R.styleable.RequestSuccessLayout_success_clear)
            if (text != null) {
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    UnderlineSpan(), 0, text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewClearText.text = spannableString
            }
        }

        // Recycled only after every attribute has been read.
        array.recycle()
    }

    /**
     * Each click on the clear text is mapped to a new ClearRequestEvent instance.
     */
    fun bindClearRequestEvent(): Observable<ClearRequestEvent> {
        return viewClearText.clicks().map { ClearRequestEvent() }
    }

    /**
     * Each click on the notification-settings text is mapped to a new
     * ShowNotificationSettingsEvent instance.
     */
    fun bindShowNotificationSettingEvent(): Observable<ShowNotificationSettingsEvent> {
        return viewNotificationSettingText.clicks().map { ShowNotificationSettingsEvent() }
    }

}
