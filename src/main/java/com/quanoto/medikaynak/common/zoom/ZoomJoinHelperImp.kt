/*
 * Enters Zoom meetings and webinars through the SDK meeting service, using the active user's first
 * and last name as the display name. joinMeeting starts the meeting as host, using the token and
 * ZAK held in the ZoomUserInfo Variable, or otherwise joins it as an attendee with a password.
 * joinWebinar always joins as an attendee and decides whether the webinar registration dialog may
 * appear. Every start or join first registers a new callback on the service and hands it the same
 * Bundle.
 */
package com.quanoto.medikaynak.common.zoom

import android.content.Context
import android.os.Bundle
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.entity.ZoomUserInfo
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.rx.extensions.common.Variable
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.StartMeetingOptions
import us.zoom.sdk.StartMeetingParamsWithoutLogin
import us.zoom.sdk.ZoomSDK
import javax.inject.Inject

@ForActivity
class ZoomJoinHelperImp @Inject constructor(
    private val context: Context,
    private val zoomSdk: ZoomSDK,
    private val activeUser: Variable<UserEntity>,
    private val activeZoomUserInfo: Variable<ZoomUserInfo>,
    private val dataSender: DataSender
) : ZoomJoinHelper {

    override fun joinMeeting(bundle: Bundle) {
        val userInfo = activeUser.value
        val zoomUserInfo = activeZoomUserInfo.value
        // A Bundle without "meeting_host" is treated as an attendee join.
        val isHost = bundle.getBoolean("meeting_host", false)
        // A missing number becomes an empty string and is still passed to the SDK.
        val number = bundle.getString("meeting_number") ?: String.EMPTY
        zoomSdk.meetingService.also { service ->
            if (isHost) {
                // If no Zoom info has been loaded, a host request silently does nothing. This
                // compares only against EMPTY, so info with a token but an empty ZAK still passes.
                if (zoomUserInfo != ZoomUserInfo.EMPTY) {
                    StartMeetingParamsWithoutLogin()
                        .apply {
                            displayName = "${userInfo.firstName} ${userInfo.lastName}"
                            userId = "host@company.example"
                            zoomAccessToken = zoomUserInfo.zak
                            zoomToken = zoomUserInfo.token
                            meetingNo = number
                            // API user
                            userType = 99
                        }
                        .also { startParams ->
                            val opts = StartMeetingOptions()
                            // A new listener is added on every call, before the meeting is
                            // started.
                            service.addListener(MeetingServiceCallback(dataSender, service, bundle))
                            service.startMeetingWithParams(context, startParams, opts)
                        }
                }
            } else {
                JoinMeetingParams()
                    .apply {
                        displayName = "${userInfo.firstName} ${userInfo.lastName}"
                        meetingNo = number
                        // A missing password is sent as an empty string.
                        password = bundle.getString("meeting_password") ?: String.EMPTY
                    }
                    .also { joinParams ->
                        service.addListener(MeetingServiceCallback(dataSender, service, bundle))
                        // Unlike joinWebinar, this attendee path uses the two-argument form and
                        // passes no JoinMeetingOptions.
                        service.joinMeetingWithParams(context, joinParams)
                    }
            }
        }
    }

    override fun joinWebinar(bundle: Bundle) {
        val userInfo = activeUser.value
        val number = bundle.getString("meeting_number") ?: String.EMPTY
        // getBoolean defaults to false, and the flag is inverted below. With form_allowed true the
        // registration dialog may appear. With it false or absent, no_webinar_register_dialog
        // becomes true and the dialog is suppressed.
        val isFromForm = bundle.getBoolean("form_allowed")
        zoomSdk.meetingService.let { service ->
            JoinMeetingParams()
                .apply {
                    displayName = "${userInfo.firstName} ${userInfo.lastName}"
                    meetingNo = number
                    password = bundle.getString("meeting_password") ?: String.EMPTY
                }
                .also { joinParams ->
                    JoinMeetingOptions()
                        .apply { no_webinar_register_dialog = !isFromForm }
                        .also { joinOpts ->
                            service.addListener(
                                WebinarServiceCallback(
                                    zoomSdk,
                                    activeUser,
                                    dataSender,
                                    service,
                                    bundle
                                )
                            )
                            // The three-argument form applies the options built above.
                            service.joinMeetingWithParams(context, joinParams, joinOpts)
                        }
                }
        }
    }
}
