/*
 * Turns links on the site into resolve requests that carry the whole link text and a content type
 * chosen from the first path segment. Each fixed prefix has its own code, and the two-segment
 * wildcard catches any other path of that depth. Links to any other host give the empty request.
 */
package com.quanoto.medikaynak.common.uri

import android.content.UriMatcher
import android.net.Uri

import com.quanoto.medikaynak.net.model.request.ResolveRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UriResolverImp @Inject constructor() : UriResolver {

    companion object {

        @JvmField
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("www.app-site.example", "/n/*", 1)
            addURI("www.app-site.example", "/v/*", 2)
            addURI("www.app-site.example", "/e/*", 3)
            addURI("www.app-site.example", "/t/*", 4)
            addURI("www.app-site.example", "/mediegitim/*", 5)
            addURI("www.app-site.example", "/meditoplanti/*", 6)
            addURI("www.app-site.example", "/mediziyaret/*", 7)
            // This is registered after the specific prefixes, which are therefore tried first.
            addURI("www.app-site.example", "/*/*", 8)
        }
    }

    override fun resolveUri(uri: Uri): ResolveRequest {
        return when (uriMatcher.match(uri)) {
            1 -> ResolveRequest(uri.toString(), "articles")
            2 -> ResolveRequest(uri.toString(), "videos")
            3 -> ResolveRequest(uri.toString(), "events")
            4 -> ResolveRequest(uri.toString(), "treatments")
            5 -> ResolveRequest(uri.toString(), "learnings")
            6 -> ResolveRequest(uri.toString(), "meditoplanti")
            7 -> ResolveRequest(uri.toString(), "mediziyaret")
            8 -> ResolveRequest(uri.toString(), "customCategories")
            // any other path on the site is treated as a custom category
            else -> when (uri.authority) {
                "www.app-site.example" -> ResolveRequest(uri.toString(), "customCategories")
                else -> ResolveRequest.EMPTY
            }
        }
    }
}
