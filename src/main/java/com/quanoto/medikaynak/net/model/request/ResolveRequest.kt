/*
 * Pairs a URL with a @LinkType type string; EMPTY is one shared instance built from String.EMPTY.
 */
package com.quanoto.medikaynak.net.model.request

import com.quanoto.medikaynak.net.anno.LinkType
import com.squareup.moshi.JsonClass
import org.fs.architecture.mvi.util.EMPTY

@JsonClass(generateAdapter = true)
data class ResolveRequest(val url: String, @LinkType val type: String) {
    companion object {
        val EMPTY = ResolveRequest(String.EMPTY, String.EMPTY)
    }
}
