/*
 * Declares how a meeting or a webinar is entered from values carried in a Bundle.
 */
package com.quanoto.medikaynak.common.zoom

import android.os.Bundle

interface ZoomJoinHelper {

    fun joinMeeting(bundle: Bundle)

    fun joinWebinar(bundle: Bundle)
}
