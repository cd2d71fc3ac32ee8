package com.quanoto.medikaynak.common.zoom

import android.os.Bundle
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus

/**
 * Follows one meeting join or start: tracks "joined_meeting" with the meeting id once the user is
 * in the meeting, and removes itself from the service when the meeting ends or fails.
 */
class MeetingServiceCallback(
    private val dataSender: DataSender,
    private val service: MeetingService,
    private val bundle: Bundle
) : MeetingServiceListener {

    private var joined = false

    override fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        when (meetingStatus) {
            MeetingStatus.MEETING_STATUS_INMEETING -> {
                // A reconnect reports in-meeting again; the join is tracked once.
                if (!joined) {
                    joined = true
                    dataSender.send(MedikaynakAnalyticEvent.joinedMeetingEvent(bundle.getLong("meeting_id").toString()))
                }
            }
            MeetingStatus.MEETING_STATUS_FAILED,
            MeetingStatus.MEETING_STATUS_IDLE -> service.removeListener(this)
            else -> Unit
        }
    }
}
