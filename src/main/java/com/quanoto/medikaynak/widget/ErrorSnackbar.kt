/*
 * Builds an error bar that sits below any app bar through a top margin, shows a title and a close
 * button, and fades in and out. make is the only way to create one: it measures the margin,
 * inflates the layout, wraps it in a fade callback and sets a no-op close handler, so the close
 * button dismisses even when the caller sets none. The setters return the same instance, so calls
 * can be chained after make.
 */
package com.quanoto.medikaynak.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import com.quanoto.medikaynak.R
import org.fs.architecture.mvi.util.inflate

class ErrorSnackbar private constructor(parent: ViewGroup, content: View, callback: ContentViewCallback)
    : BaseTransientTopBar<ErrorSnackbar>(parent, content, callback) {

    companion object {
        @JvmStatic
        fun make(parent: ViewGroup, @BaseTransientTopBar.Duration duration: Int): ErrorSnackbar {
            // Calculate marginTop
            var topMargin = parent.resources.getDimensionPixelSize(R.dimen.dp8)
            // Only direct children are checked, and each AppBarLayout adds its height minus its
            // translationY. For example, a 24-pixel base plus a 168-pixel bar at translationY 0
            // gives a margin of 192.
            repeat(parent.childCount) { index ->
                val child = parent.getChildAt(index)
                if (child is AppBarLayout) {
                    topMargin += child.height - child.translationY.toInt()
                }
            }

            // Configuration
            val view = parent.inflate(R.layout.view_error_snackbar)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar fills the parent's width and
            // wraps its height.
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also {
                it.topMargin = topMargin
            }
            val callback = ContentViewCallback(contentView = view)

            return ErrorSnackbar(parent, view, callback).also {
                it.setDuration(duration)
                it.setCloseCallback {
                    // Nothing
                }
            }
        }
    }

    /**
     * This is declared above init so that its delegate already exists when init reads it; moved
     * below init, construction would fail.
     */
    private val bgColor by lazy {
        ResourcesCompat.getColor(view.context.resources, R.color.grey, view.context.theme)
    }

    init {
        view.setBackgroundColor(bgColor)
        view.clipToPadding = false
    }

    private val viewTitleText by lazy {
        view.findViewById<TextView>(R.id.viewTitleText)
    }

    private val viewCloseImageButton by lazy {
        view.findViewById<ImageButton>(R.id.viewCloseImageButton)
    }

    fun setTitle(@StringRes titleRes: Int): ErrorSnackbar {
        return setTitle(context.getString(titleRes))
    }

    fun setTitle(title: CharSequence): ErrorSnackbar {
        viewTitleText.text = title

        return this
    }

    /**
     * Replaces any earlier listener, including make's no-op one. A click runs the callback first
     * and then dismisses.
     */
    fun setCloseCallback(callback: (View) -> Unit): ErrorSnackbar {
        viewCloseImageButton.setOnClickListener { view ->
            callback(view)
            dismiss()
        }

        return this
    }

    class ContentViewCallback(private val contentView: View) : com.google.android.material.snackbar.ContentViewCallback {

        override fun animateContentIn(delay: Int, duration: Int) {
            contentView.alpha = 0f
            val animator = contentView.animate()
                    .alpha(1f)
                    .setDuration(duration.toLong())
            // A ViewPropertyAnimator starts by itself on the next frame, so the delay set after
            // creating it still applies.
            animator.startDelay = delay.toLong()
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            contentView.alpha = 1f
            val animator = contentView.animate()
                    .alpha(0f)
                    .setDuration(duration.toLong())
            animator.startDelay = delay.toLong()
        }
    }

}
