// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

/**
 * Told of every change of the meeting status, with a {@link MeetingError} value.
 */
public interface MeetingServiceListener {

    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
