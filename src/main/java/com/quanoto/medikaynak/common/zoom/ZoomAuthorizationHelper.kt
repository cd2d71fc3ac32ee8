package com.quanoto.medikaynak.common.zoom

import com.quanoto.medikaynak.model.entity.ZoomUserInfo

/**
 * Fetches the Zoom host's zak and token so a host can start a meeting without signing in.
 */
interface ZoomAuthorizationHelper {

    fun zakAndTokenNotEmpty(): Boolean

    fun load()

    fun userInfo(): ZoomUserInfo

    fun clear()
}
