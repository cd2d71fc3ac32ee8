/*
 * Declares conversion of a URI into a resolve request.
 */
package com.quanoto.medikaynak.common.uri

import android.net.Uri

import com.quanoto.medikaynak.net.model.request.ResolveRequest

interface UriResolver {

    fun resolveUri(uri: Uri): ResolveRequest
}
