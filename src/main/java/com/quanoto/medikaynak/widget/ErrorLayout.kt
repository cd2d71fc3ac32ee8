/*
 * Shows an error message and icon in an inflated child layout, taking both initially from the text
 * and src attributes as resource ids. Each resource-id setter skips 0, the id meaning no resource.
 * Otherwise it resolves the resource and passes it to the overload that updates the child view.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.quanoto.medikaynak.R

class ErrorLayout @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    init {
        inflate(context, R.layout.view_error_layout, this@ErrorLayout)

        context.obtainStyledAttributes(attrs, R.styleable.ErrorLayout, 0, 0)
            .apply {
                // A missing attribute yields 0, which leaves the layout's default text and image
                // in place.
                setTitle(getResourceId(R.styleable.ErrorLayout_android_text, 0))
                setIcon(getResourceId(R.styleable.ErrorLayout_android_src, 0))
                recycle()
            }
    }

    fun setTitle(titleRes: Int) {
        if (titleRes != 0) {
            setTitle(context.getString(titleRes))
        }
    }

    fun setTitle(text: CharSequence) {
        findViewById<AppCompatTextView>(R.id.viewTextError).text = text
    }

    fun setIcon(iconRes: Int) {
        if (iconRes != 0) {
            // The drawable is resolved with the current theme; a null result clears the image.
            setIcon(ResourcesCompat.getDrawable(resources, iconRes, context.theme))
        }
    }

    fun setIcon(drawable: Drawable?) {
        findViewById<AppCompatImageView>(R.id.viewImageError).setImageDrawable(drawable)
    }
}
