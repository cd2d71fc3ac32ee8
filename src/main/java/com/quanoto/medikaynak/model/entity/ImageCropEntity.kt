package com.quanoto.medikaynak.model.entity

import com.squareup.moshi.JsonClass

/**
 * A crop rectangle in image pixels: its top-left corner and its size.
 */
@JsonClass(generateAdapter = true)
data class ImageCropEntity(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
