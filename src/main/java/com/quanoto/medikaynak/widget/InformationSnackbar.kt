/*
 * Shows a transient bottom bar with an icon and one line of text. make inflates the layout, gives
 * it a bottom margin that clears any visible BottomAppBar and attaches a fade-only content
 * callback. After that, the chainable setText and setIcon overloads fill the two views. The
 * resource-id overloads look up the string, or the drawable with the current theme, and pass it to
 * the value overloads, so both paths end in the same view update.
 */
package com.quanoto.medikaynak.widget

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.quanoto.medikaynak.R
import org.fs.architecture.mvi.util.inflate

open class InformationSnackbar private constructor(
        parent: ViewGroup,
        content: View,
        callback: ContentViewCallback
) : BaseTransientBottomBar<InformationSnackbar>(parent, content, callback) {

    /**
     * A transparent root means only the inflated layout's own drawing shows, and turning off
     * padding clipping lets that content draw into the padding.
     */
    init {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.clipToPadding = false
    }

    /**
     * Looked up the first time a setter needs them. The inflated layout must contain these ids.
     */
    private val viewInformationImage by lazy { view.findViewById<ImageButton>(R.id.viewInformationImage) }
    private val viewInformationTitle by lazy { view.findViewById<TextView>(R.id.viewInformationTitle) }

    open fun setText(text: CharSequence): InformationSnackbar {
        viewInformationTitle.text = text
        return this
    }

    open fun setText(@StringRes textId: Int): InformationSnackbar {
        return setText(text = view.resources.getString(textId))
    }

    /**
     * Passing null clears the icon.
     */
    open fun setIcon(icon: Drawable?): InformationSnackbar {
        viewInformationImage.setImageDrawable(icon)
        return this
    }

    open fun setIcon(@DrawableRes drawableId: Int): InformationSnackbar {
        // Loading the drawable with the context theme lets any theme attributes inside it take
        // effect.
        return setIcon(ResourcesCompat.getDrawable(view.resources, drawableId, view.context.theme))
    }

    /**
     * Resets alpha before each animation, so the fade in starts from 0 and the fade out starts
     * from 1.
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
        fun make(parent: ViewGroup, duration: Int): InformationSnackbar {
            // The bottom margin is the 8dp-sized gap plus each BottomAppBar's height minus its
            // downward translation. For example, 16 + (112 - 0) = 128px when the bar is fully
            // shown.
            var orientation = parent.resources.getDimensionPixelSize(R.dimen.dp8)

            // keep the snackbar above any visible part of a bottom app bar
            (0 until parent.childCount).forEach { index ->
                val view = parent.getChildAt(index)
                if (view is BottomAppBar) {
                    orientation += view.height - view.translationY.toInt()
                }
            }

            val view = parent.inflate(R.layout.view_information_snackbar)
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = orientation }

            val callback = ContentViewCallback(view)
            // setDuration returns InformationSnackbar, so setText and setIcon can be chained on
            // the result.
            return InformationSnackbar(parent, view, callback).setDuration(duration)
        }
    }
}
