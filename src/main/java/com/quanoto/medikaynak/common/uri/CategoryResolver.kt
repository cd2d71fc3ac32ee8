/*
 * Declares how a URI maps to a category entity.
 */
package com.quanoto.medikaynak.common.uri

import android.net.Uri

import com.quanoto.medikaynak.model.entity.CategoryEntity

interface CategoryResolver {

    fun resolveUri(uri: Uri): CategoryEntity
}
