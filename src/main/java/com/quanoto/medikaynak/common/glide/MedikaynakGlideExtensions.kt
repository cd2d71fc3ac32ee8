/*
 * Static helpers that take Glide request options, add one scaling transformation (center-inside,
 * circle crop, center crop, or center crop plus rounded corners) and then pass the result through
 * applyBase. Only the circular variant gives applyBase its own placeholder and error drawables;
 * the others call it with no arguments.
 */
package com.quanoto.medikaynak.common.glide

import android.annotation.SuppressLint

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.util.applyBase

/**
 * Helpers that apply the app's standard transformations, placeholders and error images
 * to [BaseRequestOptions].
 */
@SuppressLint("CheckResult")
abstract class MedikaynakGlideExtensions private constructor() {

    companion object {

        @JvmStatic
        fun applyCenterInside(options: BaseRequestOptions<*>): BaseRequestOptions<*> = options
            .centerInside()
            .applyBase()

        @JvmStatic
        fun applyCircularCrop(options: BaseRequestOptions<*>): BaseRequestOptions<*> = options
            .circleCrop()
            .applyBase(
                R.drawable.ic_placeholder_circular, R.drawable.ic_error_circular_placeholder
            )

        @JvmStatic
        fun applyRoundedRectCrop(
            options: BaseRequestOptions<*>,
            r: Int = 12
        ): BaseRequestOptions<*> {
            // Crops to the target size before rounding, so the corners of radius r (12 by default)
            // land on the final bitmap.
            return options
                .transform(CenterCrop(), RoundedCorners(r))
                .applyBase()
        }

        @JvmStatic
        fun applyCrop(options: BaseRequestOptions<*>): BaseRequestOptions<*> = options
            .centerCrop()
            .applyBase()
    }
}
