/*
 * Builds a transient notification bar and fills it from a NotificationEntity. make inflates the
 * layout, sets a bottom margin that clears any visible BottomAppBar and attaches a fade-only
 * content callback. bindNotification then loads the image, sets the title and caption, and makes a
 * tap on the bar open the entity's URL. bindNotification uses views from the layout that make
 * inflated, so it has to run on the instance make returns.
 */
package com.quanoto.medikaynak.widget

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomappbar.BottomAppBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.NotificationEntity
import org.fs.architecture.mvi.util.inflate
import java.io.PrintWriter
import java.io.StringWriter

class InAppNotificationSnackbar private constructor(
        parent: ViewGroup,
        content: View,
        callback: ContentViewCallback
) : BaseTransientTopBar<InAppNotificationSnackbar>(parent, content, callback) {

    /**
     * Applies to the bar's root view: the whole bar turns white, and its children may draw into
     * its padding.
     */
    init {
        view.setBackgroundColor(Color.WHITE)
        view.clipToPadding = false
    }

    /**
     * The lazy lookups run findViewById the first time bindNotification uses them, and the same
     * views are reused after that.
     */
    private val viewContentImage by lazy { view.findViewById<ImageView>(R.id.viewContentImage) }
    private val viewContentTextTitle by lazy { view.findViewById<TextView>(R.id.viewContentTextTitle) }
    private val viewContentTextCaption by lazy { view.findViewById<TextView>(R.id.viewContentTextCaption) }

    fun bindNotification(glide: GlideRequests, payload: NotificationEntity): InAppNotificationSnackbar {
        // Cancels any earlier load on this image view, so a slower earlier request cannot put its
        // image over this notification's image.
        glide.clear(viewContentImage)

        glide.load(payload.imageUrl)
                .applyCrop()
                .into(viewContentImage)

        viewContentTextTitle.text = payload.title
        viewContentTextCaption.text = payload.caption

        // The whole bar responds to a tap by building an ACTION_VIEW intent for payload.url and
        // starting it from the view's context.
        view.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(payload.url) ?: Uri.EMPTY }
            // A failure to start the activity, such as no app that can handle the URI, is caught
            // and its stack trace is logged, so the tap handler does not crash.
            runCatching {
                ContextCompat.startActivity(view.context, intent, null)
            }.onFailure {
                StringWriter().also { writer ->
                    it.printStackTrace(PrintWriter(writer))
                    Log.e("InAppNotificationSnackbar", writer.toString())
                }
            }
        }

        // Returning this lets the call be chained after make.
        return this
    }

    /**
     * Fades only the content view. Each call resets alpha first, so a fade always starts from
     * fully hidden or fully shown, using the delay and duration the base bar passes in.
     */
    class ContentViewCallback(private val contentView: View) : com.google.android.material.snackbar.ContentViewCallback {

        override fun animateContentIn(delay: Int, duration: Int) {
            contentView.alpha = 0f
            contentView.animate()
                    .alpha(1f)
                    .setDuration(duration.toLong())
                    .setStartDelay(delay.toLong())
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            contentView.alpha = 1f
            contentView.animate()
                    .alpha(0f)
                    .setDuration(duration.toLong())
                    .setStartDelay(delay.toLong())
        }
    }

    companion object {
        @JvmStatic
        fun make(parent: ViewGroup, duration: Int): InAppNotificationSnackbar {
            // Starts from an 8dp-sized gap and adds the visible height of each BottomAppBar child.
            // For example, 16px plus a 112px bar moved down by 56px gives a 72px bottom margin,
            // and a fully hidden bar adds 0.
            var orientation = parent.resources.getDimensionPixelSize(R.dimen.dp8)

            // keep the snackbar above any visible part of a bottom app bar
            (0 until parent.childCount).forEach { index ->
                val view = parent.getChildAt(index)
                if (view is BottomAppBar) {
                    orientation += view.height - view.translationY.toInt()
                }
            }

            val view = parent.inflate(R.layout.view_in_app_notification_snackbar)
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = orientation }

            val callback = ContentViewCallback(view)
            // setDuration returns this subclass type, so the caller gets an instance that is ready
            // for bindNotification.
            return InAppNotificationSnackbar(parent, view, callback).setDuration(duration)
        }
    }
}
