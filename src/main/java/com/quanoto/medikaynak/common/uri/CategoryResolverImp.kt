/*
 * Looks up the category named by a URI among the active categories held in a shared variable,
 * returning the empty category when nothing matches.
 */
package com.quanoto.medikaynak.common.uri

import android.content.UriMatcher
import android.net.Uri

import com.quanoto.medikaynak.model.entity.CategoryEntity

import javax.inject.Inject
import javax.inject.Singleton

import org.fs.rx.extensions.common.Variable

@Singleton
class CategoryResolverImp @Inject constructor(
        private val activeCategories: Variable<List<CategoryEntity>>
) : CategoryResolver {

    companion object {

        @JvmField
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // Authority "categories" followed by one numeric path segment gives code 1.
            addURI("categories", "/#", 1)
        }
    }

    override fun resolveUri(uri: Uri): CategoryEntity {
        return when (uriMatcher.match(uri)) {
            // The last segment is read as the id, so categories/42 returns the active category
            // with id 42, or EMPTY if there is none.
            1 -> (activeCategories.value).firstOrNull { it.id == (uri.lastPathSegment?.toLongOrNull() ?: 0L) } ?: CategoryEntity.EMPTY
            else -> CategoryEntity.EMPTY
        }
    }
}
