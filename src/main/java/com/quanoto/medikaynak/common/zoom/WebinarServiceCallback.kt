package com.quanoto.medikaynak.common.zoom

import android.os.Bundle
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.model.entity.UserEntity
import org.fs.rx.extensions.common.Variable
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/**
 * Follows one webinar join: once in, the attendee is shown under the active user's name and
 * "joined_webinar" is tracked with the webinar id; the callback removes itself from the service
 * when the webinar ends or the join fails.
 */
class WebinarServiceCallback(
    private val zoomSdk: ZoomSDK,
    private val activeUser: Variable<UserEntity>,
    private val dataSender: DataSender,
    private val service: MeetingService,
    private val bundle: Bundle
) : MeetingServiceListener {

    private var joined = false

    override fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        when (meetingStatus) {
            MeetingStatus.MEETING_STATUS_INMEETING -> {
                if (!joined) {
                    joined = true
                    renameAttendee()
                    dataSender.send(MedikaynakAnalyticEvent.joinedWebinarEvent(bundle.getLong("meeting_id").toString()))
                }
            }
            MeetingStatus.MEETING_STATUS_FAILED,
            MeetingStatus.MEETING_STATUS_IDLE -> service.removeListener(this)
            else -> Unit
        }
    }

    // A webinar joined through its registration form keeps the form's name; this puts the app
    // user's name back.
    private fun renameAttendee() {
        val user = activeUser.value
        if (user != UserEntity.EMPTY) {
            zoomSdk.inMeetingService?.let { inMeeting ->
                inMeeting.changeName("${user.firstName} ${user.lastName}", inMeeting.myUserID)
            }
        }
    }
}
