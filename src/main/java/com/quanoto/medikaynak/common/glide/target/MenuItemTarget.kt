/*
 * Glide target that, once a drawable has loaded at the given width and height, wraps it in a
 * TargetDrawable with a color from resources and sets it as the menu item's icon. The oval flag
 * only picks that color: dark_blue_grey when true, white_smoke otherwise.
 */
package com.quanoto.medikaynak.common.glide.target

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.drawable.TargetDrawable

/**
 * [SimpleTarget] implementation that expects a result of type [Drawable].
 */
class MenuItemTarget(
    private val item: MenuItem,
    private val width: Int,
    private val height: Int,
    private val context: Context,
    private val shouldUseOval: Boolean = false
) : SimpleTarget<Drawable>(width, height){

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if(shouldUseOval)
            item.icon = TargetDrawable(resource, ContextCompat.getColor(context, R.color.dark_blue_grey))
        else
            item.icon = TargetDrawable(resource, ContextCompat.getColor(context, R.color.white_smoke))
    }

}
