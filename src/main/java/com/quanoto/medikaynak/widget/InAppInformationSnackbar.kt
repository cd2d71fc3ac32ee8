/*
 * Builds and shows a custom transient bottom bar with a title, a description, a close button and
 * optional positive and negative actions. The companion's make() inflates the layout, pushes it
 * above any BottomAppBar children of the parent, and returns an instance that callers configure
 * through chained setters before showing it. The child views are looked up lazily from the bar's
 * view on first use. Each action can dismiss the bar or switch it into a busy state with a
 * spinner.
 */
package com.quanoto.medikaynak.widget

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.quanoto.medikaynak.R
import org.fs.architecture.mvi.util.inflate

/**
 * The constructor is private, so make() is the only way to build one, and it always installs the
 * margin and the default close behaviour.
 */
@SuppressLint("RestrictedApi")
class InAppInformationSnackbar private constructor(parent: ViewGroup, content: View, callback: ContentViewCallback) : BaseTransientBottomBar<InAppInformationSnackbar>(parent, content, callback) {

    /**
     * Resolved against the view's own theme, so a themed color resource picks up the current
     * theme.
     */
    private val bgColor: Int by lazy {
        ResourcesCompat.getColor(view.context.resources, R.color.dark_blue_grey, view.context.theme)
    }

    /**
     * Each child lookup runs findViewById once, on first access, and then reuses the result for
     * the life of this bar.
     */
    private val viewTitleText: TextView by lazy {
        view.findViewById<TextView>(R.id.viewTitleText)
    }

    private val viewDescriptionText: TextView by lazy {
        view.findViewById<TextView>(R.id.viewDescriptionText)
    }

    private val viewCloseImageButton: ImageButton by lazy {
        view.findViewById<ImageButton>(R.id.viewCloseImageButton)
    }

    private val viewPositiveButton: Button by lazy {
        view.findViewById<Button>(R.id.viewPositiveButton)
    }

    private val viewNegativeButton: Button by lazy {
        view.findViewById<Button>(R.id.viewNegativeButton)
    }

    private val viewPositiveProgress: ProgressBar by lazy {
        view.findViewById<ProgressBar>(R.id.viewPositiveProgress)
    }

    private val viewNegativeProgress: ProgressBar by lazy {
        view.findViewById<ProgressBar>(R.id.viewNegativeProgress)
    }

    init {
        // Reading bgColor here forces its lazy value while the base class constructor has already
        // set up view.
        view.setBackgroundColor(bgColor)
        view.clipToPadding = false
    }

    fun setTitle(@StringRes titleRes: Int): InAppInformationSnackbar = setTitle(context.getString(titleRes))

    fun setTitle(title: CharSequence): InAppInformationSnackbar {
        viewTitleText.text = title
        return this
    }

    fun setDescription(@StringRes descriptionRes: Int): InAppInformationSnackbar = setDescription(context.getString(descriptionRes))

    fun setDescription(description: CharSequence): InAppInformationSnackbar {
        viewDescriptionText.text = description
        return this
    }

    fun setCloseCallback(callback: (view: View) -> Unit): InAppInformationSnackbar {
        // The close button always dismisses after the callback runs, so the callback cannot keep
        // the bar open.
        viewCloseImageButton.setOnClickListener {
            callback(it)
            dismiss()
        }
        return this
    }

    fun setPositiveTitle(@StringRes positiveTitleRes: Int): InAppInformationSnackbar {
        viewPositiveButton.setText(positiveTitleRes)
        return this
    }

    fun setPositiveCallback(callback: (view: View) -> Unit, shouldDismiss: Boolean = true): InAppInformationSnackbar {
        viewPositiveButton.setOnClickListener {
            callback(it)
            if (shouldDismiss) {
                dismiss()
            } else {
                // With shouldDismiss false the bar stays up in a busy state. Close is disabled,
                // and both buttons go INVISIBLE, which keeps their layout space so the spinner
                // sits where the button was. Nothing in this class undoes this, so the caller must
                // call dismiss() later.
                viewCloseImageButton.isEnabled = false

                viewPositiveButton.visibility = View.INVISIBLE
                viewNegativeButton.visibility = View.INVISIBLE

                viewPositiveProgress.visibility = View.VISIBLE
                viewPositiveProgress.isIndeterminate = true
            }
        }
        // Setting a callback is what makes the button visible, so an action without a callback
        // stays as the layout defines it.
        viewPositiveButton.visibility = View.VISIBLE

        return this
    }

    fun setNegativeTitle(@StringRes negativeTitleRes: Int): InAppInformationSnackbar {
        viewNegativeButton.setText(negativeTitleRes)
        return this
    }

    fun setNegativeCallback(callback: (view: View) -> Unit, shouldDismiss: Boolean = true): InAppInformationSnackbar {
        viewNegativeButton.setOnClickListener {
            callback(it)
            if (shouldDismiss) {
                dismiss()
            } else {
                viewCloseImageButton.isEnabled = false

                viewPositiveButton.visibility = View.INVISIBLE
                viewNegativeButton.visibility = View.INVISIBLE

                viewNegativeProgress.visibility = View.VISIBLE
                viewNegativeProgress.isIndeterminate = true
            }
        }
        viewNegativeButton.visibility = View.VISIBLE

        return this
    }

    /**
     * Fades only the content view's alpha, using the delay and duration the base bar passes in.
     * For example, a delay of 0 and a duration of 250 ms fades from 0 to 1 at once.
     */
    class ContentViewCallback(private val contentView: View) : com.google.android.material.snackbar.ContentViewCallback {

        override fun animateContentIn(delay: Int, duration: Int) {
            contentView.alpha = 0f
            contentView.animate()
                .alpha(1f)
                .setDuration(duration.toLong())
                .startDelay = delay.toLong()
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            contentView.alpha = 1f
            contentView.animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .startDelay = delay.toLong()
        }
    }

    companion object {
        @JvmStatic
        fun make(parent: ViewGroup, duration: Int): InAppInformationSnackbar {

            // Lift the snackbar above every visible BottomAppBar in the parent
            var bottomMargin: Int = parent.resources.getDimensionPixelSize(R.dimen.dp8)
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                if (child is BottomAppBar) {
                    // Subtracting translationY leaves only the part of a bar still on screen. If
                    // dp8 is 16 px, a 112 px bar shifted down by 40 px gives 16 + 112 - 40 = 88
                    // px.
                    bottomMargin += child.height - child.translationY.toInt()
                }
            }

            val contentView = parent.inflate(R.layout.view_in_app_information_snackbar).also {
                it.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    this.bottomMargin = bottomMargin

                }
            }

            val inAppInformationSnackbar = InAppInformationSnackbar(
                parent,
                contentView,
                ContentViewCallback(contentView)
            ).also { snackbar ->
                snackbar.duration = duration
            }

            // An empty callback still wires the close button to dismiss. A later setCloseCallback
            // replaces this listener.
            inAppInformationSnackbar.setCloseCallback {
            }

            return inAppInformationSnackbar
        }
    }
}
