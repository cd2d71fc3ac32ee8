/*
 * Builds a toolbar row from an inflated layout that holds an icon and a description text, styled
 * once from XML attributes at construction. Later, setImageDrawable and setTitle replace the icon
 * and text by looking up the child views on each call. This depends on init having inflated the
 * layout first.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.quanoto.medikaynak.R

class AppBottomSubToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
        ConstraintLayout(context, attrs, style) {

    fun setImageDrawable(drawable: Drawable) {
        findViewById<ImageView>(R.id.viewIconImage)
                .setImageDrawable(drawable)
    }

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.viewDescriptionText).text = text
    }

    init {
        // Inflation must come before the findViewById calls below, or they would find no child
        // views.
        inflate(context, R.layout.view_app_bottom_sub_toolbar_layout, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.AppBottomSubToolbar)
        if (array.hasValue(R.styleable.AppBottomSubToolbar_title)) {
            findViewById<TextView>(R.id.viewDescriptionText).text = array.getString(R.styleable.AppBottomSubToolbar_title)
        }
        if (array.hasValue(R.styleable.AppBottomSubToolbar_iconDrawable)) {
            // -1 marks a value that is present but not a resource reference; in that case the
            // layout's own icon stays.
            val resource = array.getResourceId(R.styleable.AppBottomSubToolbar_iconDrawable, -1)
            if (resource != -1) {
                findViewById<ImageView>(R.id.viewIconImage)
                        .setImageResource(resource)
            }
        }
        if (array.hasValue(R.styleable.AppBottomSubToolbar_titleColor)) {
            // Only a color resource reference is used; an inline color value yields -1 and is
            // skipped. The color, resolved with the current theme, tints both the text and the
            // icon.
            val resource = array.getResourceId(R.styleable.AppBottomSubToolbar_titleColor, -1)
            if (resource != -1) {
                val color = ResourcesCompat.getColor(resources, resource, context.theme)
                findViewById<TextView>(R.id.viewDescriptionText).setTextColor(color)
                findViewById<ImageView>(R.id.viewIconImage).setColorFilter(color)
            }
        }
        // The TypedArray must not be read after it is recycled.
        array.recycle()
    }
}
